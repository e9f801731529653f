/*
 * Defines the beta news-ticker sportstype. Its states, meta info and disabled spectators and
 * ticker form are set up as in News; only the icon, the id "news_beta" and the localized title
 * differ.
 */
package com.tickaroo.rubik.sportstypes;

import com.google.gwt.core.client.js.JsExport;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.SimpleRunningState;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamemetainfo.ITitleGameMetaInfo;

/**
 * Sportstype for news tickers (beta)
 */
public class NewsBeta extends AbstractSportstype {

	@JsExport
	public NewsBeta() {
		super();
		// The post-game state is both linked from the running state and registered itself, so
		// exactly two states are registered.
		PostGameState postGameState = new PostGameState();
		// add gamestates
		this.addGameStates(new SimpleRunningState(0, postGameState), postGameState);

	}

	@Override
	public IGame newGame (IRubikEnvironment env) {
		// Title meta info is set to an empty title before setMetaInfoDefaults runs and is then
		// attached to the inherited game.
		IGame result = super.newGame(env);
		ITitleGameMetaInfo metaInfo = env.getWriteFactory().createTitleGameMetaInfo();
		metaInfo.setTitle("");
		this.setMetaInfoDefaults(metaInfo);
		result.setMetaInfo(metaInfo);
		return result;

	}

	@Override
	public boolean canHaveSpectators () {
		return false;
	}

	@Override
	public boolean hasTickerForm () {
		return false;
	}

	@Override
	public String getIcon () {
		return "tik-iconpack://icon_news_icon.svg";
	}

	@Override
	public String getId () {
		return "news_beta";
	}

	@Override
	public String getTitle (IRubikEnvironment env) {
		return env.locale().general().sportstypeNewsBeta();
	}

}
