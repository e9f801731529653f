package com.tickaroo.rubik.games;

import com.tickaroo.rubik.IRubikEnvironment;

/**
 * Describes one group of a lineup, identified by id, with player-count limits.
 */
public interface IGameLineupBlock {

	/**
	 * returns name of init block
	 */
	String getId();

	/**
	 * returns minimum number of players neccessary in this block
	 */
	int getMinPlayers();

	/**
	 * returns likely/normal number of players neccessary in this block
	 */
	int getLikelyPlayers();

	/**
	 * returns maximum number of players neccessary in this block
	 */
	int getMaxPlayers();

	/*
	* locale
	* */
	String getName(IRubikEnvironment env);

}
