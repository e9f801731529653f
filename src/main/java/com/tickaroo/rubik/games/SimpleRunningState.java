/*
 * General running state with an id, optional fixed titles and a fixed array of successor states.
 * Null titles fall back to the locale's running strings. deriveState rebuilds the state with its
 * titles resolved and each successor derived against the game and info, except PostGameState
 * entries, which are kept as they are.
 */
package com.tickaroo.rubik.games;

import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

public class SimpleRunningState extends AbstractGameState {

	private final int id;
	/**
	 * Single-successor constructors wrap the state in a one-element array.
	 */
	private final IGameState[] nextGameStates;
	private final String title;
	private final String shortTitle;

	public SimpleRunningState(int id, IGameState nextGameState) {
		this.id = id;
		this.nextGameStates = new IGameState[] { nextGameState};
		this.title = null;
		this.shortTitle = null;
	}
	
	public SimpleRunningState(int id, IGameState[] nextGameStates) {
		this.id = id;
		this.nextGameStates = nextGameStates;
		this.title = null;
		this.shortTitle = null;
	}
	
	public SimpleRunningState(int id, String title, String shortTitle, IGameState nextGameState) {
		this.id = id;
		this.title = title;
		this.shortTitle = shortTitle;
		this.nextGameStates = new IGameState[] {nextGameState};
	}
	
	public SimpleRunningState(int id, String title, String shortTitle, IGameState[] nextGameStates) {
		this.id = id;
		this.title = title;
		this.shortTitle = shortTitle;
		this.nextGameStates = nextGameStates;
	}

	@Override
	public int getId() {
		return id;
	}

	@Override
	public String getTitle(IRubikEnvironment environment) {
		if (title != null)
			return title;
		return environment.locale().general().gameStateRunning();
	}

	@Override
	public String getShortTitle(IRubikEnvironment environment) {
		if (shortTitle != null)
			return shortTitle;
		return environment.locale().general().gameStateRunningShort();
	}

	@Override
	public ActiveState getActiveState() {
		return ActiveState.Running;
	}

	@Override
	public IGameState[] getNextPossibleStates(IRubikEnvironment environemnt,
            IGame game) {
		// Returns the stored array itself, so writes by a caller change this state's successors.
		return nextGameStates;
	}

	@Override
	public IGameState deriveState(IRubikEnvironment environment, IGame game, IBasicGameStateInfo info) {
		// The new array matches the old one position for position, so the successors' order is
		// kept.
		IGameState[] states = new IGameState[nextGameStates.length];
		for (int i = 0; i < nextGameStates.length; ++i)
			if (nextGameStates[i] instanceof PostGameState)
				states[i] = nextGameStates[i];
			else
				states[i] = nextGameStates[i].deriveState(environment, game, info);
		// Titles are resolved now, so the derived state keeps fixed strings.
		return new SimpleRunningState(id, getTitle(environment), getShortTitle(environment), states);
	}

	@Override
	public boolean equals(Object o) {
		// Only the id is compared, so a RankedRunningState, which has id 1, also equals a
		// SimpleRunningState with id 1.
		return o instanceof SimpleRunningState && id == ((SimpleRunningState) o).id;
	}

	@Override
	public String toString() {
		return "running_" + id;
	}

	@Override
	public int toSortValue() {
		// Example: id 3 gives 1572864, matching the 19-bit spacing used by the other states.
		return id << 19;
	}

    @Override
    public boolean creatableEventsAllowed() {
        return true;
    }

	@Override
	public String getIcon() {
		return "tik-iconpack://gamestate_ratio.svg";
	}

	@Override
	public int getRecurrence() {
		return 0;
	}
}
