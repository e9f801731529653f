/*
 * Defines the ninepins120 sportstype on BaseNinepins. It registers the same seven-state set as
 * Ninepins100, a pregame, a simple main phase and five post-game states. Only the title, icon and
 * id differ.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.PreGameState;
import com.tickaroo.rubik.games.SimpleRunningState;

/**
 * Ninepins(120 throws)
 *
 */
public class Ninepins120 extends BaseNinepins {

	/**
	 * Creates NinePins with different game States with this.addGameStates
	 */
	public Ninepins120() {
		PostGameState normalPostGamestate
		= new PostGameState();

		PostGameState postgame30s
		= new PostGameState(PostGameState.DefaultPostGameState, 2);

		PostGameState postgame15s
		= new PostGameState(PostGameState.DefaultPostGameState, 1);

		// Cancelled and interrupted post-game states are registered below but linked from no
		// running state, like postgame15s.
		PostGameState cancelledPostGameState = new PostGameState(3);

		PostGameState interruptedPostGameState = new PostGameState(2);

		// The main phase links only to the normal and postgame30s states.
		SimpleRunningState mainplayphase // The status for the main moves
		= new SimpleRunningState(1, new IGameState[] { normalPostGamestate, postgame30s });

		// Adds the gamesstates in Ninepins
		this.addGameStates(new PreGameState(mainplayphase),
				postgame15s,
				mainplayphase,
				interruptedPostGameState,
				cancelledPostGameState,
				normalPostGamestate,
				postgame30s);
	}

	@Override
	public String getTitle (IRubikEnvironment env) {
		return env.locale().general().sportstypeNinepins120();
	}

	@Override
	public String getIcon () {
		return "tik-iconpack://icon_ninepins120.svg";
	}

	@Override
	public String getId () {
		return "ninepins120";
	}
}
