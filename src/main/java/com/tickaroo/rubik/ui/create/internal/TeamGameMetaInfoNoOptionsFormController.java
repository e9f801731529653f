/*
 * Builds and evaluates the create and edit form for team-type games without sport options.
 * presentForm, bracketed by willCreateForm and didCreateForm, lays out the home and away team
 * fields and the start time in the main area, then the tournament, location and a location preview
 * in the secondary area, then the options area, the marketplace group and the submit button. Team
 * field changes are forwarded to the location controller, and location changes drive the preview.
 * After input, validate checks every field, constructMetaInfo assembles a new meta info for
 * creation, and addUpdateModifications turns differences from the stored game into one sync
 * modification per changed aspect.
 */
package com.tickaroo.rubik.ui.create.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UniqueIdGenerator;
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
import com.tickaroo.sync.IPlayersTeam;
import com.tickaroo.sync.ITeam;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IUpdateGameMetaInfoLocationModification;
import com.tickaroo.sync.modification.IUpdateGameMetaInfoStartsAtModification;
import com.tickaroo.sync.modification.IUpdateGameMetaInfoTeamsModification;
import com.tickaroo.sync.modification.IUpdateGameMetaInfoTournamentModification;
import com.tickaroo.sync.options.IBasicGameOptions;
import com.tickaroo.sync.scoreinfo.IBasicScoreInfo;

import java.util.List;

/**
 * The controller for the basic information forms to create or edit games.
 * <p/>
 * Note: this is the controller for TEAM-TYPE game metainfos.
 */
@JsType
public class TeamGameMetaInfoNoOptionsFormController extends AbstractGameMetaInfoFormController {

	/**
	 * presentMainAndSecondary creates these field controllers, and validate, constructMetaInfo and
	 * addUpdateModifications read them, so presentForm must have run before any of those is
	 * called.
	 */
	protected ITeamFieldController homeTeamController;
	protected ITeamFieldController awayTeamController;
	protected StartsAtFieldController startsAtController;
	protected TournamentFieldController tournamentFieldController;
	private LocationFieldController locationFieldController;

	protected IFormFieldGroup mainGroup;
	protected IFormFieldGroup secodaryGroup;
	protected IFormFieldGroup locationGroup;
	protected IFormFieldGroup optionsGroup;

	/**
	 * The preview is created after the location controller and after the first setTeam calls,
	 * which is why the location update handler checks it for null.
	 */
	private ILocationPreviewElement locationPreview;

	@JsExport
	public TeamGameMetaInfoNoOptionsFormController(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, String sportstypeId, String reporterId,
										   IGame game, IOrganization organization) {
		super( sportstypeManager, environment, sportstypeId, reporterId, game, organization);
	}

	@Override
	public void presentForm(ICreateFormPresenter presenter) {
		presenter.willCreateForm();
		// game is used here without a null check, so presenting needs an existing game object; its
		// meta info is cast natively to the team type.
		presentMainAndSecondary(presenter, Helpers.nativeCast(environment, game.getMetaInfo(), ITeamGameMetaInfo.class));

		optionsGroup = presenter
				.createFormGroup(new FormFieldGroupDescriptor(locale.formCreateOptionsAreaTitle(),FormGroupArea.CollapsableArea));
		createProOptions(optionsGroup);

		createMarketplaceGroup();
		createSubmitButton();
		presenter.didCreateForm();
	}

	/**
	 * Creates the according team field depending on effective class of modelTeam
	 */
	public static ITeamFieldController createTeamField(IRubikEnvironment environment, ICreateFormPresenter presenter, IFormFieldGroup mainGroup, IRubikSportstype sportstype,
			ITeam modelTeam, IOrganization organization, boolean home, boolean editEnabled, boolean isSportsdata,
			FormFieldUpdateHandler<SimpleTeamFieldController> updateHandler) {
		// nativeCast gives null when the team is not a players team, so the runtime type of
		// modelTeam picks the controller; only the simple controller receives the update handler.
		IPlayersTeam playersTeamCasted = Helpers.nativeCast(environment, modelTeam, IPlayersTeam.class);
		if (playersTeamCasted != null) {
			return new PlayersTeamFieldController(environment, presenter, mainGroup, sportstype, playersTeamCasted, organization, home, editEnabled,
					isSportsdata);
		}
		else {
			return new SimpleTeamFieldController(environment, presenter, mainGroup, sportstype, modelTeam, organization, home, editEnabled, isSportsdata,
					updateHandler);
		}
	}

	protected void presentMainAndSecondary(ICreateFormPresenter presenter, ITeamGameMetaInfo metaInfo) {
		IRubikSportstype sportstype = sportstypeManager.findSportstype(sportstypeId);

		mainGroup = presenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.MainArea));
		// isSportsdata is always false here; the handler passes each new home team selection on to
		// the location controller.
		homeTeamController = createTeamField(environment, presenter, mainGroup, sportstype, metaInfo.getHomeTeam(), organization, true, editEnabled(),
				false, new FormFieldUpdateHandler<SimpleTeamFieldController>() {
					@Override
					public void update(SimpleTeamFieldController controller) {
						setTeam(controller.getValue(), true);
					}
				});
		awayTeamController = createTeamField(environment, presenter, mainGroup, sportstype, metaInfo.getAwayTeam(), organization, false, editEnabled(),
				false, new FormFieldUpdateHandler<SimpleTeamFieldController>() {
					@Override
					public void update(SimpleTeamFieldController controller) {
						setTeam(controller.getValue(), false);
					}
				});

		// Receives the meta info, so an existing start time is kept and marked as pre-existing.
		startsAtController = new StartsAtFieldController(environment, presenter, mainGroup,sportstypeId, metaInfo, editEnabled());

		secodaryGroup = presenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.SecondaryArea));
		tournamentFieldController = new TournamentFieldController(environment, presenter, secodaryGroup,metaInfo.getTournament(), sportstypeId, homeTeamController,awayTeamController, organization, editEnabled());

		locationGroup = presenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.SecondaryArea));

		// On each location change, the preview is refreshed with the location array from Helpers
		// and the coordinates, or hidden when the location is cleared.
		locationFieldController = new LocationFieldController(environment, presenter, secodaryGroup,sportstypeId,metaInfo.getLocation(), editEnabled(), 
				new FormFieldUpdateHandler<LocationFieldController>() {
					
					@Override
					public void update(LocationFieldController controller) {
						
					ILocation location = controller.getValue();

						if (locationPreview != null) {
							if (location != null) {
								locationPreview.updateValue(Helpers.getLocationArray(location, environment), location.getLatitude(), location.getLongitude());
								locationPreview.setVisible(true);
							}else {
								locationPreview.setVisible(false);
							}
						}
					}
				});

		// initialization
		setTeam(homeTeamController.getValue(), true);
		setTeam(awayTeamController.getValue(), false);

		// The preview starts hidden; after this its visibility follows the location update
		// handler.
		locationPreview = presenter.createLocationPreview(secodaryGroup, new FormLocationPreviewDescriptor(metaInfo.getLocation(), environment));
		locationPreview.setVisible(false);
		locationFieldController.setValue(metaInfo.getLocation());
	}

	/**
	 * Team changes reach the location controller only through here, tagged as home or away.
	 */
	private void setTeam(ITeam team, boolean home) {

		locationFieldController.setTeam( team, home);
	}

	@Override
	public boolean validate() {
		// super.validate() runs first and its result is kept, and the field check comes before &&
		// valid, so both the base checks and the field checks run even when one of them fails.
		boolean valid = super.validate();
		return validate(homeTeamController, awayTeamController, startsAtController, tournamentFieldController, locationFieldController)
				&& valid;
	}

	@Override
	protected void addUpdateModifications(List<IBasicModification> modifications) {
		// Only an existing meta info is compared; without one, no modifications are added.
		if (game.getMetaInfo() != null) {
			ITeamGameMetaInfo metaInfo = (ITeamGameMetaInfo) game.getMetaInfo();
			// startsAt modification
			if (metaInfo.getStartsAt() != startsAtController.getValue().getValue()) {
				IUpdateGameMetaInfoStartsAtModification startsAtModification = environment.getWriteFactory().createUpdateGameMetaInfoStartsAtModification();
				// Each modification gets a fresh GUID and the game's current version as its base.
				startsAtModification.set_id(UniqueIdGenerator.generateGUID(environment));
				startsAtModification.setStartsAt(startsAtController.getValue().getValue());
				startsAtModification.setBase(game.getVersion());
				modifications.add(startsAtModification);
			}
			
			// location modification
			if (metaInfo.getLocation() != locationFieldController.getValue()) {
				IUpdateGameMetaInfoLocationModification locationModification = environment.getWriteFactory().createUpdateGameMetaInfoLocationModification();
				locationModification.set_id(UniqueIdGenerator.generateGUID(environment));
				locationModification.setBase(game.getVersion());
				locationModification.setLocation(locationFieldController.getValue());
				modifications.add(locationModification);
			}

			// tournament modification
			if (metaInfo.getTournament() != tournamentFieldController.getValue()) {
				IUpdateGameMetaInfoTournamentModification tournamentModification = environment.getWriteFactory()
						.createUpdateGameMetaInfoTournamentModification();
				tournamentModification.set_id(UniqueIdGenerator.generateGUID(environment));
				tournamentModification.setBase(game.getVersion());
				tournamentModification.setTournament(tournamentFieldController.getValue());
				modifications.add(tournamentModification);

			}


			// team modifications
			if (metaInfo.getHomeTeam() != homeTeamController.getValue() || metaInfo.getAwayTeam() != awayTeamController.getValue()) {
				IUpdateGameMetaInfoTeamsModification teamModification = environment.getWriteFactory().createUpdateGameMetaInfoTeamsModification();
				teamModification.set_id(UniqueIdGenerator.generateGUID(environment));
				teamModification.setBase(game.getVersion());
				teamModification.setHomeTeam(homeTeamController.getValue());
				teamModification.setAwayTeam(awayTeamController.getValue());
				modifications.add(teamModification);
			}
		}
	}

	@Override
	public void stopUpdatingForm() {
		// The base class is stopped first, and then the references to the groups and field
		// controllers built in presentForm are dropped.
		super.stopUpdatingForm();
		mainGroup = null;
		locationGroup = null;
		secodaryGroup = null;
		optionsGroup = null;
		homeTeamController = null;
		awayTeamController = null;
		startsAtController = null;
		tournamentFieldController = null;
	}
	@Override
	protected ITeamGameMetaInfo constructMetaInfo() {
		// Reads every field controller into a fresh meta info from the write factory, so
		// presentForm must have run before a new game is built.
		ITeamGameMetaInfo metaInfo = environment.getWriteFactory().createTeamGameMetaInfo();
		metaInfo.setHomeTeam(homeTeamController.getValue());
		metaInfo.setAwayTeam(awayTeamController.getValue());
		metaInfo.setStartsAt(startsAtController.getValue().getValue());
		metaInfo.setTournament(tournamentFieldController.getValue());
		metaInfo.setLocation(locationFieldController.getValue());
		return metaInfo;
	}

	@Override
	protected IBasicScoreInfo constructScoreInfo() {
		// An edited game keeps its existing score info; a new game gets a freshly created basic
		// score info from the write factory.
		if (game != null) {
			return game.getScoreInfo();
		}
		else {
			return environment.getWriteFactory().createBasicScoreInfo();
		}
	}

	@Override
	protected IBasicGameOptions constructOptions() {
		// This form builds no options of its own, so the caller receives null.
		return null;
	}
}
