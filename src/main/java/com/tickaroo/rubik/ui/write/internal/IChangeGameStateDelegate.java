package com.tickaroo.rubik.ui.write.internal;

import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

/**
 * Delegate notified when the game state has changed.
 * 
 */
public interface IChangeGameStateDelegate {

    /**
     * Receives the chosen state both as state info and as the game state it was built from.
     */
    void changeGameState(IBasicGameStateInfo stateInfo, IGameState state);

}
