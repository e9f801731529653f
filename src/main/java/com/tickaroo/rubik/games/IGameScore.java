/*
 * Describes a kind of score: its type, editability, recurrence range, per-recurrence id and title,
 * and linked game state.
 */
package com.tickaroo.rubik.games;

import com.tickaroo.rubik.IRubikEnvironment;

public interface IGameScore {

	Type getType();

	boolean isEditable();

	int getMinRecurrence();

	int getMaxRecurrence();

	String getId(int recurrence);

	IGameState getAssociatedGameState();

	String getTitle(IRubikEnvironment env, int recurrence);

	enum Type {
		PlayByPlayScore, GameStateScore, MainScore, ExtraScore;
	}

}
