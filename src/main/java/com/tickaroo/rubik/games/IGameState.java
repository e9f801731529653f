package com.tickaroo.rubik.games;

import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IMatch;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.modification.IBasicModification;

import java.util.List;

public interface IGameState {

	/**
	 * Returns the id of this gameState
	 */
	int getId();

	/**
	 * Returns the number of recurrence.
	 */
	int getRecurrence();

	/**
	 * Returns the localized title of this gameState
	 */
	String getTitle(IRubikEnvironment env);

	/**
	 * A short version of the title used for example in the game header with limited space
	 */
	String getShortTitle(IRubikEnvironment env);

	ActiveState getActiveState();

	/**
	 * May throw when the state has not been derived to a valid recurrence.
	 */
	IGameState[] getNextPossibleStates(IRubikEnvironment env, IGame game);

	IGameState deriveState(IRubikEnvironment env, IGame game);

	IGameState deriveState(IRubikEnvironment env, IGame game, IEvent event);

	IGameState deriveState(IRubikEnvironment env, IGame game, IMatch match);

	IGameState deriveState(IRubikEnvironment env, IGame game, IBasicGameStateInfo stateInfo);

	boolean creatableEventsAllowed();

	boolean gameOverLikely();

	/**
	 * The gameState determines if the score could be shown.
	 */
	boolean showScore();

	/**
	 * Integer key used to order game states.
	 */
	int toSortValue();

	/**
	 * returns the transition title, used to show the transition from one gameState to another
	 */
	String getTransitionTitle(IRubikEnvironment env, IGameState gameState);

	/**
	 * Returns the modifications needed to move the game to newStateInfo.
	 */
	List<IBasicModification> createModifications(IRubikEnvironment env, IGame game, IRubikSportstype sportstype, IBasicGameStateInfo newStateInfo);

	String getIcon();

}
