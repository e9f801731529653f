/*
 * Builds the game-state info object that describes a game's current state, taking the state either
 * from the game itself or from a state and seconds count supplied by the caller. For time-limited
 * sports, both methods fill a time-based info with state id, recurrence, break flag, minute,
 * elapsed seconds and a check timestamp. Other sports get a basic info holding only the id and the
 * recurrence. Both kinds of object come from the environment's write factory.
 */
package com.tickaroo.rubik.presenter;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.TimedRunningState;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.ITimeBasedGameStateInfo;

public class StateInfoBuilder {

	
	public static IBasicGameStateInfo makeCurrentGameStateInfoFromGame(IRubikEnvironment env, IRubikSportstype sportstype, IGame game) {
		final IGameState gameState = sportstype.getGameState(env, game);
		if (sportstype.isTimeLimited()) {
			ITimeBasedGameStateInfo stateInfo = env.getWriteFactory().createTimeBasedGameStateInfo();
			int checkSeconds = 0;
			// checkSeconds and the break flag are only derived when the state is a running timed
			// state and the game's stored info is time-based, because the elapsed seconds are
			// computed from that stored info; otherwise seconds stay 0 and the break flag is not
			// set here.
			if (gameState instanceof TimedRunningState && env.typeOf(game.getStateInfo()) == ITimeBasedGameStateInfo.class) {
				ITimeBasedGameStateInfo timeBasedGameState = (ITimeBasedGameStateInfo)game.getStateInfo();
				TimedRunningState timedRunningState = (TimedRunningState)gameState; 
				checkSeconds = StateBuilder.calculateCurrentSecondsWithinCurrentRecurrence(timeBasedGameState, timedRunningState);
				stateInfo.setIsBreak(timedRunningState.isBreak());				
			}
			stateInfo.setGamestate(gameState.getId());
			stateInfo.setRecurrence(gameState.getRecurrence());
			// Integer division gives whole minutes, e.g. 125 seconds gives minute 2.
			stateInfo.setMinute(checkSeconds / 60);
			stateInfo.setCheckSeconds(checkSeconds);
			stateInfo.setCheckTime(Helpers.now());
			return stateInfo;
		} else {
			IBasicGameStateInfo basicStateInfo = env.getWriteFactory().createBasicGameStateInfo();
			basicStateInfo.setGamestate(gameState.getId());
			basicStateInfo.setRecurrence(gameState.getRecurrence());
			return basicStateInfo;
		}
	}
	
	/**
	 * Unlike the method above, the caller supplies the elapsed seconds, and the break flag is set
	 * for any TimedRunningState without looking at the game's stored info.
	 */
	public static IBasicGameStateInfo makeStateInfoFromGameState(IRubikEnvironment env, IRubikSportstype sportstype, IGameState state, int checkSeconds) {
		if (sportstype.isTimeLimited()) {
			ITimeBasedGameStateInfo stateInfo = env.getWriteFactory().createTimeBasedGameStateInfo();
			stateInfo.setGamestate(state.getId());
			stateInfo.setRecurrence(state.getRecurrence());
			if (state instanceof TimedRunningState) {
				TimedRunningState timedState = (TimedRunningState) state;
				stateInfo.setIsBreak(timedState.isBreak());				
			}
			stateInfo.setMinute(checkSeconds / 60);
			stateInfo.setCheckSeconds(checkSeconds);
			stateInfo.setCheckTime(Helpers.now());
			return stateInfo;
		} else {
			IBasicGameStateInfo basicStateInfo = env.getWriteFactory().createBasicGameStateInfo();
			basicStateInfo.setGamestate(state.getId());
			basicStateInfo.setRecurrence(state.getRecurrence());
			return basicStateInfo;
		}
	}
	
}
