/*
 * Drives ModificationApplier through a fresh game built from a CreateGame modification and checks
 * what each kind of modification leaves in the game: its events, game state and state history,
 * scores, individual matches and the version counter. Every test starts from the game made in
 * createGame, at version 1. In the tests that check it, each successful apply raises the version
 * by one, and the assertions follow that count step by step. The last test checks that a change
 * aimed at something absent throws IllegalArgumentException and leaves the version as it was.
 */
package com.tickaroo.sync;

import com.tickaroo.sync.eventinfo.IBasicEventInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.modification.BasicModification;
import com.tickaroo.sync.modification.ICreateGameModification;
import com.tickaroo.sync.modification.ICreateMatchModification;
import com.tickaroo.sync.modification.IDeleteEventModification;
import com.tickaroo.sync.modification.IReplaceGameScoreInfoIndividualMatchLineupModification;
import com.tickaroo.sync.modification.IUpdateEventHeadlineModification;
import com.tickaroo.sync.modification.IUpdateGameScoreInfoModification;
import com.tickaroo.sync.modification.IUpdateGameStateModification;
import com.tickaroo.sync.modification.IUpsertEventInfoModification;
import com.tickaroo.sync.scoreinfo.IIndividualMatchesScoreInfo;
import com.tickaroo.sync.scoreinfo.ITeamGameScoreInfo;
import com.tickaroo.sync.scoreinfo.ITennisMatchScoreInfo;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class ModificationApplierTest {

    /**
     * One factory instance serves every test and creates both the modifications and the info
     * objects they carry.
     */
    private final JNIObjectFactory f = JNIObjectFactory.instance();
    /**
     * Rebuilt before every test by createGame, so no test sees another test's events, state or
     * version.
     */
    private Game game;

    @Before
    public void createGame() {
        ICreateGameModification create = f.createCreateGameModification();
        create.setSportstype("soccer");
        // A null target makes the applier build a new game; CreateGame is the only modification
        // the tests apply to null with success.
        game = apply(null, create);
    }

    private Game apply(Game target, Object mod) {
        // Every test applies under the ticker id "g1", which the first test reads back from the
        // game; the cast means each factory object passed in must be a BasicModification.
        return ModificationApplier.apply("g1", target, (BasicModification) mod);
    }

    /**
     * createdAt is set on the modification, not on the event info, and the first test shows that
     * only the first upsert of an event id keeps it.
     */
    private IUpsertEventInfoModification upsert(String eventId, String title, int createdAt) {
        IUpsertEventInfoModification m = f.createUpsertEventInfoModification();
        m.setEventLocalId(eventId);
        m.setCreatedAt(createdAt);
        IBasicEventInfo info = f.createBasicEventInfo();
        info.setTitle(title);
        m.setEventInfo(info);
        return m;
    }

    private IUpdateGameStateModification state(int gamestate) {
        IUpdateGameStateModification m = f.createUpdateGameStateModification();
        IBasicGameStateInfo s = f.createBasicGameStateInfo();
        s.setGamestate(gamestate);
        m.setStateInfo(s);
        return m;
    }

    @Test
    public void upsertCreatesTheEventOnceThenUpdatesIt() {
        assertEquals("g1", game.getTickerId());
        assertEquals(1, game.getVersion());

        // The first upsert of e1 creates the event: the game goes from 1 to 2 and the new event
        // takes version 2. Its sort key is asserted as createdAt 1000 written as 16 hex digits
        // (1000 = 0x3e8).
        apply(game, upsert("e1", "Anpfiff", 1000));
        IEvent event = game.getEvents()[0];
        assertEquals(1000, event.getCreatedAt());
        assertEquals("00000000000003e8", event.getSort());
        assertEquals(2, event.getVersion());

        // The same event id again updates in place. There is still one event, with the new title,
        // and createdAt stays 1000 though 2000 was sent. Game and event both move to version 3.
        apply(game, upsert("e1", "Anpfiff!", 2000));
        assertEquals(1, game.getEvents().length);
        assertEquals("Anpfiff!", game.getEvents()[0].getEventInfo().getTitle());
        assertEquals(1000, game.getEvents()[0].getCreatedAt());
        assertEquals(3, game.getVersion());
        assertEquals(3, game.getEvents()[0].getVersion());
    }

    @Test
    public void stateChangePushesTheHistoryAndGoingBackPopsIt() {
        // A new game has gamestate 0 and reports its state info as not set.
        assertEquals(0, game.getStateInfo().getGamestate());
        assertFalse(game.getStateInfoSet());
        apply(game, state(1));
        apply(game, state(2));
        // After 0 → 1 → 2 the history holds the earlier states newest first: [1, 0].
        assertEquals(2, game.getStateInfo().getGamestate());
        assertEquals(1, game.getStateHistory()[0].getGamestate());
        assertEquals(0, game.getStateHistory()[1].getGamestate());

        // Going back to 1, the head of the history, pops that entry instead of pushing 2, which
        // leaves one entry and marks the state info as set.
        apply(game, state(1));
        assertEquals(1, game.getStateInfo().getGamestate());
        assertEquals(1, game.getStateHistory().length);
        assertTrue(game.getStateInfoSet());
    }

    @Test
    public void scoreAndDeletion() {
        IUpdateGameScoreInfoModification score = f.createUpdateGameScoreInfoModification();
        ITeamGameScoreInfo info = f.createTeamGameScoreInfo();
        info.setHomeScore(2);
        score.setScoreInfo(info);
        // Version trace for this test: the score takes it from 1 to 2, the upsert to 3, the delete
        // to 4.
        apply(game, score);
        assertEquals(2, ((ITeamGameScoreInfo) game.getScoreInfo()).getHomeScore());

        apply(game, upsert("e1", "Tor", 1000));
        IDeleteEventModification delete = f.createDeleteEventModification();
        delete.setEventLocalId("e1");
        delete.setLocalStatus(TikConstants.TikModelLocalStatusStatusDeleted);
        // Deletion keeps the event in the list and stores the local status carried by the delete,
        // read back as 100.
        apply(game, delete);
        assertEquals(100, game.getEvents()[0].getLocalStatus());
        assertEquals(4, game.getVersion());
    }

    @Test
    public void theFirstIndividualMatchOpensTheGamesMatchList() {
        IReplaceGameScoreInfoIndividualMatchLineupModification lineup = f.createReplaceGameScoreInfoIndividualMatchLineupModification();
        lineup.setMatchLocalId("m1");
        lineup.setIsHome(true);
        // The game has no individual-match score info before this apply; the lineup for m1 creates
        // it with m1 as its first match.
        apply(game, lineup);
        assertEquals("m1", ((IIndividualMatchesScoreInfo) game.getScoreInfo()).getMatches()[0].getLocalId());
    }

    @Test
    public void aMatchOfATennisTeamGameKeepsTennisScores() {
        ICreateMatchModification match = f.createCreateMatchModification();
        match.setMatchLocalId("m1");
        match.setSportstype("tennis_team_scoring");
        // The match's own sportstype decides its score info: tennis_team_scoring yields a tennis
        // match score inside a game created as soccer.
        apply(game, match);
        assertTrue(game.getMatches()[0].getScoreInfo() instanceof ITennisMatchScoreInfo);
    }

    @Test
    public void changesToWhatIsNotThereAreRejected() {
        IUpdateEventHeadlineModification headline = f.createUpdateEventHeadlineModification();
        headline.setEventLocalId("missing");
        try {
            // No event has the id "missing", so the headline change throws, and the version is
            // still 1 afterwards.
            apply(game, headline);
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals(1, game.getVersion());
        }
        try {
            // An upsert applied to a null game throws, because only CreateGame may start from
            // null.
            apply(null, upsert("e1", "Tor", 1000));
            fail();
        } catch (IllegalArgumentException expected) {
            // a game begins with its CreateGame
        }
    }
}
