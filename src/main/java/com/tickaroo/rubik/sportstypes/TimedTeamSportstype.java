package com.tickaroo.rubik.sportstypes;

/**
 * A base class for sportstypes that are timed and team based.
 */
public abstract class TimedTeamSportstype extends AbstractSportstype {

	@Override
	public OpponentType getOpponentType() {
		return OpponentType.Teams;
	}

	@Override
	public boolean canHaveTournament() {
		return true;
	}

	/**
	 * Marks every subclass as bound to a clock, overriding the untimed default.
	 */
	@Override
	public boolean isTimeLimited() {
		return true;
	}
}
