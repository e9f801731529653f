/*
 * Defines a minimal blog type. It has a running state that ends in a post-game state, with no
 * pre-game state and no events. newGame attaches title meta info with an empty title, and the flag
 * overrides turn off the ticker form, spectators and video clips.
 */
package com.tickaroo.rubik.sportstypes;

import com.google.gwt.core.client.js.JsExport;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.SimpleRunningState;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamemetainfo.ITitleGameMetaInfo;

public class Blog extends AbstractSportstype {

  /**
   * GWT's JsExport makes this constructor callable from JavaScript.
   */
  @JsExport
  public Blog() {
    final PostGameState postGame =new PostGameState();
    // postGame is created first because the running state takes it as its single successor.
    SimpleRunningState runningState = new SimpleRunningState(0, postGame);
    addGameStates(runningState, postGame);
  }

  @Override
  public IGame newGame(IRubikEnvironment environment) {
    IGame game = super.newGame(environment);

    ITitleGameMetaInfo meta = environment.getWriteFactory().createTitleGameMetaInfo();
    // The title is set to empty before the defaults are applied.
    meta.setTitle("");
    setMetaInfoDefaults(meta);

    game.setMetaInfo(meta);

    return game;
  }

  @Override
  public String getTitle(IRubikEnvironment environment) {
    // The title is a fixed string rather than a localized one read from the environment's locale.
    return "Blog";
  }

  @Override
  public boolean hasTickerForm() {
    return false;
  }

  @Override
  public boolean canHaveSpectators() {
    return false;
  }

  @Override
  public String getId() {
    return "blog";
  }

  @Override
  public boolean isVideoClipEnabled() {
    return false;
  }

  @Override
  public String getIcon() {
    return "tik-iconpack://icon_blog.svg";
  }
}
