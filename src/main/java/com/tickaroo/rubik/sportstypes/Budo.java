/*
 * Defines martial arts as a sport between individual players, with games built from scored
 * matches. The constructor builds a pre-game state, a running state and several post-game states.
 * It then creates one BudoMatch, passing this as its parent, and getMatchSportstype hands out that
 * match type. newGame attaches title meta info with an empty title.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikIndividualMatchSportstype;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.PreGameState;
import com.tickaroo.rubik.games.SimpleRunningState;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamemetainfo.ITitleGameMetaInfo;

public class Budo extends AbstractSportstype {

  /**
   * This field is created once in the constructor and returned as the same instance on every
   * getMatchSportstype call.
   */
  private final BudoMatch matchSportstype;

  public Budo() {
    // Game States
    PostGameState  gameState = new PostGameState();
    // draw and abandoned share DefaultPostGameState but differ in the second argument. liveGame is
    // built with a single argument 2 and is registered without being a successor of runningState.
    PostGameState draw =new PostGameState(PostGameState.DefaultPostGameState,2);
    PostGameState abandoned =new PostGameState(PostGameState.DefaultPostGameState,1);
    PostGameState liveGame =new PostGameState(2);
    // Only gameState and draw are passed as successors of the running state.
    SimpleRunningState runningState = new SimpleRunningState(1, new IGameState[]{gameState, draw});

    PreGameState preGameState = new PreGameState(runningState);

    addGameStates(preGameState,abandoned, runningState, liveGame, gameState, draw);

    // This is passed in before the constructor finishes. The BudoMatch constructor only stores it
    // and builds its own state, and makes no calls back into it.
    matchSportstype = new BudoMatch(this);
  }

  @Override
  public String getId() {
    return "budo";
  }

  @Override
  public String getTitle(IRubikEnvironment environment) {
    return environment.locale().general().sportstypeBudo();
  }

  @Override
  public String getIcon() {
    return "tik-iconpack://icon_martial_arts.svg";
  }

  @Override
  public IGame newGame(IRubikEnvironment environment) {
    IGame game = super.newGame(environment);

    ITitleGameMetaInfo meta = environment.getWriteFactory().createTitleGameMetaInfo();
    meta.setTitle("");
    setMetaInfoDefaults(meta);

    game.setMetaInfo(meta);

    return game;
  }

  @Override
  public boolean canHaveMatches() {
    return true;
  }

  @Override
  public IRubikSportstype.MatchType getMatchType() {
    // ScoreInfo sits alongside canHaveMatches returning true and the match type supplied above.
    return IRubikSportstype.MatchType.ScoreInfo;
  }

  @Override
  public IRubikSportstype.OpponentType getOpponentType() {
    return IRubikSportstype.OpponentType.Players;
  }

  @Override
  public IRubikIndividualMatchSportstype getMatchSportstype() {
    return matchSportstype;
  }
}
