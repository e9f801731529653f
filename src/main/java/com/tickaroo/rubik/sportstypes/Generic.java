/*
 * Registers the catch-all sportstype and exposes it to JavaScript through the GWT JsType and
 * JsExport annotations. It has no game events or lineup. New games get a title meta info instead
 * of team meta info, and hasTickerForm reports false.
 */
package com.tickaroo.rubik.sportstypes;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.SimpleRunningState;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamemetainfo.ITitleGameMetaInfo;

/**
 * The most generic sportstype: a single running state followed by the post game state.
 */
@JsType
public class Generic extends AbstractSportstype {

    @Override
    public String getId() {
        return "generic";
    }

    /**
     * The exported constructor lets JavaScript code create this sportstype directly.
     */
    @JsExport
    public Generic() {
        PostGameState postGame = new PostGameState();
        // The post-game state is built first because the running state takes it as a constructor
        // argument.
        SimpleRunningState running = new SimpleRunningState(0, postGame);
        addGameStates(running, postGame);
    }

    @Override
    public IGame newGame(IRubikEnvironment environment) {
        IGame game = super.newGame(environment);

        ITitleGameMetaInfo metaInfo = environment.getWriteFactory().createTitleGameMetaInfo();
        // The title is set before setMetaInfoDefaults runs, and then the meta info is attached to
        // the game.
        metaInfo.setTitle("");
        setMetaInfoDefaults(metaInfo);
        game.setMetaInfo(metaInfo);

        return game;
    }

    @Override
    public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().sportstypeGeneric();
    }

    @Override
    public String getIcon() {
        return "tik-iconpack://icon_generic_icon.svg";
    }

    @Override
    public boolean hasTickerForm() {
        return false;
    }
}
