/*
 * Initial state before play, fixed at id 0, recurrence 0 and sort value 0, with the score hidden.
 * Its only successor is the configured starting state, derived against the current game each time
 * next states are requested. deriveState returns a new PreGameState wrapping the starting state
 * derived from the given info. Any two PreGameState instances are equal.
 */
package com.tickaroo.rubik.games;

import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

public class PreGameState extends AbstractGameState {

    /**
     * State play begins in; it is always passed through deriveState before being exposed.
     */
    private final IGameState startingGameState;

    public PreGameState(IGameState startingGameState) {
        this.startingGameState = startingGameState;
    }


    @Override
    public int getId() {
        return 0;
    }

    @Override
    public ActiveState getActiveState() {
        return ActiveState.Pre;
    }

    @Override
    public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().gameStatePre();
    }

    @Override
    public String getShortTitle(IRubikEnvironment environment) {
        return environment.locale().general().gameStatePreShort();
    }


    @Override
    public String getTransitionTitle(IRubikEnvironment environment, IGameState nextState) {
        return environment.locale().general().gameStateTransitionPregame();
    }
    @Override
    public IGameState[] getNextPossibleStates(IRubikEnvironment environment, IGame game) {
        // The successor is derived afresh on every call rather than returned as stored, so it
        // reflects the game as it is now.
        return new IGameState[]{startingGameState.deriveState(environment, game)};
    }

    @Override
    public IGameState deriveState(IRubikEnvironment environment, IGame game, IBasicGameStateInfo info) {
        // The info goes to the starting state; this state itself has nothing to derive.
        return new PreGameState(startingGameState.deriveState(environment, game, info));
    }

    @Override
    public int getRecurrence() {
        return 0;
    }

    @Override
    public String toString() {
        return "pre_0";
    }

    @Override
    public boolean showScore() {
        return false;
    }

    @Override
    public int toSortValue() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // Matches any PreGameState regardless of its starting state.
        return (o instanceof PreGameState);
    }

    @Override
    public boolean creatableEventsAllowed() {
        return false;
    }

    @Override
    public String getIcon() {
        return "tik-iconpack://gamestate_stop.svg";
    }
}
