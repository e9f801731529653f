/*
 * Running state for a ninepins knockout game whose follow-up states depend on the live score.
 * getNextPossibleStates computes scores through NinepinsScoreboardBuilder and filters the
 * configured candidates. When the mp1/mp2 values both equal 40 and sp1/sp2 both equal 120, only
 * SuddenVictoryRunningState entries remain; otherwise only the other entries remain. deriveState
 * snapshots that filtered list together with the resolved titles into a new instance, and that
 * instance filters its snapshot again on each later call.
 */
package com.tickaroo.rubik.games;

import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.presenter.NinepinsScoreboardBuilder;
import com.tickaroo.rubik.score.NinepinsScores;
import com.tickaroo.rubik.sportstypes.AbstractSportstype;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

import java.util.ArrayList;
import java.util.List;

public class NinePinsKoRunningState extends AbstractGameState {
    private final int id;
    private final String title;
    private final String shortTitle;
    /**
     * Candidate successors; getNextPossibleStates always returns a filtered copy, never this array
     * itself.
     */
    private final IGameState[] nextGameStates;
    private AbstractSportstype sportstype;


    /**
     * Null titles make getTitle and getShortTitle fall back to the locale's running strings.
     */
    public NinePinsKoRunningState(int id, AbstractSportstype sportstype, IGameState[] nextGameStates) {
        this.id = id;
        this.nextGameStates = nextGameStates;
        this.title = null;
        this.shortTitle = null;
        this.sportstype = sportstype;
    }

    /**
     * Non-null titles given here take precedence over the locale defaults.
     */
    public NinePinsKoRunningState(int id, AbstractSportstype sportstype, String title, String shortTitle, IGameState[] nextGameStates) {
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
    public IGameState[] getNextPossibleStates(IRubikEnvironment environment, IGame game) {

        NinepinsScores scores =
                NinepinsScoreboardBuilder.calculateNinepinsScores(environment, game);

        boolean suddenVictory = false;
        // Example: mp 40/40 with sp 120/120 sets the flag; mp 40/40 with sp 120/118, or mp 38/38
        // with sp 120/120, leaves it false.
        if (scores.mp1 == scores.mp2 && scores.mp1 == 40 && scores.sp1 == scores.sp2 && scores.sp1 == 120)
            suddenVictory = true;

        IGameState[] states = nextGameStates;
        List<IGameState> list = new ArrayList<>();
        // Each candidate is kept only when its being a SuddenVictoryRunningState matches the flag,
        // so the two groups never mix and the candidates' order is preserved.
        for (IGameState state : states) {
            if (suddenVictory && state instanceof SuddenVictoryRunningState) {
                list.add(state);
            } else if (!suddenVictory && !(state instanceof SuddenVictoryRunningState)) {
                list.add(state);
            }
        }

        return list.toArray(new IGameState[list.size()]);


    }

    @Override
    public IGameState deriveState(IRubikEnvironment environment, IGame game, IBasicGameStateInfo info) {
        // Titles are resolved against the environment now, so the derived instance stores fixed
        // strings and skips the locale lookup later.
        return new NinePinsKoRunningState(id, sportstype, this.getTitle(environment), this.getShortTitle(environment), getNextPossibleStates(environment, game));
    }

    @Override
    public boolean equals(Object o) {
        // Only the id counts; titles and successor lists are ignored.
        return o instanceof NinePinsKoRunningState && id == ((NinePinsKoRunningState) o).id;
    }

    @Override
    public String toString() {
        return "running_" + id;
    }

    @Override
    public int toSortValue() {
        // Shifting by 19 bits spaces states by id, for example id 2 gives 1048576.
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
