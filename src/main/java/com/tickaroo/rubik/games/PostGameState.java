/*
 * Final game state with no successor. Its recurrence marks a normal end (0), a cancellation (1) or
 * a discontinuation (2). Titles, short titles, showScore and equality all depend on that
 * recurrence. deriveState copies the recurrence from incoming state info and keeps the current one
 * when info is null.
 */
package com.tickaroo.rubik.games;

import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

public class PostGameState extends AbstractGameState {

    /**
     * Recurrence values that select the canceled and discontinued titles; every other value gets
     * the default post titles.
     */
    public static final int CanceledPostGameStateRecurrence = 1;
    public static final int DiscontinuedPostGameStateRecurrence = 2;
    /**
     * Id used by the no-argument constructor.
     */
    public static int DefaultPostGameState = 31;
    private final int id;
    private int recurrence = 0;

    public PostGameState(int id) {
        this.id = id;
    }

    public PostGameState(int id, int recurrence) {
        this.id = id;
        this.recurrence = recurrence;
    }


    public PostGameState() {
        this(DefaultPostGameState);
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getTitle(IRubikEnvironment environment) {
        // Example: recurrence 2 yields gameStateDiscontinued, while recurrence 5 falls to the
        // default branch exactly like 0.
        switch (getRecurrence()) {
            case CanceledPostGameStateRecurrence:
                return environment.locale().general().gameStatePostCanceled();
            case DiscontinuedPostGameStateRecurrence:
                return environment.locale().general().gameStateDiscontinued();
            case 0:
            default:
                return environment.locale().general().gameStatePost();
        }
    }
    @Override
    public String getTransitionTitle(IRubikEnvironment environment, IGameState nextState) {
        return environment.locale().general().gameStateTransitionPostgame();
    }
    @Override
    public int getRecurrence() {
        return this.recurrence;
    }

    @Override
    public String getShortTitle(IRubikEnvironment environment) {
        switch (getRecurrence()) {
            case CanceledPostGameStateRecurrence:
                return environment.locale().general().gameStatePostCanceledShort();
            case DiscontinuedPostGameStateRecurrence:
                return environment.locale().general().gameStateDiscontinuedShort();
            case 0:
            default:
                return environment.locale().general().gameStatePostShort();
        }

    }

    @Override
    public ActiveState getActiveState() {
        return ActiveState.Post;
    }

    @Override
    public IGameState deriveState(IRubikEnvironment environment, IGame game, IBasicGameStateInfo info) {
        // The id always stays this instance's; only the recurrence can change through info.
        int newRecurrence = info != null ? info.getRecurrence() : this.getRecurrence();
        return new PostGameState(this.id, newRecurrence);
    }

    @Override
    public boolean equals(Object o) {
        // Both id and recurrence must match, so a canceled end and a normal end with the same id
        // are different states.
        return (o instanceof PostGameState && this.getRecurrence() == ((PostGameState) o).getRecurrence() && this.getId() == ((PostGameState) o).getId());
    }

    @Override
    public String toString() {
        return "post_" + id;
    }


    @Override
    public int toSortValue() {
        // Default id 31 gives 16252928, so post states sort after running states with smaller ids.
        return id << 19;
    }

    @Override
    public boolean showScore() {
        // The score is hidden only for a canceled game (recurrence 1); a discontinued game still
        // shows it.
        return getRecurrence() != 1;
    }

    @Override
    public boolean creatableEventsAllowed() {
        return false;
    }

    @Override
    public String getIcon() {
        return "tik-iconpack://gamestate_stop.svg";
    }

    @Override
    public IGameState[] getNextPossibleStates(IRubikEnvironment environment, IGame game) {
        // Empty array: no transition leads out of the post-game state.
        return new IGameState[]{};
    }
}
