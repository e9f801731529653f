/*
 * Defines a conference type with two states, running then end, and no events. newGame attaches
 * conference meta info with an empty title. The overrides declare game aggregation as the match
 * type and turn off spectators and the ticker form.
 */
package com.tickaroo.rubik.sportstypes;

import com.google.gwt.core.client.js.JsExport;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.SimpleRunningState;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamemetainfo.ITitleGameMetaInfo;

public class Conference extends AbstractSportstype {

  @JsExport
  public Conference() {
    // We provide simple 2 game states
    PostGameState end =new PostGameState();
    // end is created first because the running state, built inline here, takes it as its only
    // successor.
    addGameStates(new SimpleRunningState(0, end), end);
  }

  @Override
  public String getTitle(IRubikEnvironment environment) {
    return environment.locale().general().sportstypeConference();
  }

  @Override
  public String getId() {
    return "conference";
  }

  @Override
  public String getIcon() {
    return "tik-iconpack://icon_conference.svg";
  }

  @Override
  public IGame newGame(IRubikEnvironment environment) {

    IGame game = super.newGame(environment);
    // The conference meta info is created by its own factory method but handled through the title
    // interface, which is enough for setTitle and the defaults.
    ITitleGameMetaInfo meta = environment.getWriteFactory().createConferenceGameMetaInfo();
    meta.setTitle("");

    setMetaInfoDefaults(meta);
    game.setMetaInfo(meta);

    return game;
  }

  @Override
  public IRubikSportstype.MatchType getMatchType() {
    // GameAggregation is returned here, where Budo returns ScoreInfo.
    return IRubikSportstype.MatchType.GameAggregation;
  }

  @Override
  public boolean canHaveSpectators() {
    return false;
  }

  @Override
  public boolean hasTickerForm() {
    return false;
  }
}
