/*
 * Defines the news-ticker sportstype: one running state linked to a single post-game state, a
 * newGame that attaches title meta info, and flags that turn off spectators and the ticker form.
 */
package com.tickaroo.rubik.sportstypes;

import com.google.gwt.core.client.js.JsExport;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.SimpleRunningState;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamemetainfo.ITitleGameMetaInfo;

/**
 * Sportstype for news tickers
 */
public class News extends AbstractSportstype {

	/**
	 * JsExport makes this constructor callable from JavaScript in GWT builds.
	 */
	@JsExport
	public News() {
		super();
		PostGameState postGameState = new PostGameState();
		// add gamestates
		this.addGameStates(new SimpleRunningState(0, postGameState), postGameState);

	}

	/**
	 * Starts from the inherited game, then attaches fresh title meta info from the write factory,
	 * given an empty title and afterwards the shared defaults from setMetaInfoDefaults.
	 */
	@Override
	public IGame newGame (IRubikEnvironment env) {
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
		return "tik-iconpack://icon_news_icon_old.svg";
	}

	@Override
	public String getId () {
		return "news";
	}

	@Override
	public String getTitle (IRubikEnvironment env) {
		return env.locale().general().sportstypeNews();
	}

}
