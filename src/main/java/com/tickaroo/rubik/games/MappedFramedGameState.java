/*
 * Game state with its own id that forwards titles, icon, activity, equality, sort value and
 * transition title to a wrapped framed state. Deriving it maps its own id onto the wrapped state's
 * recurrence, so it stands for one specific frame.
 */
package com.tickaroo.rubik.games;

import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

public class MappedFramedGameState extends AbstractGameState {

	private final int id;
	private final FramedRunningState mappedState;

	public MappedFramedGameState(int id, FramedRunningState mappedState) {
		this.id = id;
		this.mappedState = mappedState;
	}

	@Override
	public int getId() {
		return this.id;
	}

	@Override
	public String getIcon() {
		return mappedState.getIcon();
	}

	@Override
	public int getRecurrence() {
		return mappedState.getRecurrence();
	}

	@Override
	public String getTitle(IRubikEnvironment env) {
		return mappedState.getTitle(env);
	}

	@Override
	public String getShortTitle(IRubikEnvironment env) {
		return mappedState.getShortTitle(env);
	}

	@Override
	public String getTransitionTitle(IRubikEnvironment env, IGameState gameState) {
		return mappedState.getTransitionTitle(env, gameState);
	}

	@Override
	public ActiveState getActiveState() {
		return mappedState.getActiveState();
	}

	@Override
	public IGameState deriveState(IRubikEnvironment env, IGame game, IBasicGameStateInfo stateInfo) {
		IBasicGameStateInfo mappedGameStateInfo = env.getWriteFactory().createBasicGameStateInfo();
		mappedGameStateInfo.setGamestate(mappedState.getId());
		// The own id becomes the recurrence and the given state info is ignored; for example, id 3
		// wrapping frame state 10 derives frame 10 at recurrence 3, which returns a
		// FramedRunningState rather than this wrapper.
		mappedGameStateInfo.setRecurrence(getId());
		return mappedState.deriveState(env, game, mappedGameStateInfo);
	}

	@Override
	public boolean creatableEventsAllowed() {
		return mappedState.creatableEventsAllowed();
	}

	@Override
	public boolean equals(Object o) {
		// Compares through the wrapped state, so a mapped state equals a frame state with the same
		// id and recurrence as the wrapped one.
		return mappedState.equals(o);
	}

	@Override
	public String toString() {
		return mappedState.toString();
	}

	@Override
	public int toSortValue() {
		return mappedState.toSortValue();
	}

	@Override
	public IGameState[] getNextPossibleStates(IRubikEnvironment env, IGame game) {
		//the mapped framed game state has no next possible states
		return new IGameState[0];
	}

}
