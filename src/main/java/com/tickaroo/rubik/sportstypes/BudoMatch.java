/*
 * Provides the per-match sport type behind Budo. Identity (id, icon and title) is taken from the
 * parent passed in. The match has one framed running state that ends in a single end state, and
 * scores are converted by a SimpleMatchScoreConverter built for each call.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikIndividualMatchSportstype;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.FramedRunningState;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.rules.IScoreConverter;
import com.tickaroo.rubik.rules.SimpleMatchScoreConverter;
import com.tickaroo.sync.IGame;

public class BudoMatch extends AbstractSportstype implements IRubikIndividualMatchSportstype {

  /**
   * Every identity method delegates to parent, so a match reports the same id, icon and title as
   * the sport it belongs to.
   */
  private final IRubikSportstype parent;
  /**
   * This state is never registered through addGameStates and is only reachable through
   * getMainGameState.
   */
  private final FramedRunningState mainState;

  protected BudoMatch(IRubikSportstype parent) {
    this.parent = parent;

    PostGameState endState = new PostGameState();

    // The end state is the running state's only successor.
    mainState = new FramedRunningState(0, 1, 1, new IGameState[]{endState});
  }

  @Override
  public String getId() {
    return parent.getId();
  }

  @Override
  public String getIcon() {
    return parent.getIcon();
  }

  @Override
  public String getTitle(IRubikEnvironment environment) {
    return parent.getTitle(environment);
  }

  @Override
  public IScoreConverter createScoreConverter(IRubikEnvironment environment, IGame game) {
    // Each call creates a new converter bound to this match type and the given game.
    return new SimpleMatchScoreConverter(environment, this, game);
  }

  @Override
  public IGameState getMainGameState(IRubikEnvironment env, IGame game) {
    // The same state is returned whatever environment and game are passed.
    return mainState;
  }

  @Override
  public int numberOfSubstitutes() {
    // Matches allow no substitutes.
    return 0;
  }
}
