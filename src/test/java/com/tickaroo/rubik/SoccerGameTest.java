/*
 * Drives a soccer game from creation to the final whistle the way the write screens do. Every
 * change goes through env.apply, which takes the current game (null for a new one) and a list of
 * modifications and returns the next game. The field game is reassigned after each apply, so later
 * steps always read the latest state. createGame runs before each test and builds a pre-game game
 * with named teams; moveTo advances the state, goal posts or edits goal events, and scoreboard
 * renders the result for the assertions. A last test builds baseball games the same way and checks
 * their hit and error counts.
 */
package com.tickaroo.rubik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.apimodel.IMultiScoreboard;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.TimedRunningState;
import com.tickaroo.rubik.games.events.GoalGameEvent;
import com.tickaroo.rubik.games.events.ICreatableEvent;
import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.rubik.presenter.ScoreboardBuilder;
import com.tickaroo.rubik.presenter.StateInfoBuilder;
import com.tickaroo.rubik.sportstypes.Baseball;
import com.tickaroo.rubik.sportstypes.Soccer;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;
import com.tickaroo.sync.Game;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.ITeam;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.ICreateGameModification;
import com.tickaroo.sync.scoreinfo.IBaseballScoreInfo;

import org.junit.Before;
import org.junit.Test;

import java.util.Collections;

/**
 * A soccer game as the write screens drive it: created from the sportstype's new game, its state
 * moved on through the sportstype's states, goals posted through the sportstype's game events, and
 * the scoreboard built from the result.
 */
public class SoccerGameTest {

    /**
     * JUnit 4 makes a new instance for each test, so each test gets its own environment and game.
     */
    private final TestRubikEnvironment env = new TestRubikEnvironment();
    private final Soccer soccer = new RubikFactory().soccer;
    private Game game;

    @Before
    public void createGame() {
        // newGame serves only as a template: its meta info here and its options on the create line
        // are copied into the modification, and that game itself is never applied.
        ITeamGameMetaInfo metaInfo = (ITeamGameMetaInfo) soccer.newGame(env).getMetaInfo();
        metaInfo.setHomeTeam(team("Home FC"));
        metaInfo.setAwayTeam(team("Away SV"));
        ICreateGameModification create = env.getWriteFactory().createCreateGameModification();
        // A fresh GUID for each run gives each created game its own id.
        create.set_id(UniqueIdGenerator.generateGUID(env));
        create.setSportstype(soccer.getId());
        create.setMetaInfo(metaInfo);
        create.setOptions(soccer.newGame(env).getOptions());
        // Applying with null as the current game builds the game from the single create
        // modification alone.
        game = env.apply(null, Collections.<IBasicModification>singletonList(create));
    }

    private ITeam team(String name) {
        ITeam team = env.getWriteFactory().createTeam();
        // The id and the name are both set to the given text, so "Home FC" comes back as opponent
        // 1's title in the first test.
        team.set_id(name);
        team.setName(name);
        return team;
    }

    /**
     * The "timing_next" action choosing the first offered state, until the "timing_gameover"
     * action finds a post game state of the wanted kind among the next states.
     */
    private void moveTo(Class<? extends IGameState> kind) {
        // Ten transitions at most, so a state machine that never offers kind ends in the
        // AssertionError below instead of looping forever.
        for (int step = 0; step < 10; step++) {
            IGameState[] next = soccer.getGameState(env, game).getNextPossibleStates(env, game);
            // The first offered state is the default, and any later state of kind replaces it, so
            // if several match, the last one wins.
            IGameState chosen = next[0];
            for (IGameState state : next) {
                if (kind.isInstance(state)) {
                    chosen = state;
                }
            }
            // The chosen state's modifications carry a state info built from that state, and game
            // is replaced so the next round asks the newly entered state for its successors.
            game = env.apply(game, chosen.createModifications(env, game, soccer,
                    StateInfoBuilder.makeStateInfoFromGameState(env, soccer, chosen, 0)));
            if (kind.isInstance(chosen)) {
                return;
            }
        }
        throw new AssertionError("never reached " + kind.getSimpleName());
    }

    /** Posts a goal, or edits the given one, as the event form submits it. */
    private IEvent goal(boolean home, IEvent existing) {
        IGameEvent goal = null;
        // Keeps the last creatable event whose first event is a GoalGameEvent; assertNotNull fails
        // the test if soccer offers none.
        for (ICreatableEvent creatable : soccer.getCreatableEvents(env, game)) {
            if (creatable.getEvents()[0] instanceof GoalGameEvent) {
                goal = creatable.getEvents()[0];
            }
        }
        assertNotNull(goal);
        IEvent event = env.getWriteFactory().createEvent();
        // An edit reuses the existing event's local id, so the result replaces that goal rather
        // than adding another; a new goal gets a fresh GUID.
        event.setLocalId(existing != null ? existing.getLocalId() : UniqueIdGenerator.generateGUID(env));
        // The event is stamped with the game's current state, so goals posted after moveTo carry
        // the running state.
        event.setStateInfo(StateInfoBuilder.makeCurrentGameStateInfoFromGame(env, soccer, game));
        IBasicEventInfo info = env.getWriteFactory().createBasicEventInfo();
        info.setIsHomeTeam(home);
        info.setEventType(goal.getId());
        event.setEventInfo(info);
        // The returned event is the one built here, and a later call can pass it back as existing
        // to edit it.
        game = env.apply(game, goal.createModifications(env, game, event, existing));
        return event;
    }

    private IMultiScoreboard scoreboard() {
        return (IMultiScoreboard) ScoreboardBuilder.buildScoreboard(env, soccer, new RenderingOptionsBuilder().build(), game);
    }

    @Test
    public void gameRunsFromKickOffThroughGoalsToTheFinalWhistle() {
        assertEquals(ActiveState.Pre, soccer.getGameState(env, game).getActiveState());
        assertEquals("Home FC", scoreboard().getOpponent1().getTitle());

        moveTo(TimedRunningState.class);
        assertEquals(ActiveState.Running, soccer.getGameState(env, game).getActiveState());

        // Two home goals make 2:0. Moving the second goal to the away side makes 1:1, and one more
        // away goal makes 1:2, which the final asserts as away score "2" with the away team
        // winning.
        goal(true, null);
        IEvent second = goal(true, null);
        assertEquals("2", scoreboard().getMainScores()[0].getScore1());
        assertEquals("0", scoreboard().getMainScores()[0].getScore2());

        // the second goal was the away team's: the edit moves it over
        goal(false, second);
        assertEquals("1", scoreboard().getMainScores()[0].getScore1());
        assertEquals("1", scoreboard().getMainScores()[0].getScore2());
        goal(false, null);

        moveTo(PostGameState.class);
        assertEquals(ActiveState.Post, soccer.getGameState(env, game).getActiveState());
        IMultiScoreboard end = scoreboard();
        assertEquals("2", end.getMainScores()[0].getScore2());
        assertTrue(end.getOpponent2().getIsWinner());
        assertFalse(end.getOpponent1().getIsWinner());
    }

    @Test
    public void kickOffRolledBackAndGivenAgainAddsNoSecondMatchStart() {
        moveTo(TimedRunningState.class);
        // The write screen's roll back returns to the first state of the game's history.
        game = env.apply(game, soccer.getGameState(env, game).createModifications(env, game, soccer, game.getStateHistory()[0]));
        assertEquals(ActiveState.Pre, soccer.getGameState(env, game).getActiveState());
        moveTo(TimedRunningState.class);

        // Counts the events of type 2. The game is kicked off twice, and the test expects exactly
        // one such event.
        int matchStarts = 0;
        for (IEvent event : game.getEvents()) {
            if (event.getEventInfo() != null && event.getEventInfo().getEventType() == 2) {
                matchStarts++;
            }
        }
        assertEquals(1, matchStarts);
    }

    @Test
    public void firstHitOrErrorOfABaseballGameStartsItsCount() {
        Baseball baseball = new RubikFactory().baseball;
        // Each event type gets a freshly created game, so counts from the first round do not carry
        // into the second.
        for (int eventType : new int[]{150, 250}) {
            ICreateGameModification create = env.getWriteFactory().createCreateGameModification();
            create.set_id(UniqueIdGenerator.generateGUID(env));
            create.setSportstype(baseball.getId());
            create.setMetaInfo(baseball.newGame(env).getMetaInfo());
            Game baseballGame = env.apply(null, Collections.<IBasicModification>singletonList(create));

            IEvent event = env.getWriteFactory().createEvent();
            event.setLocalId(UniqueIdGenerator.generateGUID(env));
            IBasicEventInfo info = env.getWriteFactory().createBasicEventInfo();
            info.setIsHomeTeam(true);
            event.setEventInfo(info);
            // null as the existing event makes this a new event of the looked-up type.
            baseballGame = env.apply(baseballGame, baseball.getGameEventById(env, eventType).createModifications(env, baseballGame, event, null));

            IBaseballScoreInfo score = (IBaseballScoreInfo) baseballGame.getScoreInfo();
            assertNotNull(score);
            // Type 150 is expected to add one home hit and no error, and 250 one home error and no
            // hit. Asserting both fields each round checks that neither event changes the other
            // count.
            assertEquals(eventType == 150 ? 1 : 0, score.getHomeHits());
            assertEquals(eventType == 250 ? 1 : 0, score.getHomeErrors());
        }
    }
}
