/*
 * Builds the create or edit form for a game described by a title rather than by teams. The main
 * area holds title, start time and location fields plus a location preview that follows the chosen
 * location. An options group with pro options, the marketplace group and a submit button follow.
 * When editing, each changed property produces its own update modification against the game's
 * current version. When creating, the field values become a new ITitleGameMetaInfo, with no game
 * options.
 */
package com.tickaroo.rubik.ui.create.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UniqueIdGenerator;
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

import java.util.List;

/**
 * Exposes the class to JavaScript through GWT's JsInterop, alongside the exported constructor.
 */
@JsType
public class TitleGameMetaInfoFormController extends AbstractGameMetaInfoFormController implements ICreateFormController {

    @JsExport
    public TitleGameMetaInfoFormController(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, String sportstypeId, String sportstypeName, IGame game, IOrganization organization) {
        super(sportstypeManager, environment, sportstypeId, sportstypeName, game, organization);
    }

    private IFormFieldGroup mainGroup;
    private IFormFieldGroup secodaryGroup;

    private TitleFieldController titleController;
    private StartsAtFieldController startsAtController;

    protected IFormFieldGroup locationGroup;
    private LocationFieldController locationFieldController;
    private ILocationPreviewElement locationPreview;

    private IFormFieldGroup optionsGroup;

    @Override
    public void presentForm(final ICreateFormPresenter presenter) {
        presenter.willCreateForm();

        ITitleGameMetaInfo domainMetaInfo = Helpers.nativeCast(environment, game.getMetaInfo(), ITitleGameMetaInfo.class);

        // Main Area
        mainGroup = presenter.createFormGroup(new FormFieldGroupDescriptor(
                null,
                FormGroupArea.MainArea,
                true));

        titleController = new TitleFieldController(environment, presenter, mainGroup, sportstypeId, domainMetaInfo, editEnabled());

        startsAtController = new StartsAtFieldController(environment, presenter, mainGroup, sportstypeId, domainMetaInfo, editEnabled());

        // Secondary Area
        locationGroup = presenter.createFormGroup(new FormFieldGroupDescriptor(
                null,
                FormGroupArea.SecondaryArea,
                true));
        // The handler hides the preview when the location is cleared. Otherwise it updates the
        // preview's address lines and coordinates and shows it. The null check on locationPreview
        // covers callbacks that arrive before the preview is created two statements later.
        locationFieldController = new LocationFieldController(environment, presenter, mainGroup, sportstypeId, game.getMetaInfo().getLocation(), editEnabled(), new FormFieldUpdateHandler<LocationFieldController>() {
            @Override
            public void update(LocationFieldController controller) {
                ILocation newLocation = controller.getValue();
                if (locationPreview != null) {
                    if (newLocation != null) {
                        locationPreview.updateValue(Helpers.getLocationArray(newLocation, environment), newLocation.getLatitude(), newLocation.getLongitude());
                        locationPreview.setVisible(true);
                    } else {
                        locationPreview.setVisible(false);
                    }
                }
            }
        });
        locationPreview = presenter.createLocationPreview(mainGroup, new FormLocationPreviewDescriptor(game.getMetaInfo().getLocation(), environment));
        // The preview starts hidden, even when the game already has a location.
        locationPreview.setVisible(false);

        // This runs after the preview exists, so any update callback from here reaches the preview
        // instead of being skipped by its null check.
        locationFieldController.setValue(game.getMetaInfo().getLocation());

        // Options Group
        optionsGroup = presenter.createFormGroup(new FormFieldGroupDescriptor(locale.formCreateOptionsAreaTitle(), FormGroupArea.CollapsableArea, true));
        createProOptions(optionsGroup);

        // Marketplace Options
        createMarketplaceGroup();

        createSubmitButton();

        presenter.didCreateForm();

    }

    @Override
    public boolean validate() {

        boolean valid = super.validate();
        // The field check comes before && valid, so all three fields are validated and show their
        // errors even when the parent check fails.
        valid = validate(titleController, startsAtController, locationFieldController) && valid;

        return valid;
    }

    @Override
    protected void addUpdateModifications(List<IBasicModification> modifications) {
        // Without existing meta info, no update modifications are added at all.
        if (game.getMetaInfo() != null) {

            ITitleGameMetaInfo metaInfo = (ITitleGameMetaInfo) game.getMetaInfo();

            // Each property is compared with its field's value, and only a difference adds a
            // modification. Every modification gets a fresh GUID and uses the game's current
            // version as its base, so editing only the title yields exactly one modification.
            if (metaInfo.getStartsAt() != startsAtController.getValue().getValue()) {
                IUpdateGameMetaInfoStartsAtModification startsAtMod = environment.getWriteFactory().createUpdateGameMetaInfoStartsAtModification();
                startsAtMod.set_id(UniqueIdGenerator.generateGUID(environment));
                startsAtMod.setStartsAt(startsAtController.getValue().getValue());
                startsAtMod.setBase(game.getVersion());
                modifications.add(startsAtMod);
            }

            if (metaInfo.getTitle() != titleController.getValue()) {
                IUpdateGameMetaInfoTitleModification titleMod = environment.getWriteFactory().createUpdateGameMetaInfoTitleModification();
                titleMod.set_id(UniqueIdGenerator.generateGUID(environment));
                titleMod.setBase(game.getVersion());
                titleMod.setTitle(titleController.getValue());
                modifications.add(titleMod);
            }

            if (metaInfo.getLocation() != locationFieldController.getValue()) {
                IUpdateGameMetaInfoLocationModification locationMod = environment.getWriteFactory().createUpdateGameMetaInfoLocationModification();
                locationMod.set_id(UniqueIdGenerator.generateGUID(environment));
                locationMod.setBase(game.getVersion());
                locationMod.setLocation(locationFieldController.getValue());
                modifications.add(locationMod);
            }
        }
    }

    @Override
    protected IBasicGameMetaInfo constructMetaInfo() {
        // Used when creating a game: a new write object holds the trimmed title, the start time
        // and the location, which may be null.
        ITitleGameMetaInfo titleMetaInfo = environment.getWriteFactory().createTitleGameMetaInfo();
        titleMetaInfo.setTitle(titleController.getValue());
        titleMetaInfo.setStartsAt(startsAtController.getValue().getValue());
        titleMetaInfo.setLocation(locationFieldController.getValue());

        return titleMetaInfo;
    }

    @Override
    protected IBasicScoreInfo constructScoreInfo() {
        // An existing game keeps its score info unchanged; a new game gets an empty basic score
        // info.
        if (game != null) {
            return game.getScoreInfo();
        } else {
            return environment.getWriteFactory().createBasicScoreInfo();
        }
    }

    @Override
    protected IBasicGameOptions constructOptions() {
        // Title games carry no game options, so none are sent.
        return null;
    }

}
