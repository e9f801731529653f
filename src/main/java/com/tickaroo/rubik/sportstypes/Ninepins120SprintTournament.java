/*
 * Defines the tournament form of sprint ninepins for individual players. Its running state is a
 * FramedNamedRunningState whose six frame names are fixed German literals rather than locale
 * strings. The other states, the title meta info in newGame and the shared NinepinsSprintMatch are
 * set up as in Ninepins120Sprint, and tournament and lineup flags both return false.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikIndividualMatchSportstype;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.FramedNamedRunningState;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.PreGameState;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamemetainfo.ITitleGameMetaInfo;

/**
 * Ninepins(120 throws)
 *
 */
public class Ninepins120SprintTournament extends BaseNinepins {
	/**
	 * Built once in the constructor from this sportstype; getMatchSportstype returns this same
	 * instance each time.
	 */
	private final NinepinsSprintMatch matchSportstype;

	/**
	 * Ninepins120SprintTournament Constructor
	 */
	public Ninepins120SprintTournament() {
		PostGameState game = new PostGameState();
		PostGameState p = new PostGameState(PostGameState.DefaultPostGameState, 2);
		// game and p are linked from the running state; p1 is registered below but linked from
		// nothing.
		PostGameState p1 = new PostGameState(PostGameState.DefaultPostGameState, 1);

		// main running state with one named frame per tournament round
		FramedNamedRunningState running = new FramedNamedRunningState(1,
				new String[] { "1. Runde", "2. Runde", "Achtelfinale", "Viertelfinale", "Halbfinale", "Finale" },
				new IGameState[] { game, p });

		// add gamestates
		this.addGameStates(new PreGameState(running), p1, running, game, p);

		// Created after state registration; the match takes its id, icon and title from this
		// object.
		matchSportstype = new NinepinsSprintMatch(this);

	}

	@Override
	public IGame newGame (final IRubikEnvironment env) {
		// Gives the inherited game fresh title meta info with an empty title, then applies
		// setMetaInfoDefaults before attaching it.
		IGame game = super.newGame(env);
		ITitleGameMetaInfo metaInfo = env.getWriteFactory().createTitleGameMetaInfo();
		metaInfo.setTitle("");
		setMetaInfoDefaults(metaInfo);
		game.setMetaInfo(metaInfo);
		return game;
	}

	@Override
	public String getTitle (IRubikEnvironment env) {
		return env.locale().general().sportstypeNinepinsSprint120Tournament();
	}

	@Override
	public String getId () {
		return "ninepins120_sprint_tournament";
	}

	/**
	 * Shares the icon string with Ninepins120Sprint, so both show the same icon.
	 */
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
