/*
 * Shows one untitled main-area group holding a TeamSelectFormFieldController for the game's teams.
 * The controller's change handler writes the home-or-away choice into the event's info and submits
 * the form at once, with no confirm button. The controller is created in startUpdatingForm between
 * willCreateForm and didCreateForm. stopUpdatingForm disposes it before the base class stops.
 */
package com.tickaroo.rubik.ui.write.internal.videoclip;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.games.events.ICreatableEvent;
import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.rubik.ui.write.internal.TeamSelectFormFieldController;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;

/**
 * Popover that lets the user pick the team of the clip event; picking a team stores it in the
 * event's info and submits.
 */
@JsType
class EventTeamFormProvider extends AbstractVideoClipEventFormProvider {

	/**
	 * Set only while the form is running; null before startUpdatingForm and after
	 * stopUpdatingForm.
	 */
	private TeamSelectFormFieldController teamSelectField = null;

	@JsExport
	EventTeamFormProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, IGame game,
			ICreatableEvent creatableEvent, IGameEvent gameEvent, IEvent event, Handler<EventChooseFormResult> submitHandler) {
		super(sportstypeManager, environment, game, creatableEvent, gameEvent, event, submitHandler);
	}

	@Override
	public void startUpdatingForm(IPopoverFormPresenter presenter, IScreenPresenter screenPresenter) {
		super.startUpdatingForm(presenter, screenPresenter);
		presenter.willCreateForm();

		IFormFieldGroup group = presenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.MainArea, true));
		// The game's meta info is cast to team meta info through Helpers.nativeCast so that it can
		// be given to the team field.
		ITeamGameMetaInfo teamGameMetaInfo = Helpers.nativeCast(environment, getGame().getMetaInfo(), ITeamGameMetaInfo.class);
		teamSelectField = new TeamSelectFormFieldController(environment, presenter, group, getGame().getSportstype(),
				teamGameMetaInfo, null, new Handler<TeamSelectFormFieldController>() {
					@Override
					public void handle(TeamSelectFormFieldController field) {
						Boolean home = field.getValue();
						// A null value means no team is chosen yet, so nothing is stored or
						// submitted; true marks the event as the home team's, false as not.
						if (home != null) {
							getEvent().getEventInfo().setIsHomeTeam(home);
							submitForm();
						}
					}
				});
		// The title comes from the game event's team definition and is set after the controller
		// exists.
		teamSelectField.setTitle(getGameEvent().getEventTeam().getTitle(environment));

		presenter.didCreateForm();
	}

	@Override
	public void stopUpdatingForm() {
		// Disposed and cleared before the base stop, so a repeated stop skips it.
		if (teamSelectField != null) {
			teamSelectField.dispose();
			teamSelectField = null;
		}
		super.stopUpdatingForm();
	}
}
