/*
 * Runs a popover form that saves recorded video clips for a game, optionally tied to an event.
 * startUpdatingForm builds the save and cancel buttons, subscribes to change notifications for the
 * game and renders the event row. On a first start with no event given, it also opens the event
 * choice popover. Clicks on the row or on a state element go through the event handler manager to
 * the choice and timing popovers, whose results update event, gameEvent and stateInfo. Saving
 * processes the media, preuploads each one, then builds the event and media modifications and
 * passes them to the submit handler.
 */
package com.tickaroo.rubik.ui.write.internal.videoclip;

import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractState;
import com.tickaroo.apimodel.IActionRef;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikActionableRowItem;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.ISimpleEventRow;
import com.tickaroo.apimodel.ITickerWriteVideoClipCreateScreen;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.rubik.presenter.EventRowBuilder;
import com.tickaroo.rubik.presenter.StateInfoBuilder;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.SubmitHandler;
import com.tickaroo.rubik.ui.events.ClickEvent;
import com.tickaroo.rubik.ui.events.IUIEvent;
import com.tickaroo.rubik.ui.events.IUIEventHandler;
import com.tickaroo.rubik.ui.events.IUIEventHandlerManager;
import com.tickaroo.rubik.ui.events.internal.DefaultEventHandlerManager;
import com.tickaroo.rubik.ui.forms.AbstractFormProvider;
import com.tickaroo.rubik.ui.forms.FormButtonDescriptor;
import com.tickaroo.rubik.ui.forms.FormButtonType;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.IFormButtonDelegate;
import com.tickaroo.rubik.ui.forms.IFormElementDelegate;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.forms.internal.DefaultFinishFormCallableWithPresenter;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.DefaultErrorCallableWithPresenter;
import com.tickaroo.rubik.ui.write.IPopoverVideoFormProvider;
import com.tickaroo.rubik.ui.write.client.IPopoverVideoFormPresenter;
import com.tickaroo.rubik.ui.write.internal.ChangeEventGamestateFormProvider;
import com.tickaroo.rubik.ui.write.internal.ITickerGameFormProvider;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IMedia;
import com.tickaroo.sync.NotificationListener;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.ICreateMediaModification;
import com.tickaroo.sync.modification.IUpsertEventInfoModification;

import java.util.ArrayList;
import java.util.List;

/**
 * Form for saving a video clip, optionally attached to a chosen or newly
 * created event, and submitting the resulting modifications.
 */
public class CreateEventVideoFormProvider extends
		AbstractFormProvider<IPopoverVideoFormPresenter, IScreenPresenter>
		implements NotificationListener, IPopoverVideoFormProvider,
		IFormButtonDelegate, ITickerGameFormProvider, IFormElementDelegate {

	/**
	 * Id of the menu action attached to the event row; triggerRubikAction matches it to reopen the
	 * event choice form.
	 */
	private static String EventChooseAction = "EventChooseAction";

	/**
	 * Stored by startUpdatingForm. updateScreenWithEvent and triggerMediaProcessing use these
	 * fields directly, so those paths must only run after the form has started.
	 */
	private IPopoverVideoFormPresenter formPresenter;
	private IScreenPresenter screenPresenter;

	/**
	 * Value passed to the submit handler: the modifications to apply, the event they refer to and
	 * the processed media.
	 */
	public class CreateEventVideoFormResult {

		private final List<IBasicModification> modifications;
		private final IEvent event;
		private final IMedia[] medias;

		public CreateEventVideoFormResult(
				List<IBasicModification> modifications, IEvent event,
				IMedia[] medias) {
			this.modifications = modifications;
			this.event = event;
			this.medias = medias;
		}

		public List<IBasicModification> getModifications() {
			return modifications;
		}

		public IEvent getEvent() {
			return event;
		}

		public IMedia[] getMedias() {
			return medias;
		}
	}

	private IGame game;
	private final SubmitHandler<CreateEventVideoFormResult> submitHandler;

	/**
	 * Stays true until the choice popover has opened automatically once. An event passed to the
	 * constructor clears it, so no popover opens on start.
	 */
	private boolean firstStart = true;

	private IEvent event;

	private IGameEvent gameEvent;

	/**
	 * Set from the choice form result. When true, updateScreenWithEvent shows the generic choice
	 * row even if an event is set.
	 */
	private boolean eventChooseSkipped = false;

	private IRubikSportstype sportstype;

	/**
	 * The game state the event is stamped with. It is built from the current game at construction
	 * and replaced by the timing form result.
	 */
	private IBasicGameStateInfo stateInfo;

	private final IUIEventHandlerManager eventHandlerManager;

	public CreateEventVideoFormProvider(
			IRubikSportstypeManager sportstypeManager,
			IRubikEnvironment environment, IGame game, IEvent event,
			IRubikSportstype sportstype,
			SubmitHandler<CreateEventVideoFormResult> submitHandler) {
		super(sportstypeManager, environment);
		this.submitHandler = submitHandler;
		this.game = game;
		this.event = event;
		if (event != null) {
			firstStart = false;
		}
		this.sportstype = sportstype;
		// Initialize state info
		stateInfo = StateInfoBuilder
				.makeCurrentGameStateInfoFromGame(environment, sportstype,
						getGame());
		eventHandlerManager = new DefaultEventHandlerManager(environment);
		// Clicks on an IAbstractState element open the timing form, and clicks on an
		// ISimpleEventRow open the choice form.
		eventHandlerManager.registerHandler(
				new IUIEventHandler<ClickEvent, IAbstractState, IScreenPresenter<IScreen>>() {
					@Override
					public void call(ClickEvent event, IAbstractState element,
							IScreenPresenter presenter) {
						startEventTimingForm();
					}
				}, ClickEvent.class, IAbstractState.class, null);
		eventHandlerManager.registerHandler(
				new IUIEventHandler<ClickEvent, ISimpleEventRow, IScreenPresenter<IScreen>>() {
					@Override
					public void call(ClickEvent event, ISimpleEventRow element,
							IScreenPresenter presenter) {
						startEventChooseForm();
					}
				}, ClickEvent.class, ISimpleEventRow.class, null);
	}

	/**
	 * True only when the current game state allows creatable events and the sportstype has a
	 * ticker form.
	 */
	private boolean getShowEvents() {
		Boolean showEvents = sportstype.getGameState(environment, game)
				.creatableEventsAllowed()
				&& sportstype.hasTickerForm();
		return showEvents;

	}

	private IRubikActionableRowItem[] getLastEvents() {
		return VideoRecentEventsSelectController.getLastEvents(environment,
				sportstypeManager, game);
	}

	/**
	 * Does nothing unless there is something to offer, meaning creatable events or at least one
	 * recent event. The result handler records the skip flag and the chosen pair through setEvent,
	 * which re-renders the screen.
	 */
	public void startEventChooseForm() {

		final boolean showEvents = getShowEvents();
		final IRubikActionableRowItem[] lastEvents = getLastEvents();
		boolean hasLastEvents = lastEvents.length > 0;

		if (showEvents || hasLastEvents) {

			final EventChooseFormProvider eventChooseFormProvider = new EventChooseFormProvider(
					sportstypeManager, environment, getGame(), stateInfo,
					showEvents, lastEvents, new Handler<EventChooseFormResult>() {
						@Override
						public void handle(EventChooseFormResult result) {
							// this sets the final event Info for this Event
							IEvent event = result.event;

							// A recent event keeps its own state info; any other event is stamped
							// with the current stateInfo.
							if (!result.isRecentEvent) {
								event.setStateInfo(stateInfo);
							}

							setSkipped(result.skipped);
							setEvent(result.gameEvent, event);
						}

					});

			withFormPresenter(new CallableWithPresenter<IPopoverVideoFormPresenter>() {
				@Override
				public void call(IPopoverVideoFormPresenter presenter) {
					presenter.showPopoverForm(eventChooseFormProvider);
				}
			});

		}

	}

	private void setSkipped(boolean skipped) {
		this.eventChooseSkipped = skipped;

	}

	/**
	 * Opens the timing popover on the screen presenter. On submit, the new state info replaces
	 * stateInfo and is written onto the current event, so an event must be set by then. The screen
	 * then re-renders, and the callback reports success with no message or ref.
	 */
	public void startEventTimingForm() {
		final ChangeEventGamestateFormProvider changeEventGamestateFormProvider = new ChangeEventGamestateFormProvider(
				sportstypeManager, environment, game, event,
				new SubmitHandler<ChangeEventGamestateFormProvider.ChangeEventGamestateFormResult>() {

					@Override
					public void handle(ChangeEventGamestateFormProvider.ChangeEventGamestateFormResult result,
							ISubmitCallback callback) {
						stateInfo = result.getStateInfo();
						event.setStateInfo(stateInfo);
						updateScreenWithEvent();
						callback.submitSucceeded(null, null);

					}

				});
		withPresenter(new CallableWithPresenter<IScreenPresenter>() {
			@Override
			public void call(IScreenPresenter presenter) {
				presenter
						.showPopoverForm(changeEventGamestateFormProvider);

			}
		});
	}

	@Override
	public void startUpdatingForm(IPopoverVideoFormPresenter formPresenter,
			final IScreenPresenter screenPresenter) {
		super.startUpdatingForm(formPresenter, screenPresenter);
		this.formPresenter = formPresenter;
		this.screenPresenter = screenPresenter;

		// All controls are created between willCreateForm and didCreateForm. The save button's
		// delegate calls submitEvent, not onFormButtonClicked.
		formPresenter.willCreateForm();

		IFormFieldGroup fieldGroup = formPresenter
				.createFormGroup(new FormFieldGroupDescriptor(null,
						FormGroupArea.AuxiliaryArea, true));

		IFormButtonDelegate buttonDelegate = new IFormButtonDelegate() {

			@Override
			public void onFormButtonClicked() {
				submitEvent();
			}

		};
		formPresenter
				.createFormButton(fieldGroup, new FormButtonDescriptor(
						environment.locale().general().saveClip(),
						FormButtonType.Primary), buttonDelegate);
		formPresenter.createCancelButton(environment.locale().general()
				.cancel());

		formPresenter.didCreateForm();

		// Both notifications for this game's local id swap in the new game in onNotification.
		// stopUpdatingForm removes the same two observers.
		environment.getGameManager().addObserver(this,
				"GameDidChangeLocal", game.getLocalId());
		environment.getGameManager().addObserver(this,
				"GameDidSyncNot", game.getLocalId());

		updateScreenWithEvent();

		// firstStart is cleared after the first automatic opening, so restarting the form does not
		// reopen the choice popover.
		if (firstStart) {
			startEventChooseForm();
			firstStart = false;
		}
	}

	/**
	 * Both values are stored before the re-render, so the new row reflects the chosen event.
	 */
	private void setEvent(IGameEvent gameEvent, IEvent event) {
		this.gameEvent = gameEvent;
		this.event = event;
		updateScreenWithEvent();
	}

	/**
	 * Builds a new screen on every call. A chosen event that was not skipped is shown as a full
	 * event row. Otherwise a row with only a headline appears when events can be created or recent
	 * events exist, and no row appears when neither holds. Both kinds of row carry a menu action
	 * with id EventChooseAction, which triggerRubikAction maps to the choice form.
	 */
	private void updateScreenWithEvent() {

		ITickerWriteVideoClipCreateScreen screen = environment.getApiFactory()
				.createTickerWriteVideoClipCreateScreen();

		IRubikMenuAction menuAction = environment.getApiFactory()
				.createRubikMenuAction();
		menuAction.set_id(EventChooseAction);
		IActionRef actionRef = environment.getApiFactory().createActionRef();
		actionRef.setAction(menuAction);

		if (event != null && !eventChooseSkipped) {
			ISimpleEventRow eventRow = EventRowBuilder.buildSimpleEventRow(
					environment, sportstypeManager,
					new RenderingOptionsBuilder().build(), game, event);
			eventRow.setRef(actionRef);
			screen.setEvent(eventRow);
		} else {
			/*
			 * Offer the event choice only when new events can be created or
			 * recent events exist.
			 */
			boolean showEvents = getShowEvents();
			boolean hasLastEvents = getLastEvents().length > 0;
			if (showEvents || hasLastEvents) {
				ISimpleEventRow eventRow = environment.getApiFactory()
						.createSimpleEventRow();
				eventRow.setHeadline(environment.locale().general()
						.actionEditEvent());
				eventRow.setRef(actionRef);
				screen.setEvent(eventRow);
			}
		}

		screenPresenter.updateScreen(screen);
	}

	@Override
	public void stopUpdatingForm() {
		super.stopUpdatingForm();
		environment.getGameManager().removeObserver(this,
				"GameDidSyncNot", game.getLocalId());
		environment.getGameManager().removeObserver(this,
				"GameDidChangeLocal", game.getLocalId());
	}

	@Override
	public void onNotification(Object sender, String notificationName,
			String gameLocalId) {
		// Assumes the sender is an IGame. Later modifications take their base version from this
		// replaced game.
		this.game = (IGame) sender;
	}

	/**
	 * Finishes the form with a null reference.
	 */
	@Override
	public void onFormElementClicked() {
		withFormPresenter(new DefaultFinishFormCallableWithPresenter<IPopoverVideoFormPresenter>(null));
	}

	private void submitEvent() {
		triggerMediaProcessing();
	}

	/**
	 * The presenter returns the processed media through the handler. Each media gets a fresh GUID
	 * as local id and is preuploaded under this game's local id. postEvent runs only after the
	 * loop ends, and an empty array still posts the event, with no media modifications.
	 */
	private void triggerMediaProcessing() {
		formPresenter.startMediaProcessing(new Handler<IMedia[]>() {

			@Override
			public void handle(IMedia[] medias) {
				for (IMedia media : medias) {
					String mediaLocalId = UniqueIdGenerator
							.generateGUID(environment);
					media.setLocalId(mediaLocalId);

					environment.getGameManager().preuploadMedia(
							game.getLocalId(), media.getLocalId(), media.getAsset(),
							media.getSubtype());
				}
				postEvent(medias);
			}
		});
	}

	/**
	 * New event with a fresh local id, the current stateInfo and the game's current version.
	 */
	private IEvent createEvent() {
		IEvent updatedEvent = environment.getWriteFactory().createEvent();
		updatedEvent
				.setLocalId(UniqueIdGenerator.generateGUID(environment));
		updatedEvent.setStateInfo(stateInfo);
		updatedEvent.setVersion(game.getVersion());
		return updatedEvent;
	}

	/**
	 * Creates the event modifications to add the new event given the input
	 * values and submits them via submitHandler
	 */
	private void postEvent(final IMedia[] medias) {

		List<IBasicModification> modifications = new ArrayList<IBasicModification>();

		// With no chosen event, a new one is created and kept in the field, so a second save
		// reuses that event.
		if (event == null) {
			event = createEvent();
		}
		if (gameEvent != null) {
			modifications.addAll(gameEvent.createModifications(environment,
					getGame(), event, null));
		} else {
			// Add eventinfo manually if its event without gameEvent
			IUpsertEventInfoModification upsertModification = environment
					.getWriteFactory().createUpsertEventInfoModification();
			upsertModification.setBase(game.getVersion());
			upsertModification
					.set_id(UniqueIdGenerator.generateGUID(environment));
			upsertModification.setStateInfo(event.getStateInfo());

			// Falls back to a new basic event info when the event carries none.
			if (event.getEventInfo() != null) {
				upsertModification.setEventInfo(event.getEventInfo());
			} else {
				upsertModification.setEventInfo(environment.getWriteFactory()
						.createBasicEventInfo());
			}
			upsertModification.setEventLocalId(event.getLocalId());

			modifications.add(upsertModification);
		}

		// Media modifications come after the event modifications and refer to the event by local
		// id. Example: a game event yielding 2 modifications plus 3 media gives a list of 5.
		modifications.addAll(getVideoModifications(medias, event.getLocalId()));

		// The callback argument is null, so the outcome is reported only through the submit
		// handler.
		submitHandler.handle(new CreateEventVideoFormResult(modifications,
				event, medias), null);
	}

	/**
	 * Builds one create-media modification per media. Each gets a new id, the game's current
	 * version as base, and the fixed needsUploadFromDevice value.
	 */
	private List<IBasicModification> getVideoModifications(IMedia[] medias,
			String eventLocalId) {
		List<IBasicModification> modifications = new ArrayList<>();
		for (IMedia media : medias) {
			ICreateMediaModification mediaModification = environment
					.getWriteFactory().createCreateMediaModification();
			mediaModification.set_id(UniqueIdGenerator.generateGUID(environment));
			mediaModification.setBase(getGame().getVersion());
			mediaModification.setEventLocalId(eventLocalId);
			mediaModification.setMediaLocalId(media.getLocalId());
			mediaModification.setAsset(media.getAsset());
			mediaModification.setSubtype(media.getSubtype());
			mediaModification.setNeedsUploadFromDevice("rubik");
			modifications.add(mediaModification);
		}

		return modifications;
	}

	/**
	 * Saving is driven by the save button's delegate calling submitEvent, not by this method.
	 */
	@Override
	public void submit(ISubmitCallback submitCallback) {
	}

	@Override
	public IGame getGame() {
		return game;
	}

	/**
	 * On success the form finishes with the returned ref; on error it shows the message; on a
	 * validation failure the form stays open.
	 */
	@Override
	public void onFormButtonClicked() {
		submit(new ISubmitCallback() {

			@Override
			public void submitSucceeded(String message, IAbstractRef ref) {
				withFormPresenter(new DefaultFinishFormCallableWithPresenter<IPopoverVideoFormPresenter>(
						ref));
			}

			@Override
			public void submitFailedWithValidationError() {
				// don't necessarily have to do anything
			}

			@Override
			public void submitFailedWithError(String message) {
				withFormPresenter(new DefaultErrorCallableWithPresenter<IPopoverVideoFormPresenter>(
						message));
			}
		});
	}

	@Override
	public void triggerRubikAction(IRubikAction action) {
		// Only EventChooseAction is handled here; every other action goes to the base class.
		if (action.get_id().equals(EventChooseAction)) {
			startEventChooseForm();
		} else {
			super.triggerRubikAction(action);
		}

	}

	@Override
	public void changeGameState(IBasicGameStateInfo stateInfo,
			final IGameState state) {

	}

	/**
	 * Once a screen presenter is available, the handlers registered in the constructor dispatch on
	 * the event and element types.
	 */
	@Override
	public void didInteractWithElement(final IUIEvent event,
			final IApiObject element) {
		withPresenter(new CallableWithPresenter<IScreenPresenter>() {
			@Override
			public void call(IScreenPresenter presenter) {
				eventHandlerManager.handleEvent(event, element, presenter);
			}
		});
	}

}
