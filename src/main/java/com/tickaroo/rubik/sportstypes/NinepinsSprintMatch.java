/*
 * Provides the per-match sportstype used by both sprint ninepins types, shaped like NinepinsMatch.
 * Id, icon and title are delegated to the parent. It differs in the framed state's third argument,
 * 2 instead of 8, in having no substitutes, and in scoring through
 * Ninepins120SprintScoreConverter.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikIndividualMatchSportstype;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.FramedRunningState;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.rules.IScoreConverter;
import com.tickaroo.rubik.rules.Ninepins120SprintScoreConverter;
import com.tickaroo.sync.IGame;

/**
 * Ninepins Sprint Match
 *
 */
public class NinepinsSprintMatch extends AbstractSportstype implements IRubikIndividualMatchSportstype {
	private final IRubikSportstype parent;
	private final FramedRunningState mainState;

	/**
	 * Package-private although the class is public, so only sportstypes in this package construct
	 * it; both sprint types pass themselves.
	 */
	NinepinsSprintMatch(IRubikSportstype parent) {
		this.parent = parent;
		PostGameState normalPostGamestate
		= new PostGameState();

		PostGameState postgame30s
		= new PostGameState(PostGameState.DefaultPostGameState, 2);

		mainState = new FramedRunningState(0, 1, 2, new IGameState[] { normalPostGamestate, postgame30s });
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
		return 0;
	}

	@Override
	public IScoreConverter createScoreConverter (IRubikEnvironment env, IGame game) {
		// Each call returns a new Ninepins120SprintScoreConverter tied to this match and the given
		// game.
		return new Ninepins120SprintScoreConverter(env, this, game);
	}

	@Override
	public IGameState getMainGameState (IRubikEnvironment env, IGame game) {
		// The same state object is returned for every game, whatever is passed in.
		return mainState;
	}

}
