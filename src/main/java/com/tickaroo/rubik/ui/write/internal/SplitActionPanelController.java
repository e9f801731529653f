/*
 * Builds and refreshes the content of a two-sided action panel used while ticking a game. For
 * every creatable event that is currently available, it makes one menu action for each side and
 * pairs them with overlay actions and the home and away opponent titles in a descriptor. The
 * constructor hands the first descriptor and itself, as delegate, to the presenter, which creates
 * the panel. updatePanelContent rebuilds the descriptor from the current game and pushes it to the
 * panel. Actions fired by the panel come back through triggerRubikAction and go on unchanged to
 * the form provider.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.events.ICreatableEvent;
import com.tickaroo.rubik.presenter.OpponentBuilder;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.write.IActionPanelDelegate;
import com.tickaroo.rubik.ui.write.SplitActionPanelDescriptor;
import com.tickaroo.rubik.ui.write.client.IActionPanelPresenter;
import com.tickaroo.rubik.ui.write.client.ISplitActionPanel;
import com.tickaroo.rubik.ui.write.client.ITickerFormPresenter;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;
import com.tickaroo.sync.IGame;

import java.util.ArrayList;
import java.util.List;

/**
 * Combined Controller for active teams and event selection during ticking.
 * 
 */
@JsType
public class SplitActionPanelController implements IActionPanelDelegate {

	private final IRubikEnvironment environment;
	private DefaultTickerFormProvider formProvider; // not final
	private final IActionPanelPresenter formPresenter;
	private final IFormFieldGroup group;
	private final IRubikSportstype sportstype;
	/**
	 * Overwritten on every descriptor build, and holds all creatable events, including ones not
	 * currently available.
	 */
	ICreatableEvent[] creatableEvents;
	ISplitActionPanel actionPanel;

	@JsExport
	public SplitActionPanelController(IRubikEnvironment environment, ITickerFormPresenter tickerFormPresenter, IFormFieldGroup group, IRubikSportstype sportstype,
			DefaultTickerFormProvider defaultTickerFormProvider) {
		this.environment = environment;
		this.formPresenter = tickerFormPresenter;
		this.group = group;
		this.sportstype = sportstype;
		// Every field must be assigned before the panel is created, because makeDescriptor reads
		// the form provider, sportstype and environment.
		this.formProvider = defaultTickerFormProvider;

		// create that thing and let it fill itself whith actions
		actionPanel = formPresenter.createSplitActionPanel(group, makeDescriptor(), this);
	}

	/**
	 * Updates panel if game state has changed
	 */
	public void updatePanelContent() {
		// Call only before dispose, since dispose clears actionPanel.
		actionPanel.updateDescriptor(makeDescriptor());
	}

	/***
	 * 
	 * @return Descriptor to read Panel content like events and names from.
	 */
	private SplitActionPanelDescriptor makeDescriptor() {

		// The game is fetched anew on each build, so a rebuild reflects the current game state.
		IGame game = formProvider.getGame();

		List<IRubikMenuAction> leftActions = new ArrayList<IRubikMenuAction>();
		List<IRubikMenuAction> rightActions = new ArrayList<IRubikMenuAction>();

		// grabbing events
		creatableEvents = sportstype.getCreatableEvents(environment, game);

		// eeeeeevery creatableEvent...
		for (ICreatableEvent creatableEvent : creatableEvents) {
			// ...that is currently availible
			if (creatableEvent.isCurrentlyAvailable(environment, game)) {
				// now here is the deal: a separate action is created for every
				// button

				IRubikMenuAction leftAction = environment.getApiFactory()
						.createRubikMenuAction();
				// For event id 7 this gives id "event_left_7" and internal "7|left"; the two sides
				// share title and icon and differ only in these two strings.
				leftAction.set_id("event_left_" + creatableEvent.getId());
				leftAction.setInternal(creatableEvent.getId() + "|left"); // aka
																			// eventType_id|team
																			// (left|right)
				leftAction.setTitle(creatableEvent.getTitle(environment));
				leftAction.setIcon(creatableEvent.getIcon());
				leftActions.add(leftAction);

				IRubikMenuAction rightAction = environment.getApiFactory()
						.createRubikMenuAction();
				rightAction.set_id("event_right_" + creatableEvent.getId());
				rightAction.setInternal(creatableEvent.getId() + "|right");
				rightAction.setTitle(creatableEvent.getTitle(environment));
				rightAction.setIcon(creatableEvent.getIcon());
				rightActions.add(rightAction);
			}
		}

		// Overlay actions come from the static helper of SimpleActionPanelController, so both
		// controllers offer the same overlay set.
		IRubikMenuAction[] overlayActions = SimpleActionPanelController
				.getOverlayActions(sportstype, environment, formProvider);

		// Opponent titles are rendered with default rendering options built from the game's meta
		// info.
		OpponentBuilder.Opponents opponents = OpponentBuilder.makeOpponents(environment,
				new RenderingOptionsBuilder().build(), game.getMetaInfo());

		// Left and right actions are added in pairs, so both arrays have the same length and
		// order; the descriptor takes home title, away title, left actions, right actions and
		// overlay actions in that order.
		return new SplitActionPanelDescriptor(opponents
				.getHomeOpponent().getTitle(), opponents
				.getAwayOpponent().getTitle(), leftActions
				.toArray(new IRubikMenuAction[leftActions.size()]),
				rightActions.toArray(new IRubikMenuAction[rightActions
						.size()]), overlayActions);
	}

	/**
	 * Releases the reference to the action panel.
	 */
	public void dispose() {
		actionPanel = null;
	}

	@Override
	public void triggerRubikAction(IRubikAction action) {
		// The action's internal string, such as "7|left", is left for the form provider to
		// interpret.
		formProvider.triggerRubikAction(action);
	}

}
