/*
 * Options for which players to pick: none, by side (offense, defense, home, away), or relative to
 * the current selection.
 */
package com.tickaroo.rubik.games;

public enum PlayerSelect {
	None, Offense, Defense, Home, Away,
	SelectedOnly, SelectedPreferred, NotSelectedOnly, NotSelectedPreferred
}
