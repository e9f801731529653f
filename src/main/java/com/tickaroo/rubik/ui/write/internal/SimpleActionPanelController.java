/*
 * Builds and refreshes a menu of actions for an action panel from the current game. makeDescriptor
 * lists each creatable event of the sportstype that is currently available and adds overlay
 * actions that depend on the game state. The constructor creates the panel with a first
 * descriptor, updatePanelContent rebuilds it from the provider's current game, and every triggered
 * action is forwarded to the form provider. After dispose the panel reference is null, so
 * updatePanelContent must not be called again.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.PreGameState;
import com.tickaroo.rubik.games.events.ICreatableEvent;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.write.IActionPanelDelegate;
import com.tickaroo.rubik.ui.write.SimpleActionPanelDescriptor;
import com.tickaroo.rubik.ui.write.client.IActionPanelPresenter;
import com.tickaroo.rubik.ui.write.client.ISimpleActionPanel;
import com.tickaroo.sync.IGame;

import java.util.ArrayList;
import java.util.List;

@JsType
public class SimpleActionPanelController implements IActionPanelDelegate {


  private final IRubikSportstypeManager sportstypeManager;
  private final IRubikEnvironment environment;
  private final IActionPanelPresenter formPresenter;
  private final IFormFieldGroup group;
  private final IRubikSportstype sportstype;
  private final ITickerGameFormProvider formProvider;
  /**
   * Overwritten on every makeDescriptor call; it holds every creatable event, including ones
   * filtered out of the menu as unavailable.
   */
  ICreatableEvent[] creatableEvents;
  ISimpleActionPanel actionPanel;


  @JsExport
  public SimpleActionPanelController(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, IActionPanelPresenter formPresenter, IFormFieldGroup group, IRubikSportstype sportstype, ITickerGameFormProvider formProvider) {
    this.sportstypeManager = sportstypeManager;
    this.environment = environment;
    this.formPresenter = formPresenter;
    this.group = group;
    this.sportstype = sportstype;
    this.formProvider = formProvider;
    // makeDescriptor runs after every final field is set, because it reads sportstype, environment
    // and formProvider.
    this.actionPanel = formPresenter.createSimpleActionPanel(group, makeDescriptor(), this);
  }

  public void updatePanelContent() {
    this.actionPanel.updateDescriptor(makeDescriptor());
  }

  private SimpleActionPanelDescriptor makeDescriptor() {

    IGame game = formProvider.getGame();

    List<IRubikMenuAction> actions = new ArrayList<>();
    // The game is read from the provider on every build, so a refresh reflects the provider's
    // current game.
    creatableEvents = sportstype.getCreatableEvents(environment, game);
    for (ICreatableEvent event : creatableEvents) {

      // only add event if it is available
      if (!event.isCurrentlyAvailable(environment, game)) {
        continue;
      }

      IRubikMenuAction action = environment.getApiFactory().createRubikMenuAction();
      // An event with id 7 yields id "event_7" and internal value "7".
      action.set_id("event_" + event.getId());
      action.setInternal(Integer.toString(event.getId()));
      action.setTitle(event.getTitle(environment));
      action.setIcon(event.getIcon());
      actions.add(action);
    }

    // The overlays may be null, an empty array or one or two actions, depending on the game state.
    IRubikMenuAction[] overlays = getOverlayActions(sportstype, environment, formProvider);
    return new SimpleActionPanelDescriptor(actions.toArray(new IRubikMenuAction[actions.size()]), overlays);
  }

  public static IRubikMenuAction[] getOverlayActions(IRubikSportstype sportstype, IRubikEnvironment environment, ITickerGameFormProvider formProvider) {
    IGameState state = sportstype.getGameState(environment, formProvider.getGame());

    if (state instanceof PostGameState) {

      IRubikMenuAction message = environment.getApiFactory().createRubikMenuAction();
      message.set_id("add_message");
      message.setTitle(environment.locale().general().gameEventWritePostGameStory());

      return new IRubikMenuAction[]{message};

    } else if (state.creatableEventsAllowed() == false) {

      // Only reached when the state is not post-game and creatable events are not allowed; every
      // other state falls through to return null.
      IGameState[] nextStates = state.getNextPossibleStates(environment, formProvider.getGame());
      // Exactly one non-null next state gives a "timing_next" action titled by that state's
      // transition from the current one, and before the game it also gives "add_message".
      if (nextStates.length == 1 && nextStates[0] != null) {

        IRubikMenuAction action = environment.getApiFactory().createRubikMenuAction();
        action.set_id("timing_next");
        action.setTitle(nextStates[0].getTransitionTitle(environment, state));

        if (state instanceof PreGameState) {

          IRubikMenuAction message = environment.getApiFactory().createRubikMenuAction();
          message.set_id("add_message");
          message.setTitle(environment.locale().general().gameEventWritePreGameStory());

          return new IRubikMenuAction[]{action, message};
        } else {
          return new IRubikMenuAction[]{action};
        }

      } else if (nextStates.length > 1) {
        // With several possible next states the title is generic; "timing_gameover" is added only
        // if the state reports game over as likely.
        IRubikMenuAction action = environment.getApiFactory().createRubikMenuAction();
        action.set_id("timing_next");
        action.setTitle(environment.locale().general().actionContinueTicker());

        if (state.gameOverLikely()) {

          IRubikMenuAction over = environment.getApiFactory().createRubikMenuAction();
          over.set_id("timing_gameover");
          over.setTitle(environment.locale().general().actionGameOver());

          return new IRubikMenuAction[]{action, over};
        } else {
          return new IRubikMenuAction[]{action};
        }

      } else {
        // Reached when there are no next states, or when the single next state is null.
        return new IRubikMenuAction[]{};
      }

    }

    return null;
  }

  public void dispose() {
    // Only drops the panel reference; a later updatePanelContent would fail on the null panel.
    actionPanel = null;
  }

  @Override
  public void triggerRubikAction(IRubikAction action) {
    this.formProvider.triggerRubikAction(action);
  }

}
