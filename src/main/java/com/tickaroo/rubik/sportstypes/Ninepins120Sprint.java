/*
 * Defines a sprint ninepins sportstype played between individual players. It registers a pregame,
 * a running and three post-game states, and gives new games title meta info. It holds one
 * NinepinsSprintMatch that reports this sportstype's id, icon and title. Tournaments and lineups
 * are switched off.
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

/**
 * Ninepins(120 throws)
 *
 */
public class Ninepins120Sprint extends BaseNinepins {
	/**
	 * Created once in the constructor and returned by getMatchSportstype on every call, so all
	 * callers share one match instance.
	 */
	private final NinepinsSprintMatch matchSportstype;

	/**
	 * Ninepins120Sprint Constructor
	 */
	public Ninepins120Sprint() {
		PostGameState game = new PostGameState();
		// Of these, game and p are linked from the running state; p1 is only registered.
		PostGameState p = new PostGameState(PostGameState.DefaultPostGameState, 2);
		PostGameState p1 = new PostGameState(PostGameState.DefaultPostGameState, 1);

		// main running state of the game
		SimpleRunningState running = new SimpleRunningState(1, new IGameState[] { game, p });

		// add gamestates
		this.addGameStates(new PreGameState(running), p1, running, game, p);

		// Built after the states are registered and given this, so the match delegates id, icon
		// and title back here.
		matchSportstype = new NinepinsSprintMatch(this);

	}

	@Override
	public IGame newGame (final IRubikEnvironment env) {
		IGame game = super.newGame(env);
		ITitleGameMetaInfo metaInfo = env.getWriteFactory().createTitleGameMetaInfo();
		metaInfo.setTitle("");
		setMetaInfoDefaults(metaInfo);
		game.setMetaInfo(metaInfo);
		return game;
	}

	@Override
	public String getTitle (IRubikEnvironment env) {
		return env.locale().general().sportstypeNinepinsSprint120();
	}

	@Override
	public String getId () {
		return "ninepins120_sprint";
	}

	@Override
	public String getIcon () {
		return "tik-iconpack://icon_ninepins120_sprint.svg";
	}

	@Override
	public boolean canHaveTournament () {
		return false;
	}

	@Override
	public boolean canHaveLineup () {
		return false;
	}

	@Override
	public IRubikSportstype.OpponentType getOpponentType () {
		return IRubikSportstype.OpponentType.Players;
	}

	@Override
	public IRubikIndividualMatchSportstype getMatchSportstype () {
		return matchSportstype;
	}
}
