/*
 * Running state that repeats from recurrence 1 up to the number of supplied names and titles each
 * recurrence by its name. Deriving creates new instances that share the id, bounds, names and
 * following states. Next states are the following recurrence, while one remains, placed ahead of
 * the shared following states.
 */
package com.tickaroo.rubik.games;

import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

public class FramedNamedRunningState extends AbstractGameState {

	protected final int id;
	protected final int min;
	protected final int max;
	protected final IGameState[] followingGameStates;
	protected int recurrence;
	private String[] gameStateNames;

	public FramedNamedRunningState(int id, String[] gameStateNames, IGameState[] followingGameStates) {
		this.id = id;
		this.min = 1;
		// Bounds are fixed at 1..names.length, so recurrence n uses gameStateNames[n-1].
		this.max = gameStateNames.length;
		this.followingGameStates = followingGameStates;
		recurrence = 1;
		this.gameStateNames = gameStateNames;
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

	protected FramedNamedRunningState(FramedNamedRunningState other, int recurrence) {
		this.id = other.getId();
		this.min = other.getMin();
		this.max = other.getMax();
		this.followingGameStates = other.getFollowingGameStates();
		this.recurrence = recurrence;
		this.gameStateNames = other.gameStateNames;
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
		// With names {"A","B"}, recurrence 2 gives "B"; a recurrence above the name count throws
		// ArrayIndexOutOfBoundsException.
		return gameStateNames[recurrence - 1];
	}

	@Override
	public String getShortTitle(IRubikEnvironment env) {
		return gameStateNames[recurrence - 1];
	}

	@Override
	public ActiveState getActiveState() {
		return ActiveState.Running;
	}

	@Override
	public IGameState[] getNextPossibleStates(IRubikEnvironment env, IGame game) {
		// With three names at recurrence 2, the result is recurrence 3 followed by the following
		// states; at recurrence 3 only the following states are returned.
		if (recurrence < min) {
			throw new RuntimeException("Can not get next states on not derived arrays");
		} else if (recurrence < max) {
			return Helpers.concat(new IGameState[] { deriveState(recurrence + 1) }, followingGameStates);
		} else {
			return followingGameStates;
		}
	}

	public IGameState deriveState(int recurrence) {
		return new FramedNamedRunningState(this, recurrence);
	}

	@Override
	public IGameState deriveState(IRubikEnvironment env, IGame game, IBasicGameStateInfo stateInfo) {
		if (stateInfo.getGamestate() == id) {
			// A stored recurrence of 0 is read as 1.
			return new FramedNamedRunningState(this, stateInfo.getRecurrence() == 0 ? 1 : stateInfo.getRecurrence());
		} else {
			IGameState[] newFollowingGameStates = new IGameState[followingGameStates.length];
			for (int i = 0; i < followingGameStates.length; i++) {
				newFollowingGameStates[i] = followingGameStates[i].deriveState(env, game, stateInfo);
			}
			// For another id, the following states derive recursively from the same info, and a
			// new instance at recurrence 1 holds them.
			return new FramedNamedRunningState(this.id, gameStateNames, newFollowingGameStates);
		}
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof FramedNamedRunningState && this.recurrence == ((FramedNamedRunningState) o).recurrence && this.id == ((FramedNamedRunningState) o).id;
	}

	@Override
	public String toString() {
		return "frame_name_" + id + "_" + recurrence;
	}

	@Override
	public int toSortValue() {
		// Places the id from bit 19 and the recurrence from bit 14, so states sort by id and then
		// by recurrence while recurrence stays below 32.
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
