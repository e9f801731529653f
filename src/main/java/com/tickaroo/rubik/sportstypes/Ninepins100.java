/*
 * Defines the ninepins100 sportstype on BaseNinepins. The constructor only builds and registers
 * game states: pregame leads to a simple main phase linked to two post-game states, plus further
 * post-game states registered alongside. The overrides supply title, icon and id.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.PreGameState;
import com.tickaroo.rubik.games.SimpleRunningState;

/**
 * Creates a sportstype Ninepins with different Gamestates
 */

public class Ninepins100 extends BaseNinepins {

	/**
	 * Ninepins100 Constructor
	 */
	public Ninepins100() {
		// Creates the status of the game
		PostGameState normalPostGamestate = new PostGameState();
		PostGameState postgame30s
		= new PostGameState(PostGameState.DefaultPostGameState, 2);

		PostGameState postgame15s
		= new PostGameState(PostGameState.DefaultPostGameState, 1);

		// The cancelled and interrupted states, like postgame15s, are registered but linked from
		// no running state.
		PostGameState cancelledPostGameState = new PostGameState(3);

		PostGameState interruptedPostGameState = new PostGameState(2);

		// Linked only to normalPostGamestate and postgame30s; the pregame state in turn is linked
		// to this phase.
		SimpleRunningState mainplayphase // The status of the main moves
		= new SimpleRunningState(1, new IGameState[] { normalPostGamestate, postgame30s });

		// Adds the gamesstates into the Ninepins100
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
		return env.locale().general().sportstypeNinepins100();
	}

	@Override
	public String getIcon () {
		return "tik-iconpack://icon_ninepins100.svg";
	}

	@Override
	public String getId () {
		return "ninepins100";
	}
}
