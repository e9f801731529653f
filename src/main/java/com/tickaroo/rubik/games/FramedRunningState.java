/*
 * Running state numbered by recurrence within caller-given bounds min..max, with frame titles from
 * the locale. Deriving produces new instances that share the id, bounds and following states. Next
 * states offer the next recurrence, while below max, ahead of the following states.
 */
package com.tickaroo.rubik.games;

import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

public class FramedRunningState extends AbstractGameState {

	protected final int id;
	protected final int min;
	protected final int max;
	protected final IGameState[] followingGameStates;
	protected int recurrence;

	/**
	 * New instances start at recurrence 1 whatever min is.
	 */
	public FramedRunningState(int id, int min, int max, IGameState... followingGameStates) {
		this.id = id;
		this.min = min;
		this.max = max;
		this.followingGameStates = followingGameStates;
		recurrence = 1;
	}

	protected IGameState[] getFollowingGameStates() {
		return followingGameStates;
	}

	public int getMin() {
		return min;
	}

	public int getMax() {
		return max;
	}

	/**
	 * The following-state array is shared with other, not copied.
	 */
	protected FramedRunningState(FramedRunningState other, int recurrence) {
		this.id = other.getId();
		this.min = other.getMin();
		this.max = other.getMax();
		this.followingGameStates = other.getFollowingGameStates();
		this.recurrence = recurrence;
	}

	@Override
	public int getId() {
		return id;
	}

	@Override
	public int getRecurrence() {
		return recurrence;
	}

	@Override
	public String getTitle(IRubikEnvironment env) {
		return env.locale().general().gameStateFrame(recurrence);
	}

	@Override
	public String getShortTitle(IRubikEnvironment env) {
		return env.locale().general().gameStateFrameShort(recurrence);
	}

	@Override
	public ActiveState getActiveState() {
		return ActiveState.Running;
	}

	@Override
	public IGameState[] getNextPossibleStates(IRubikEnvironment env, IGame game) {
		// A recurrence below min throws; with min 1 and max 3 at recurrence 3, only the following
		// states are returned.
		if (recurrence < min) {
			throw new RuntimeException("Can not get next states on not derived arrays");
		} else if (recurrence < max) {
			return Helpers.concat(new IGameState[] { deriveState(recurrence + 1) }, followingGameStates);
		} else {
			return followingGameStates;
		}
	}

	public IGameState deriveState(int recurrence) {
		return new FramedRunningState(this, recurrence);
	}

	@Override
	public IGameState deriveState(IRubikEnvironment env, IGame game, IBasicGameStateInfo stateInfo) {
		if (stateInfo.getGamestate() == id) {
			// The same id copies this state at the stored recurrence, with 0 read as 1; other ids
			// rebuild the following states from the same info at recurrence 1.
			return new FramedRunningState(this, stateInfo.getRecurrence() == 0 ? 1 : stateInfo.getRecurrence());
		} else {
			IGameState[] newFollowingGameStates = new IGameState[followingGameStates.length];
			for (int i = 0; i < followingGameStates.length; i++) {
				newFollowingGameStates[i] = followingGameStates[i].deriveState(env, game, stateInfo);
			}
			return new FramedRunningState(this.id, this.min, this.max, newFollowingGameStates);
		}
	}

	@Override
	public boolean equals(Object o) {
		// Min, max and following states are ignored: only id and recurrence decide equality, and
		// subclass instances also pass the instanceof check.
		return o instanceof FramedRunningState && this.recurrence == ((FramedRunningState) o).recurrence && this.id == ((FramedRunningState) o).id;
	}

	@Override
	public String toString() {
		return "frame_" + id + "_" + recurrence;
	}

	@Override
	public int toSortValue() {
		// Example: id 2 and recurrence 3 give 1048576 | 49152 = 1097728.
		return this.id << 19 | this.recurrence << 14;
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
