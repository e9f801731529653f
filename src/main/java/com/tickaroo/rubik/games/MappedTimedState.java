/*
 * Wraps a TimedRunningState so it can appear under another game-state id, recurrence and break
 * flag. Titles, icon, active state, next states, sort value, equality and text are all forwarded
 * to the wrapped state, and only getId reports the mapped id. The mapping takes effect in
 * deriveState. It builds a fresh time-based state info carrying the wrapped state's id plus this
 * wrapper's recurrence and break flag, copies clock data from the incoming info when that info is
 * time-based, and hands the result to the wrapped state to derive from.
 */
package com.tickaroo.rubik.games;

import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.ITimeBasedGameStateInfo;

public class MappedTimedState extends AbstractGameState {

    /**
     * Wrapped state that supplies all behaviour except the id reported by getId.
     */
    private final TimedRunningState state;
    private final boolean isBreak;
    /**
     * Mapped id returned by getId; derived state info carries the wrapped state's own id instead.
     */
    private final int gamestate;
    private final int recurrence;

    public MappedTimedState(TimedRunningState state, int gamestate, int recurrence, boolean isBreak) {
        this.state = state;
        this.isBreak = isBreak;
        this.gamestate = gamestate;
        this.recurrence = recurrence;
    }

    @Override
    public int getId() {
        return gamestate;
    }


    @Override
    public String getIcon() {
        return state.getIcon();
    }

    @Override
    public String getTitle(IRubikEnvironment environment) {
        return state.getTitle(environment);
    }

    @Override
    public String getShortTitle(IRubikEnvironment environment) {
        return state.getShortTitle(environment);
    }

    @Override
    public String getTransitionTitle(IRubikEnvironment environment, IGameState nextState) {
        return state.getTransitionTitle(environment, nextState);
    }

    @Override
    public ActiveState getActiveState() {
        return state.getActiveState();
    }

    @Override
    public IGameState[] getNextPossibleStates(IRubikEnvironment environment,
                                              IGame game) {
        return state.getNextPossibleStates(environment, game);
    }

    @Override
    public IGameState deriveState(IRubikEnvironment environment, IGame game, IBasicGameStateInfo info) {

        // The info is built from scratch, so the wrapped state sees its own id and this wrapper's
        // recurrence and break flag rather than whatever the caller passed in.
        ITimeBasedGameStateInfo mappedInfo = environment.getWriteFactory().createTimeBasedGameStateInfo();
        mappedInfo.setGamestate(state.getId());
        mappedInfo.setRecurrence(recurrence);
        mappedInfo.setIsBreak(this.isBreak);

        // when the actual game-state info is also time-based, take over the actual game times
        ITimeBasedGameStateInfo timeInfo = Helpers.nativeCast(environment, info,
                ITimeBasedGameStateInfo.class);
        // When info is not time-based, nativeCast yields null here and the minute and check fields
        // keep the factory's defaults.
        if (timeInfo != null) {
            mappedInfo.setMinute(timeInfo.getMinute());
            mappedInfo.setCheckSeconds(timeInfo.getCheckSeconds());
            mappedInfo.setCheckTime(timeInfo.getCheckTime());
        }

        // The result is what the wrapped state derives, not a new MappedTimedState, so the mapped
        // id is not carried into the derived state.
        return state.deriveState(environment, game, mappedInfo);
    }

    @Override
    public boolean creatableEventsAllowed() {
        return state.creatableEventsAllowed();
    }

    @Override
    public boolean equals(Object o) {
        // Equality is decided entirely by the wrapped state's equals against o.
        return state.equals(o);
    }

    @Override
    public String toString() {
        return state.toString();
    }

    @Override
    public int toSortValue() {
        return state.toSortValue();
    }

    @Override
    public int getRecurrence() {
        // Reports 0 regardless of the stored recurrence, which is only used when deriveState fills
        // the mapped info.
        return 0;
    }
}
