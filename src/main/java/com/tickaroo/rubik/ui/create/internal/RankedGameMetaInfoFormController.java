/*
 * Builds, checks and reads back the create/edit form for a ranked game. presentForm must run
 * first: it asks the presenter for form groups, builds the title, start time, location and
 * ranked-table field controllers, and keeps them in fields. validate, addUpdateModifications and
 * the construct methods all read those controllers afterwards. For an existing game, each changed
 * meta value becomes one modification. For a new game, the meta info and score info are built
 * fresh from the current field values.
 */
package com.tickaroo.rubik.ui.create.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.sportstypes.ranked.AbstractRankedSportstype;
import com.tickaroo.rubik.ui.create.ICreateFormController;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.FormLocationPreviewDescriptor;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ILocationPreviewElement;
import com.tickaroo.rubik.ui.forms.internal.FormFieldUpdateHandler;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.ILocation;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.gamemetainfo.IBasicGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.ITitleGameMetaInfo;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IUpdateGameMetaInfoLocationModification;
import com.tickaroo.sync.modification.IUpdateGameMetaInfoStartsAtModification;
import com.tickaroo.sync.modification.IUpdateGameMetaInfoTitleModification;
import com.tickaroo.sync.options.IBasicGameOptions;
import com.tickaroo.sync.scoreinfo.IBasicScoreInfo;
import com.tickaroo.sync.scoreinfo.IRankedScoreInfo;

import java.util.List;

@JsType
public class RankedGameMetaInfoFormController extends AbstractGameMetaInfoFormController
	implements ICreateFormController {

	/**
	 * These four controllers are assigned only in presentForm, so every other method depends on
	 * that call having happened first.
	 */
	private TitleFieldController titleController;
	private StartsAtFieldController startsAtController;
	private LocationFieldController locationFieldController;
	private RankedTableFieldController rankedTableFieldController;

	// Groups
	private IFormFieldGroup mainGroup;
	private IFormFieldGroup optionsGroup;
	protected IFormFieldGroup locationGroup;

	// Others
	private ILocationPreviewElement locationPreview;

	/**
	 * Passes all arguments to the base controller and builds no form yet.
	 */
	@JsExport
	public RankedGameMetaInfoFormController(IRubikSportstypeManager sportstypeManager,
		IRubikEnvironment environment,
		String sportstypeId,
		String sportstypeName,
		IGame game,
		IOrganization organization) {
		super(sportstypeManager, environment, sportstypeId, sportstypeName, game, organization);
	}

	@Override
	public void presentForm(ICreateFormPresenter formPresenter) {
		// lets tell the presenter that form creation starts
		formPresenter.willCreateForm();

		// get common data of the game
		final ITitleGameMetaInfo common = Helpers.nativeCast(environment, game.getMetaInfo(),
			ITitleGameMetaInfo.class);
		// The score info is cast to the ranked form so the ranked-table controller can seed its
		// rows from it.
		final IRankedScoreInfo commonScoreInfo = Helpers.nativeCast(environment, game.getScoreInfo(),
			IRankedScoreInfo.class);

		// content elements
		mainGroup = formPresenter
			.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.MainArea, true));
		titleController = new TitleFieldController(environment,
			formPresenter,
			mainGroup,
			sportstypeId,
			common,
			editEnabled());
		startsAtController = new StartsAtFieldController(environment,
			formPresenter,
			mainGroup,
			sportstypeId,
			common,
			editEnabled());

		locationGroup = formPresenter
			.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.SecondaryArea, true));

		// The handler keeps the location preview in step with the field: it refreshes coordinates
		// and shows the preview when a location is set, and hides it when the value is null.
		locationFieldController = new LocationFieldController(environment,
			formPresenter,
			mainGroup,
			sportstypeId,
			game.getMetaInfo().getLocation(),
			editEnabled(),
			new FormFieldUpdateHandler<LocationFieldController>() {
				@Override
				public void update(LocationFieldController controller) {
					ILocation location = controller.getValue();
					// locationPreview is assigned only after this controller is built, so the
					// handler has to tolerate a null preview.
					if (locationPreview != null) {
						if (location != null) {
							locationPreview.updateValue(Helpers.getLocationArray(location, environment),
								location.getLatitude(),
								location.getLongitude());
							locationPreview.setVisible(true);
						} else {
							locationPreview.setVisible(false);
						}
					}
				}
			});
		locationPreview = formPresenter.createLocationPreview(mainGroup,
			new FormLocationPreviewDescriptor(game.getMetaInfo().getLocation(), environment));
		// The preview starts hidden. The setValue call comes after the preview exists, so if the
		// handler fires it finds a preview to show or keep hidden.
		locationPreview.setVisible(false);
		locationFieldController.setValue(game.getMetaInfo().getLocation());

		// SCORE GROUP
		IFormFieldGroup scoreGroup = formPresenter
			.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.SecondaryArea, true));

		// The sportstype found for the game is cast to the ranked base type. A non-ranked
		// sportstype here would throw ClassCastException.
		rankedTableFieldController = new RankedTableFieldController(environment,
			formPresenter,
			scoreGroup,
			game,
			commonScoreInfo,
			(AbstractRankedSportstype) sportstypeManager.findSportstype(game.getSportstype()));

		// options
		optionsGroup = formPresenter.createFormGroup(
			new FormFieldGroupDescriptor(locale.formCreateOptionsAreaTitle(), FormGroupArea.CollapsableArea, true));
		createProOptions(optionsGroup);
		// marketplace
		createMarketplaceGroup();

		// The submit button is added after all groups so it sits last, right before didCreateForm.
		createSubmitButton();

		// tells the presenter that form is setup and can be finally shown to the user
		formPresenter.didCreateForm();
	}

	@Override
	public boolean validate() {
		// Base checks and field checks both run before the results are combined. Through &&, the
		// table's own validate runs only when both passed. For example, if base passes and a field
		// fails, the result is false and the table is not checked again.
		boolean result = super.validate();

		if (!validate(titleController, startsAtController, locationFieldController, rankedTableFieldController)) {
			result = false;
		}

		return result && rankedTableFieldController.validate();
	}

	@Override
	@SuppressWarnings("Duplicates")
	protected void addUpdateModifications(List<IBasicModification> modifications) {
		// Without stored meta info there is nothing to diff against, so no modification is added.
		if (game.getMetaInfo() == null) {
			return;
		}

		ITitleGameMetaInfo metaInfo = (ITitleGameMetaInfo) game.getMetaInfo();
		// Each field is compared with != against the stored value. Each difference adds one
		// modification with a new GUID and the game's current version as its base. If only the
		// title differs, exactly one title modification is appended.
		if (metaInfo.getStartsAt() != startsAtController.getValue().getValue()) {
			// changed
			IUpdateGameMetaInfoStartsAtModification newModification = environment.getWriteFactory()
				.createUpdateGameMetaInfoStartsAtModification();
			newModification.set_id(UniqueIdGenerator.generateGUID(environment));
			newModification.setStartsAt(startsAtController.getValue().getValue());
			newModification.setBase(game.getVersion());
			modifications.add(newModification);
		}
		if (metaInfo.getTitle() != titleController.getValue()) {
			// changed
			IUpdateGameMetaInfoTitleModification titleModification = environment.getWriteFactory()
				.createUpdateGameMetaInfoTitleModification();
			titleModification.set_id(UniqueIdGenerator.generateGUID(environment));
			titleModification.setBase(game.getVersion());
			titleModification.setTitle(titleController.getValue());
			modifications.add(titleModification);
		}
		if (metaInfo.getLocation() != locationFieldController.getValue()) {
			// changed
			IUpdateGameMetaInfoLocationModification locationModification = environment.getWriteFactory()
				.createUpdateGameMetaInfoLocationModification();
			locationModification.set_id(UniqueIdGenerator.generateGUID(environment));
			locationModification.setBase(game.getVersion());
			locationModification.setLocation(locationFieldController.getValue());
			modifications.add(locationModification);
		}

	}

	@Override
	protected IBasicGameMetaInfo constructMetaInfo() {
		// A new meta info object is filled from the three controllers. The start value is
		// unwrapped from the controller's value object.
		ITitleGameMetaInfo metaInfo = environment.getWriteFactory().createTitleGameMetaInfo();
		metaInfo.setTitle(titleController.getValue());
		metaInfo.setStartsAt(startsAtController.getValue().getValue());
		metaInfo.setLocation(locationFieldController.getValue());
		return metaInfo;
	}

	@Override
	protected IBasicScoreInfo constructScoreInfo() {
		// Score info comes entirely from the ranked-table controller.
		return rankedTableFieldController.getScoreInfo();
	}

	@Override
	protected IBasicGameOptions constructOptions() {
		// No options object is built for ranked games, so callers receive null.
		return null;
	}
}
