/*
 * Builds the menu content of a split action panel for a game and keeps it in sync with that game.
 * The left list offers one action per event type that the sport type reports as creatable and
 * currently available. The right list offers up to four existing, non-deleted events of the game
 * that have a title, subtitle or icon to show. The constructor creates the panel through the
 * presenter with this controller as its delegate, and updatePanelContent rebuilds the descriptor
 * from the provider's current game. Any action the panel triggers is passed straight on to the
 * form provider.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractState;
import com.tickaroo.apimodel.IEventRow;
import com.tickaroo.apimodel.ILiveState;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.games.events.ICreatableEvent;
import com.tickaroo.rubik.presenter.EventRowBuilder;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.write.IActionPanelDelegate;
import com.tickaroo.rubik.ui.write.SplitActionPanelDescriptor;
import com.tickaroo.rubik.ui.write.client.IActionPanelPresenter;
import com.tickaroo.rubik.ui.write.client.ISplitActionPanel;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.TikConstants;

import java.util.ArrayList;
import java.util.List;

@JsType
public class VideoSplitActionPanelController implements IActionPanelDelegate {

	private final IRubikEnvironment environment;
	private final IRubikSportstypeManager sportstypeManager;
	private final IRubikSportstype sportstype;
	private ITickerGameFormProvider formProvider;
	/**
	 * Set to null by dispose, so updatePanelContent must not be called after that.
	 */
	ISplitActionPanel actionPanel;
	/**
	 * Overwritten on every makeDescriptor call with the sport type's full list, including types
	 * that are not currently available.
	 */
	ICreatableEvent[] creatableEvents;
	private final int numLastEvents = 4;

	@JsExport
	public VideoSplitActionPanelController(IRubikEnvironment environment, IActionPanelPresenter actionPanelPresenter, IFormFieldGroup group, IRubikSportstypeManager sportstypeManager,
			IRubikSportstype sportstype, ITickerGameFormProvider formProvider) {
		this.environment = environment;
		this.sportstypeManager = sportstypeManager;
		this.sportstype = sportstype;
		this.formProvider = formProvider;
		// makeDescriptor only reads the fields assigned above, so it can run before actionPanel
		// exists; the panel is created with the finished descriptor.
		this.actionPanel = actionPanelPresenter.createSplitActionPanel(group, makeDescriptor(formProvider.getGame()), this);
	}

	public void updatePanelContent() {
		actionPanel.updateDescriptor(makeDescriptor(formProvider.getGame()));
	}

	/**
	 * Each action's internal value encodes its side as "<creatable event id>|left" or "<event
	 * local id>|right", and its _id carries a matching prefix.
	 */
	private SplitActionPanelDescriptor makeDescriptor(IGame game) {

		List<IRubikMenuAction> addActions = new ArrayList<IRubikMenuAction>();
		List<IRubikMenuAction> previousActions = new ArrayList<IRubikMenuAction>();

		creatableEvents = sportstype.getCreatableEvents(environment, game);
		for (ICreatableEvent creatableEvent : creatableEvents) {
			// Event types that are not currently available get no action at all, so the left list
			// can be empty.
			if (creatableEvent.isCurrentlyAvailable(environment, game)) {
				IRubikMenuAction menuAction = environment.getApiFactory().createRubikMenuAction();
				menuAction.set_id("event_left_" + creatableEvent.getId());
				menuAction.setInternal(creatableEvent.getId() + "|left");
				menuAction.setTitle(creatableEvent.getTitle(environment));
				menuAction.setIcon(creatableEvent.getIcon());
				addActions.add(menuAction);
			}
		}

		// The events are read again from the form provider rather than from the game parameter.
		List<IEvent> events = this.getLastEvents();
		if (events != null && events.size() > 0) {
			for (IEvent event : events) {

				// Rows are built without edit actions and without media; below, only their state,
				// headline, title and icon are used.
				IEventRow eventRow = EventRowBuilder.buildEventRow(environment, sportstypeManager, new RenderingOptionsBuilder().withoutEditEventActions().withoutMedia().build(), game, event);

				IAbstractState state = eventRow.getState();
				IRubikMenuAction menuAction = environment.getApiFactory().createRubikMenuAction();
				menuAction.set_id("previous_event_right_" + event.getLocalId());
				menuAction.setInternal(event.getLocalId() + "|right");

				// For a live state the live text becomes the title, and the row's headline and
				// title form the subtitle: headline "Goal" with title "2:1" gives "Goal - 2:1",
				// and if only one of them is non-empty it is used alone.
				if (environment.getModelOperations().isInstanceOf(state, ILiveState.class)) {
					ILiveState liveState = (ILiveState) state;

					// Set the title
					String title = liveState.getText();
					if (Helpers.isStringNotEmpty(title)) {
						menuAction.setTitle(title);
					}

					// Set the Subtitle
					if (Helpers.isStringNotEmpty(eventRow.getHeadline()) && Helpers.isStringNotEmpty(eventRow.getTitle())) {
						menuAction.setSubtitle(eventRow.getHeadline() + " - " + eventRow.getTitle());
					} else if (Helpers.isStringNotEmpty(eventRow.getTitle())) {
						menuAction.setSubtitle(eventRow.getTitle());
					} else if (Helpers.isStringNotEmpty(eventRow.getHeadline())) {
						menuAction.setSubtitle(eventRow.getHeadline());
					}

				} else {
					// Other states use the row headline as the title and the row title as the
					// subtitle.
					if (Helpers.isStringNotEmpty(eventRow.getHeadline())) {
						menuAction.setTitle(eventRow.getHeadline());
					}

					if (Helpers.isStringNotEmpty(eventRow.getTitle())) {
						menuAction.setSubtitle(eventRow.getTitle());
					}
				}

				menuAction.setIcon(eventRow.getIcon());

				// Only add events with a title, subtitle or icon
				if (Helpers.isStringNotEmpty(menuAction.getTitle()) || Helpers.isStringNotEmpty(menuAction.getSubtitle())
						|| Helpers.isStringNotEmpty(menuAction.getIcon())) {
					previousActions.add(menuAction);
					// Entries with nothing to show are skipped and do not count, so the loop stops
					// at the fourth displayable event in array order.
					if (previousActions.size() == 4) {
						break;
					}
				}
			}
		}

		return new SplitActionPanelDescriptor(environment.locale().general().tickerWriteVideoAddNewEvent(), environment.locale().general().tickerWriteVideoAddPreviousEvent(),
				addActions.toArray(new IRubikMenuAction[addActions.size()]), previousActions.toArray(new IRubikMenuAction[previousActions.size()]), null);
	}

	/**
	 * Returns every event of the provider's current game whose local status is not deleted, in the
	 * game's array order; with no game or no events the list is empty, never null.
	 */
	private List<IEvent> getLastEvents() {
		List<IEvent> lastEvents = new ArrayList<>();
		if (formProvider.getGame() != null) {
			IGame game = formProvider.getGame();
			IEvent[] events = game.getEvents();
			if (events != null && events.length > 0) {
				for (IEvent event : events) {
					if (event.getLocalStatus() != TikConstants.TikModelLocalStatusStatusDeleted.intValue()) {
						lastEvents.add(event);
					}
				}
			}
		}
		return lastEvents;
	}

	/**
	 * Only clears the panel reference; nothing is called on the panel.
	 */
	public void dispose() {
		actionPanel = null;
	}

	@Override
	public void triggerRubikAction(IRubikAction action) {
		// Actions the panel triggers through this delegate are passed on unchanged, including the
		// side-encoded internal value.
		formProvider.triggerRubikAction(action);

	}

}
