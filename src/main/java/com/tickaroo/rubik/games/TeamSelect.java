package com.tickaroo.rubik.games;

/**
 * Defines what teams may be selected if this game state is exited to follow
 * states that depend on a team decision.
 */
public enum TeamSelect {
	/**
	 * None allows no team choice, Select allows either team.
	 */
	None, Select, Offense, Defense
}
