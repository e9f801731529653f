/*
 * Base for forms on the ticker write screen that react to menu actions and have no submit step.
 * The constructor reads the sportstype id and sportstype once from the master screen's game.
 * triggerRubikAction dispatches on the action id. Lineup actions open a lineup popover. Timing
 * actions either apply a single next state directly or show a DefaultMenuFormProvider built by the
 * static showGameStateMenu, and any other id goes to both the base class and the master screen.
 * changeGameState turns a chosen state into modifications for the game manager and shows errors
 * through the screen presenter. getGame is the only method here that checks for a null master
 * screen.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.TimedRunningState;
import com.tickaroo.rubik.presenter.StateInfoBuilder;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.forms.AbstractFormProvider;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.DefaultErrorCallableWithPresenter;
import com.tickaroo.rubik.ui.screen.internal.EditTeamLineupFormProvider;
import com.tickaroo.rubik.ui.screen.internal.ITickerWriteMasterScreen;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.client.ITickerFormPresenter;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.modification.IBasicModification;

import java.util.ArrayList;
import java.util.List;

/**
 * An abstract base implementation for ticker form providers
 * 
 *
 */
public abstract class AbstractTickerFormProvider extends AbstractFormProvider<ITickerFormPresenter, IScreenPresenter> implements ITickerFormProvider, IChangeGameStateDelegate {

  /**
   * Not final: it is replaced through setTickerWriteMasterScreen and set to null in
   * stopUpdatingForm.
   */
  protected ITickerWriteMasterScreen tickerWriteMasterScreen;
  protected final String sportstypeId;
  protected final IRubikSportstype sportstype;

  public AbstractTickerFormProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, ITickerWriteMasterScreen tickerWriteMasterScreen) {
    super(sportstypeManager, environment);
    this.tickerWriteMasterScreen = tickerWriteMasterScreen;
    // The sportstype is fixed from the first screen's game, so replacing the screen later does not
    // change it.
    sportstypeId = tickerWriteMasterScreen.getGame().getSportstype();
    sportstype = sportstypeManager.findSportstype(sportstypeId);
  }

  @Override
  public void setTickerWriteMasterScreen(ITickerWriteMasterScreen tickerWriteMasterScreen) {
    this.tickerWriteMasterScreen = tickerWriteMasterScreen;
  }

  @Override
  public void stopUpdatingForm() {
    super.stopUpdatingForm();
    this.tickerWriteMasterScreen = null;
  }

  @Override
  public void onSomethingLoaded() {
  }

  @Override
  public void submit(ISubmitCallback callback) {
    // Any call to submit throws, whatever callback is passed.
    throw new RuntimeException("This form can not be submitted!");
  }

  @Override
  public IGame getGame() {
    // Returns null instead of throwing once stopUpdatingForm has cleared the screen.
    if (tickerWriteMasterScreen != null) {
      return tickerWriteMasterScreen.getGame();
    } else {
      return null;
    }
  }

  /**
   * Shows the given menu as a popover through the form presenter.
   */
  private void showPopover(final DefaultMenuFormProvider defaultMenuFormProvider) {
    withFormPresenter(new CallableWithPresenter<ITickerFormPresenter>() {
      @Override
      public void call(ITickerFormPresenter presenter) {
        presenter.showPopoverForm(defaultMenuFormProvider);
      }
    });

  }

  @Override
  public void triggerRubikAction(IRubikAction rubikAction) {
    // For edit_lineup, an internal value of "home" edits the home lineup, and any other value
    // edits the other team's lineup.
    if (rubikAction.get_id().equals("edit_lineup")) {
      String team = rubikAction.getInternal();
      boolean home = team.equals("home");
      triggerEditLineupForm(home);
    } else if (rubikAction.get_id().equals("timing_pre_menu")) {

      // The pre-game menu has one next entry, the default post-game state, and no history. With
      // that single entry, showGameStateMenu returns a menu rather than null.
      IGameState currentState = sportstype.getGameState(environment, tickerWriteMasterScreen.getGame());

      DefaultMenuFormProvider menu = showGameStateMenu(environment, sportstypeManager, sportstype, currentState, new IGameState[] { new PostGameState(PostGameState.DefaultPostGameState, 1) }, null, this);
      showPopover(menu);
    } else if (rubikAction.get_id().equals("timing_next")) {
      IGameState currentState = sportstype.getGameState(environment, tickerWriteMasterScreen.getGame());
      IGameState[] possibleNextStates = currentState.getNextPossibleStates(environment, tickerWriteMasterScreen.getGame());
      // There are three cases. With no next states, a menu lists only earlier states to roll back
      // to. With exactly one, it is applied at once without a menu. With several, the menu lists
      // the next states and the history.
      if (possibleNextStates.length == 0) {
        IGameState[] stateHistory = sportstype.getStateHistory(environment, tickerWriteMasterScreen.getGame());
        DefaultMenuFormProvider menu = showGameStateMenu(environment, sportstypeManager, sportstype, currentState, null, stateHistory, this);
        showPopover(menu);
      } else if (possibleNextStates.length == 1) {
        IGameState selectedState = possibleNextStates[0];
        IBasicGameStateInfo stateInfo = StateInfoBuilder.makeStateInfoFromGameState(environment, sportstype, selectedState, 0);
        changeGameState(stateInfo, selectedState);
      } else {
        IGameState[] stateHistory = sportstype.getStateHistory(environment, tickerWriteMasterScreen.getGame());
        DefaultMenuFormProvider menu = showGameStateMenu(environment, sportstypeManager, sportstype, currentState, possibleNextStates, stateHistory, this);
        showPopover(menu);
      }
    } else if (rubikAction.get_id().equals("timing_gameover")) {
      IGameState currentState = sportstype.getGameState(environment, tickerWriteMasterScreen.getGame());
      // Applies the first next state that is a PostGameState. If none is offered, nothing happens.
      for (IGameState nextState : currentState.getNextPossibleStates(environment, tickerWriteMasterScreen.getGame())) {
        if (nextState instanceof PostGameState) {
          IBasicGameStateInfo stateInfo = StateInfoBuilder.makeStateInfoFromGameState(environment, sportstype, nextState, 0);
          changeGameState(stateInfo, nextState);
          break;
        }
      }
    } else if (rubikAction.get_id().equals("timing_roll_back")) {
      // Pairs the first entry of the game's own state history with a new TimedRunningState.
      // Nothing happens when the history is null or empty.
      IBasicGameStateInfo[] states = tickerWriteMasterScreen.getGame().getStateHistory();
      if (states != null && states.length > 0) {
        changeGameState(states[0], new TimedRunningState(sportstype, 1, null));
      }
    } else {
      // Unhandled ids run the inherited handling first and are then passed to the master screen as
      // well.
      super.triggerRubikAction(rubikAction);
      /* trigger to tickerWriteMasterScreen flow as well */
      tickerWriteMasterScreen.triggerRubikAction(rubikAction);
    }
  }

  /**
   * Same scan as timing_gameover, but it applies the first TimedRunningState among the next states
   * and does nothing if there is none.
   */
  public void switchToRunningStateIfPossible() {
    IGameState currentState = sportstype.getGameState(environment, tickerWriteMasterScreen.getGame());
    for (IGameState nextState : currentState.getNextPossibleStates(environment, tickerWriteMasterScreen.getGame())) {
      if (nextState instanceof TimedRunningState) {
        IBasicGameStateInfo stateInfo = StateInfoBuilder.makeStateInfoFromGameState(environment, sportstype, nextState, 0);
        changeGameState(stateInfo, nextState);
        break;
      }
    }
  }

  private void triggerEditLineupForm(boolean home) {
    final IPopoverFormProvider provider;

    // The sportstype manager's lineupV2 flag picks between the two lineup providers. Both get this
    // screen, its organization and the home/away flag.
    if (sportstypeManager.lineupV2()) {
      provider = new TeamLineupFormController(sportstypeManager, environment, tickerWriteMasterScreen, tickerWriteMasterScreen.getOrganization(), home);
    } else {
      provider = new EditTeamLineupFormProvider(sportstypeManager, environment, tickerWriteMasterScreen, tickerWriteMasterScreen.getOrganization(), home);
    }
    withFormPresenter(new CallableWithPresenter<ITickerFormPresenter>() {
      @Override
      public void call(ITickerFormPresenter presenter) {
        presenter.showPopoverForm(provider);
      }
    });
  }

  @Override
  public void changeGameState(IBasicGameStateInfo stateInfo, IGameState state) {
    // The target state builds the modifications from the given info, and they are inserted into
    // the game with the screen game's local id. A successful load needs no action. Errors are
    // shown through the screen presenter.
    List<IBasicModification> modifications = state.createModifications(environment, tickerWriteMasterScreen.getGame(), sportstype, stateInfo);
    environment.getGameManager().insertModifications(tickerWriteMasterScreen.getGame().getLocalId(), modifications, new GameListener() {

      @Override
      public void onGameLoad(IGame game) {
      }

      @Override
      public void onError(com.tickaroo.sync.Error error) {
        withPresenter(new DefaultErrorCallableWithPresenter<IScreenPresenter>(error));
      }
    });
  }

  /**
   * Builds a menu of next states and earlier states; either array may be null. Each entry's
   * internal value is its index in the shared currentMenuStates list, so history indexes continue
   * after the next states. Example: 2 next and 3 history states give ids state_0, state_1,
   * prev_state_0..prev_state_2 and internals 0, 1, 2, 3, 4. Returns null when neither array yields
   * an entry.
   */
  public static DefaultMenuFormProvider showGameStateMenu(final IRubikEnvironment environment, IRubikSportstypeManager sportstypeManager, final IRubikSportstype sportstype, IGameState currentState, IGameState[] possibleNextStates,
      IGameState[] stateHistory, final IChangeGameStateDelegate delegate) {

    // The handler below captures this list. Lookup by index works because states are added in the
    // same order as their menu actions.
    final List<IGameState> currentMenuStates = new ArrayList<IGameState>();

    List<DefaultMenuFormProvider.Entry> menuEntries = new ArrayList<DefaultMenuFormProvider.Entry>();

    if (possibleNextStates != null) {
      List<IRubikMenuAction> nextStateMenuEntries = new ArrayList<IRubikMenuAction>();
      for (int stateCnt = 0; stateCnt < possibleNextStates.length; stateCnt++) {
        IGameState possibleNextState = possibleNextStates[stateCnt];
        IRubikMenuAction menuEntry = environment.getApiFactory().createRubikMenuAction();
        menuEntry.set_id("state_" + stateCnt);
        menuEntry.setInternal("" + currentMenuStates.size());
        menuEntry.setIcon(possibleNextState.getIcon());
        menuEntry.setTitle(possibleNextState.getTitle(environment));
        menuEntry.setSubtitle(possibleNextState.getTransitionTitle(environment, currentState));

        nextStateMenuEntries.add(menuEntry);
        currentMenuStates.add(possibleNextState);
      }
      // An empty next-state array adds no group.
      if (nextStateMenuEntries.size() > 0) {
        menuEntries.add(new DefaultMenuFormProvider.Entry(environment.locale().general().gameStateSelectNext(), nextStateMenuEntries.toArray(new IRubikMenuAction[nextStateMenuEntries.size()])));
      }
    }
    List<IRubikMenuAction> prevStateMenuEntries = new ArrayList<IRubikMenuAction>();
    if (stateHistory != null) {

      for (int stateCnt = 0; stateCnt < stateHistory.length; stateCnt++) {
        IGameState prevState = stateHistory[stateCnt];
        IRubikMenuAction menuEntry = environment.getApiFactory().createRubikMenuAction();
        menuEntry.set_id("prev_state_" + stateCnt);
        menuEntry.setInternal("" + currentMenuStates.size());
        menuEntry.setIcon("tik-iconpack://gamestate_rollback.svg");
        menuEntry.setTitle(prevState.getTitle(environment));
        menuEntry.setSubtitle(prevState.getTransitionTitle(environment, currentState));
        prevStateMenuEntries.add(menuEntry);
        currentMenuStates.add(prevState);
      }
    }

    // The history group goes in the main area when it is the only group, and in a collapsible area
    // below a next-state group.
    if (prevStateMenuEntries.size() > 0) {
      FormGroupArea groupArea = FormGroupArea.MainArea;
      if (menuEntries.size() > 0) {
        groupArea = FormGroupArea.CollapsableArea;
      }
      menuEntries.add(new DefaultMenuFormProvider.Entry(environment.locale().general().gameStateSelectPrev(), prevStateMenuEntries.toArray(new IRubikMenuAction[prevStateMenuEntries.size()]), groupArea));

    }

    if (menuEntries.size() > 0) {
      DefaultMenuFormProvider menuFormProvider = new DefaultMenuFormProvider(sportstypeManager, environment, menuEntries.toArray(new DefaultMenuFormProvider.Entry[menuEntries.size()]), new Handler<IRubikMenuAction>() {

        @Override
        public void handle(IRubikMenuAction value) {
          // Turns the internal string back into a list index, then builds fresh state info for
          // that state and hands both to the delegate.
          int idx = Integer.parseInt(value.getInternal());
          IGameState nextState = currentMenuStates.get(idx);
          IBasicGameStateInfo stateInfo = StateInfoBuilder.makeStateInfoFromGameState(environment, sportstype, nextState, 0);

          delegate.changeGameState(stateInfo, nextState);
        }
      });
      return menuFormProvider;
    } else {
      return null;
    }
  }

  public ITickerWriteMasterScreen getTickerWriteMasterScreen() {
    return tickerWriteMasterScreen;
  }
}
