/*
 * Builds the event-choice popover and turns the user's pick into one EventChooseFormResult.
 * startUpdatingForm creates the groups between willCreateForm and didCreateForm. The create-event
 * group is added only when showEvents is set, and the recent-events group only when rows were
 * passed. A skip button and a cancel button are always added. Picks come back as actions in
 * triggerRubikAction, which dispatches on the id prefix. A creatable event can open a follow-up
 * popover, whose handler calls this provider's finish, so every path ends in submitHandler and
 * then closes this popover. stopUpdatingForm disposes the two controllers before the base class
 * stops.
 */
package com.tickaroo.rubik.ui.write.internal.videoclip;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikActionableRowItem;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.rubik.games.events.ICreatableEvent;
import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.forms.AbstractFormProvider;
import com.tickaroo.rubik.ui.forms.FormButtonDescriptor;
import com.tickaroo.rubik.ui.forms.FormButtonType;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.IFormButtonDelegate;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.forms.internal.DefaultFinishFormCallableWithPresenter;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.rubik.ui.write.internal.ITickerGameFormProvider;
import com.tickaroo.rubik.ui.write.internal.WriteHelper;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

/**
 * Popover for choosing the event a video clip belongs to: a new event of one of the sportstype's
 * creatable events (followed by the sub-event and team popovers it needs), one of the game's recent
 * events, or none (skip). The choice goes to the handler and the popover closes.
 */
@JsType
public class EventChooseFormProvider extends AbstractFormProvider<IPopoverFormPresenter, IScreenPresenter>
		implements IPopoverFormProvider, ITickerGameFormProvider {

	/**
	 * Id prefix of the actions that pick an existing event; their internal value is its local id.
	 */
	public static final String PreviousEventAction = "previous_event_";

	/**
	 * Id prefix of the actions that create an event; their internal value is the creatable event's
	 * id.
	 */
	public static final String CreateableEventAction = "createable_event_";

	private final IGame game;
	private final IBasicGameStateInfo stateInfo;
	/**
	 * When false, no create-event group is built, leaving only recent events, skip and cancel.
	 */
	private final boolean showEvents;
	/**
	 * Null or empty leaves out the recent-events group entirely.
	 */
	private final IRubikActionableRowItem[] lastEvents;
	/**
	 * Called from finish, before the popover is closed.
	 */
	private final Handler<EventChooseFormResult> submitHandler;

	/**
	 * Both controllers are null unless their group was shown, and stopUpdatingForm sets them back
	 * to null.
	 */
	private VideoCreateEventActionPanelController createEventPanel;
	private VideoRecentEventsSelectController recentEventsSelect;

	@JsExport
	public EventChooseFormProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, IGame game,
			IBasicGameStateInfo stateInfo, boolean showEvents, IRubikActionableRowItem[] lastEvents,
			Handler<EventChooseFormResult> submitHandler) {
		super(sportstypeManager, environment);
		this.game = game;
		this.stateInfo = stateInfo;
		this.showEvents = showEvents;
		this.lastEvents = lastEvents;
		this.submitHandler = submitHandler;
	}

	@Override
	public void startUpdatingForm(IPopoverFormPresenter presenter, IScreenPresenter screenPresenter) {
		super.startUpdatingForm(presenter, screenPresenter);
		presenter.willCreateForm();

		if (showEvents) {
			createEventPanel = new VideoCreateEventActionPanelController(environment, presenter,
					presenter.createFormGroup(new FormFieldGroupDescriptor(environment.locale().general().tickerWriteVideoAddNewEvent(),
							FormGroupArea.MainArea, true)), sportstypeManager, getSportstype(), this);
		}
		// The null check comes first, so an absent list skips the group instead of failing on
		// length.
		if (lastEvents != null && lastEvents.length > 0) {
			recentEventsSelect = new VideoRecentEventsSelectController(environment, presenter,
					presenter.createFormGroup(new FormFieldGroupDescriptor(environment.locale().general().tickerWriteVideoAddPreviousEvent(),
							FormGroupArea.MainArea, true)), this, lastEvents);
		}

		// Skip sits in its own untitled group in the auxiliary area, apart from the choice groups.
		presenter.createFormButton(presenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.AuxiliaryArea, true)),
				new FormButtonDescriptor(environment.locale().general().formEventChooseSkip(), FormButtonType.Secondary),
				new IFormButtonDelegate() {
					@Override
					public void onFormButtonClicked() {
						EventChooseFormResult result = new EventChooseFormResult();
						// Even a skip hands over a fresh event, so the handler always gets one;
						// gameEvent stays null and isRecentEvent false.
						result.event = createEvent();
						result.skipped = true;
						finish(result);
					}
				});
		presenter.createCancelButton(environment.locale().general().cancel());

		presenter.didCreateForm();
	}

	/**
	 * Looked up again on every call from the game's sportstype; nothing is cached.
	 */
	private IRubikSportstype getSportstype() {
		return sportstypeManager.findSportstype(game.getSportstype());
	}

	/**
	 * A new event at the current game version and state, with an empty event info.
	 */
	private IEvent createEvent() {
		// The event gets a new GUID as local id, the state info given to the constructor and the
		// game's current version, plus a fresh basic event info.
		IEvent event = environment.getWriteFactory().createEvent();
		event.setLocalId(UniqueIdGenerator.generateGUID(environment));
		event.setStateInfo(stateInfo);
		event.setVersion(game.getVersion());
		event.setEventInfo(environment.getWriteFactory().createBasicEventInfo());
		return event;
	}

	/**
	 * The result reaches the handler before the form presenter is asked to finish the popover.
	 */
	private void finish(EventChooseFormResult result) {
		submitHandler.handle(result);
		withFormPresenter(new DefaultFinishFormCallableWithPresenter<IPopoverFormPresenter>(null));
	}

	@Override
	public void triggerRubikAction(IRubikAction action) {
		// For example, an id "createable_event_3" with internal value "3" skips the first branch
		// and looks up creatable event 3 of the sportstype.
		String id = action.get_id();
		if (id.startsWith(PreviousEventAction)) {
			IEvent event = WriteHelper.findEvent(game, action.getInternal());
			// An internal id that matches no event of the game is ignored, and the popover stays
			// open.
			if (event == null) {
				return;
			}
			EventChooseFormResult result = new EventChooseFormResult();
			result.event = event;
			// The type is derived from the sportstype for the existing event, so the handler gets
			// a game event just as for a new one.
			result.gameEvent = getSportstype().getGameEvent(environment, event);
			result.isRecentEvent = true;
			finish(result);
		} else if (id.startsWith(CreateableEventAction)) {
			// Integer.parseInt throws NumberFormatException if the internal value is not a decimal
			// int, and nothing here catches it.
			ICreatableEvent creatableEvent = getSportstype().getCreatableEventById(environment, Integer.parseInt(action.getInternal()));
			if (creatableEvent == null) {
				// An unknown creatable id is ignored, like an unknown previous event.
				return;
			}
			chooseCreatableEvent(creatableEvent);
		} else {
			// Any other action goes to the base provider.
			super.triggerRubikAction(action);
		}
	}

	/**
	 * An event of several kinds asks for the kind first, one that belongs to a team for the team;
	 * otherwise the new event is the result right away.
	 */
	private void chooseCreatableEvent(ICreatableEvent creatableEvent) {
		// One new event is made here and passed to whichever follow-up popover runs, so that
		// popover fills in its event info.
		IEvent event = createEvent();
		// getEvents() must return at least one element, or this throws
		// ArrayIndexOutOfBoundsException; the first element serves as the game event.
		IGameEvent gameEvent = creatableEvent.getEvents()[0];
		// Follow-up popovers report through this handler, so their result still passes through
		// finish, reaching submitHandler and closing this popover.
		Handler<EventChooseFormResult> handler = new Handler<EventChooseFormResult>() {
			@Override
			public void handle(EventChooseFormResult result) {
				finish(result);
			}
		};

		final IPopoverFormProvider next;
		// Several kinds are checked before the team, so a multi-kind event always goes to
		// SubEventFormProvider first, even when it needs a team.
		if (!creatableEvent.isSingleEvent()) {
			next = new SubEventFormProvider(sportstypeManager, environment, game, creatableEvent, gameEvent, event, handler);
		} else if (gameEvent.getEventTeam().getTeamSelect() != TeamSelect.None) {
			next = new EventTeamFormProvider(sportstypeManager, environment, game, creatableEvent, gameEvent, event, handler);
		} else {
			// A single event without team selection finishes at once, with no further popover.
			EventChooseFormResult result = new EventChooseFormResult();
			result.event = event;
			result.gameEvent = gameEvent;
			finish(result);
			return;
		}
		// next is final so the anonymous callable can capture it when the presenter becomes
		// available.
		withFormPresenter(new CallableWithPresenter<IPopoverFormPresenter>() {
			@Override
			public void call(IPopoverFormPresenter presenter) {
				presenter.showPopoverForm(next);
			}
		});
	}

	@Override
	public void stopUpdatingForm() {
		// Each controller is disposed and cleared before the base stop, so a second stop does
		// nothing more to it.
		if (createEventPanel != null) {
			createEventPanel.dispose();
			createEventPanel = null;
		}
		if (recentEventsSelect != null) {
			recentEventsSelect.dispose();
			recentEventsSelect = null;
		}
		super.stopUpdatingForm();
	}

	@Override
	public IGame getGame() {
		return game;
	}

	/**
	 * The state of the new event comes from the clip form, so nothing changes here.
	 */
	@Override
	public void changeGameState(IBasicGameStateInfo selectedGameState, IGameState gameState) {
	}

	/**
	 * The choice is made through the actions and the skip button.
	 */
	@Override
	public void submit(ISubmitCallback submitCallback) {
	}
}
