/*
 * Integer ids for game states, held as named constants.
 */
package com.tickaroo.rubik.games;

public abstract class GameStateType {

	/* games */
	public static final int NinePinsKoRunning = 1;

	public static final int SuddenVictoryTwoGames = 66, SuddenVictoryThreeGames = 67;
}
