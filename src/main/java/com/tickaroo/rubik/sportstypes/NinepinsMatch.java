/*
 * Provides a per-match sportstype that wraps a parent sportstype. Id, icon and title are read from
 * the parent on each call. The main game state, the substitute count and the score converter
 * belong to the match itself. The constructor builds one framed running state linked to two
 * post-game states and registers none of them with addGameStates. getMainGameState hands out that
 * state.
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

/**
 * Ninepins Match
 *
 */
class NinepinsMatch extends AbstractSportstype implements IRubikIndividualMatchSportstype {
	/**
	 * The sportstype whose identity this match reports; any IRubikSportstype can be passed.
	 */
	private final IRubikSportstype parent;
	private final FramedRunningState mainState;

	NinepinsMatch(IRubikSportstype parent) {
		this.parent = parent;
		PostGameState normalPostGamestate
		= new PostGameState();

		PostGameState postgame30s
		= new PostGameState(PostGameState.DefaultPostGameState, 2);

		// Both post-game states exist only as links of this framed state.
		mainState = new FramedRunningState(0, 1, 8, new IGameState[] { normalPostGamestate, postgame30s });
	}

	@Override
	public String getId () {
		return parent.getId();
	}

	@Override
	public String getIcon () {
		return parent.getIcon();
	}

	@Override
	public String getTitle (IRubikEnvironment env) {
		return parent.getTitle(env);
	}

	@Override
	public int numberOfSubstitutes () {
		return 2;
	}

	/**
	 * Returns a new SimpleMatchScoreConverter bound to this match and the given game on each call,
	 * whatever the parent type.
	 */
	@Override
	public IScoreConverter createScoreConverter (IRubikEnvironment env, IGame game) {
		if (parent instanceof Ninepins120Ko) {
			return new SimpleMatchScoreConverter(env, this, game);
		} else {
			return new SimpleMatchScoreConverter(env, this, game);
		}
	}

	@Override
	public IGameState getMainGameState (IRubikEnvironment env, IGame game) {
		return mainState;
	}

}
