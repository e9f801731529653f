/*
 * Form provider that owns a game: GameStateFormFieldController reads the game here and reports the
 * chosen states through changeGameState.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

public interface ITickerGameFormProvider {

    IGame getGame();

    void changeGameState(IBasicGameStateInfo selectedGameState, IGameState gameState);

    void triggerRubikAction(IRubikAction action);

}
