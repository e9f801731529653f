/*
 * Describes a single editable main score with id "main" whose recurrence range is exactly 1 to 1;
 * getId and getTitle ignore their recurrence argument.
 */
package com.tickaroo.rubik.games;

import com.tickaroo.rubik.IRubikEnvironment;

public class SingleEditableMainScore implements IGameScore {

	@Override
	public String getId(int recurrence) {
		return "main";
	}

	@Override
	public String getTitle(IRubikEnvironment environment,int recurrence) {
		return environment.locale().general().gameScoreMain();
	}

	@Override
	public Type getType() {
		return Type.MainScore;
	}

	@Override
	public int getMinRecurrence() {
		return 1;
	}

	@Override
	public int getMaxRecurrence() {
		return 1;
	}

	@Override
	public boolean isEditable() {
		return true;
	}

	@Override
	public IGameState getAssociatedGameState() {
		// Not tied to any game state.
		return null;
	}

}
