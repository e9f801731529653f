/*
 * Framed running state whose titles come from baseball locale strings for the current recurrence,
 * reusing the frame logic for next states and sort order.
 */
package com.tickaroo.rubik.games;

import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

public class BaseballRunningState extends FramedRunningState {

	public BaseballRunningState(int id, int min, int max, IGameState[] followingGameStates) {
		super(id, min, max, followingGameStates);
	}

	/**
	 * Takes id, bounds and following states from other, with the given recurrence.
	 */
	protected BaseballRunningState(BaseballRunningState other, int recurrence) {
		super(other, recurrence);
	}

	@Override
	public String getTitle(IRubikEnvironment env) {
		return env.locale().general().gameStateBaseball(getRecurrence());
	}

	@Override
	public String getShortTitle(IRubikEnvironment env) {
		return env.locale().general().gameStateBaseballShort(getRecurrence());
	}

	@Override
	public ActiveState getActiveState() {
		return ActiveState.Running;
	}

	@Override
	public IGameState deriveState(int recurrence) {
		// Overrides the parent's copy so that derived next states stay baseball states with
		// baseball titles.
		return new BaseballRunningState(this, recurrence);
	}

	@Override
	public IGameState deriveState(IRubikEnvironment env, IGame game, IBasicGameStateInfo stateInfo) {
		// A matching id returns a copy at the stored recurrence, with 0 treated as 1; otherwise
		// each following state derives from the same info, and a new state at recurrence 1 wraps
		// the results.
		if (stateInfo.getGamestate() == getId()) {
			return new BaseballRunningState(this, stateInfo.getRecurrence() == 0 ? 1 : stateInfo.getRecurrence());
		} else {
			IGameState[] tmpGFollowingameStates = getFollowingGameStates();
			IGameState[] newFollowingGameStates = new IGameState[tmpGFollowingameStates.length];
			for (int i = 0; i < tmpGFollowingameStates.length; i++) {
				newFollowingGameStates[i] = tmpGFollowingameStates[i].deriveState(env, game, stateInfo);
			}
			return new BaseballRunningState(getId(), getMin(), getMax(), newFollowingGameStates);
		}
	}

	@Override
	public boolean equals(Object o) {
		// Equal only to another BaseballRunningState with the same id and recurrence.
		return o instanceof BaseballRunningState && getRecurrence() == ((BaseballRunningState) o).getRecurrence() && getId() == ((BaseballRunningState) o).getId();
	}

	@Override
	public String toString() {
		return "inning_" + getId() + "_" + getRecurrence();
	}

	@Override
	public boolean creatableEventsAllowed() {
		return true;
	}

	@Override
	public String getIcon() {
		return "tik-iconpack://gamestate_play.svg";
	}

}
