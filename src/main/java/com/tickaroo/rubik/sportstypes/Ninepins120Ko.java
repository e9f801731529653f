/*
 * Defines the knockout variant of ninepins120. The pregame state leads to a NinePinsKoRunningState
 * that links to two sudden-victory running states and two post-game states. Each sudden-victory
 * state links only to the normal post-game state. Nine states are registered in all, including
 * unlinked interrupted, cancelled and postgame15s states.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.NinePinsKoRunningState;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.PreGameState;
import com.tickaroo.rubik.games.SuddenVictoryRunningState;

/**
 * Ninepins120Ko
 */
public class Ninepins120Ko extends BaseNinepins {

	/**
	 * Creates ninepins120Ko with new Game status with this.addGameStates
	 */
	public Ninepins120Ko() {
		PostGameState normalPostGamestate
				= new PostGameState();

		PostGameState postgame30s
				= new PostGameState(PostGameState.DefaultPostGameState, 2);

		PostGameState postgame15s
				= new PostGameState(PostGameState.DefaultPostGameState, 1);

		PostGameState cancelledPostGameState = new PostGameState(3);

		PostGameState interruptedPostGameState = new PostGameState(2);

		// Both sudden-victory states are built before the main state because it takes them in its
		// array; they differ only in their two integer arguments.
		SuddenVictoryRunningState mainplayphase66 = new SuddenVictoryRunningState(66, 2, normalPostGamestate);
		SuddenVictoryRunningState mainplayphase67 = new SuddenVictoryRunningState(67, 3, normalPostGamestate);
		// The main state also receives this sportstype.
		NinePinsKoRunningState mainState = new NinePinsKoRunningState(1, this, new IGameState[] { mainplayphase66,mainplayphase67,
				normalPostGamestate, postgame30s });

		this.addGameStates(new PreGameState(mainState),
				postgame15s,
				mainState,
				mainplayphase66,
				mainplayphase67, interruptedPostGameState,
				cancelledPostGameState,
				normalPostGamestate,
				postgame30s);

	}

	@Override
	public String getTitle (IRubikEnvironment env) {
		return env.locale().general().sportstypeNinepins120Ko();
	}

	/**
	 * Returns the same icon string as Ninepins120.
	 */
	@Override
	public String getIcon () {
		return "tik-iconpack://icon_ninepins120.svg";
	}

	@Override
	public String getId () {
		return "ninepins120ko";
	}

}
