/*
 * Running state for ranked games whose id is always 1 and whose stages are the game states listed
 * in the game's IRankedScoreInfo, told apart by recurrence. getGamestate finds the stage with a
 * given recurrence, and the other methods build on it. getNextPossibleStates offers the stage with
 * the next recurrence if it exists, otherwise the configured follow-up state. Both deriveState
 * overloads choose the recurrence from the game's current state info and rebuild from the matching
 * stage, using the stage name as title.
 */
package com.tickaroo.rubik.games;

import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.IRankedGameStateInfo;
import com.tickaroo.sync.scoreinfo.IBasicScoreInfo;
import com.tickaroo.sync.scoreinfo.IRankedScoreInfo;

public class RankedRunningState extends SimpleRunningState {


    private boolean isRanked = false;
    private int recurrence = 0;
    /**
     * Follow-up state kept here so every new RankedRunningState built below can pass it on.
     */
    private IGameState nextGameState;


    public RankedRunningState(int recurrence, String title, String shortTitle, IGameState nextGameState) {
        // Every ranked stage shares id 1; only the recurrence differs.
        super(1, title, shortTitle, nextGameState);
        this.nextGameState = nextGameState;
        this.recurrence = recurrence;
    }

    public RankedRunningState(int recurrence, IGameState nextGameState) {
        this(recurrence, null, null, nextGameState);
    }

    @Override
    public int getRecurrence() {
        return this.recurrence;
    }

    @Override
    public String getTitle(IRubikEnvironment environment) {
        return super.getTitle(environment);
    }

    @Override
    public String getShortTitle(IRubikEnvironment environment) {
        return super.getShortTitle(environment);
    }

    @Override
    public ActiveState getActiveState() {
        return ActiveState.Running;
    }

    /**
     * Returns null when the score info's type is not exactly IRankedScoreInfo or when no listed
     * stage has the requested recurrence; the first match wins on duplicates.
     */
    private IRankedGameStateInfo getGamestate(IRubikEnvironment environment, IGame g, int recurrence) {
        IBasicScoreInfo s = g.getScoreInfo();
        if (environment.typeOf(s) == IRankedScoreInfo.class) {
            for (IRankedGameStateInfo st : ((IRankedScoreInfo) s).getGameStates()) {
                if (st.getRecurrence() == recurrence)
                    return st;
            }
        }
        return null;
    }

    private IRankedGameStateInfo getNextGamestate(IRubikEnvironment environment, IGame g) {
        // Example: a state at recurrence 2 looks for the stage with recurrence 3.
        IRankedGameStateInfo st = getGamestate(environment, g, recurrence + 1);

        return st != null ? st : null;
    }

    @Override
    public IGameState[] getNextPossibleStates(IRubikEnvironment environment, IGame g) {
        IRankedGameStateInfo st = getNextGamestate(environment, g);
        // The stage name is used for both title and short title; without a further stage the game
        // moves to nextGameState.
        return st != null ? new IGameState[]{new RankedRunningState(st.getRecurrence(), st.getName(), st.getName(), nextGameState)}
                : new IGameState[]{nextGameState};

    }

    @Override
    public IGameState deriveState(IRubikEnvironment environment, IGame g) {
        // The game's recurrence is used only while the game is in this state's id; otherwise the
        // first stage is used. Example: state 1 at recurrence 3 gives stage 3, while state 0 gives
        // stage 1.
        int r = g.getStateInfo().getGamestate() == getId() ? g.getStateInfo().getRecurrence() : 1;
        IRankedGameStateInfo st = getGamestate(environment, g, r);
        // Without a matching stage the result is recurrence 1 with empty titles; empty strings are
        // not null, so the superclass returns them instead of the locale defaults.
        return st != null ? new RankedRunningState(st.getRecurrence(), st.getName(), st.getName(), nextGameState) : new RankedRunningState(1, "", "", nextGameState);
    }

    @Override
    public IGameState deriveState(IRubikEnvironment environment, IGame g, IBasicGameStateInfo info) {
        // the passed state info is not used; the state is looked up from the game's score info
        int r = g.getStateInfo().getGamestate() == getId() ? g.getStateInfo().getRecurrence() : 1;
        IRankedGameStateInfo st = getGamestate(environment, g, r);
        return st != null ? new RankedRunningState(st.getRecurrence(), st.getName(), st.getName(), nextGameState) : new RankedRunningState(1, "", "", nextGameState);
    }

    @Override
    public boolean equals(Object o) {
        // Only the recurrence is compared, since all ranked stages share id 1.
        return o instanceof RankedRunningState && this.getRecurrence() == ((RankedRunningState) o).getRecurrence();
    }

    @Override
    public int toSortValue() {
        // Every ranked stage has sort value 0, so sorting does not order stages.
        return 0;
    }

    @Override
    public boolean creatableEventsAllowed() {
        return false;
    }

    @Override
    public String getIcon() {
        return null;
    }

}
