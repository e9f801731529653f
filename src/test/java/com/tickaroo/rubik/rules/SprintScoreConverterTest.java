/*
 * Checks the sprint match sportstype's score converter in both directions. makeEditableScores
 * turns per-game scores and a match tiebreak into editor rows, and makeGamestateScore turns rows
 * back into a pair of game scores and tiebreak. The helpers build game scores with only a
 * recurrence and optional tiebreak. The rows helper flattens each editor row to one string so
 * whole row lists can be compared at once.
 */
package com.tickaroo.rubik.rules;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tickaroo.apimodel.IEditableScore;
import com.tickaroo.rubik.RubikFactory;
import com.tickaroo.rubik.TestRubikEnvironment;
import com.tickaroo.rubik.sportstypes.Ninepins120Sprint;
import com.tickaroo.rubik.util.Pair;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IGamestateScore;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.scoreinfo.IScore;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The score editor's rows of a sprint duel (two games): each drawn game gets a sudden victory row
 * after it, the read-only points row counts the games won, a draw on points after both games adds
 * the match tiebreak, and converting back drops the points row and re-attaches the tiebreaks.
 */
public class SprintScoreConverterTest {

    private final TestRubikEnvironment env = new TestRubikEnvironment();
    private final Ninepins120Sprint sprint = new RubikFactory().ninepins120sprint;
    private final IGame game = sprint.newGame(env);
    /**
     * Created once from the match sportstype for the game made just above, and used by every test.
     */
    private final IScoreConverter converter = sprint.getMatchSportstype().createScoreConverter(env, game);

    /**
     * Leaves the state info's gamestate unset; only the recurrence numbers the game.
     */
    private IGamestateScore gameScore(int recurrence, int home, int away, IScore tiebreak) {
        IBasicGameStateInfo info = env.getWriteFactory().createBasicGameStateInfo();
        info.setRecurrence(recurrence);
        IGamestateScore score = env.getWriteFactory().createGamestateScore();
        score.setStateInfo(info);
        score.setHomeScore(home);
        score.setAwayScore(away);
        score.setTiebreakScore(tiebreak);
        return score;
    }

    private IScore score(int home, int away) {
        IScore score = env.getWriteFactory().createScore();
        score.setHomeScore(home);
        score.setAwayScore(away);
        return score;
    }

    private String[] rows(IEditableScore[] rows) {
        List<String> result = new ArrayList<>();
        for (IEditableScore row : rows) {
            // Row format is "id home:away", with " ro" appended for read-only rows.
            result.add(row.get_id() + " " + row.getScore1() + ":" + row.getScore2() + (row.getReadonly() ? " ro" : ""));
        }
        return result.toArray(new String[0]);
    }

    @Test
    public void drawnGameIsDecidedByItsSuddenVictory() {
        IEditableScore[] rows = converter.makeEditableScores(new IGamestateScore[]{
                gameScore(1, 60, 55, null), gameScore(2, 58, 58, score(9, 7))}, null);

        // Game 1 goes home at 60:55, game 2 is drawn at 58:58 and its sudden victory row (9:7)
        // goes home too, so the points row reads 2:0.
        assertArrayEquals(new String[]{"1 60:55", "2 58:58", "2-SV 9:7", "main 2:0 ro"}, rows(rows));
    }

    @Test
    public void drawOnPointsAfterBothGamesAsksForTheMatchTiebreak() {
        IEditableScore[] rows = converter.makeEditableScores(new IGamestateScore[]{
                gameScore(1, 60, 55, null), gameScore(2, 50, 58, null)}, score(8, 9));

        // Game 1 goes home and game 2 goes away at 50:58, so points are 1:1 and the given tiebreak
        // 8:9 appears as the "mt" row.
        assertArrayEquals(new String[]{"1 60:55", "2 50:58", "main 1:1 ro", "mt 8:9"}, rows(rows));
        // after one game a draw on points is no reason for a tiebreak yet
        assertEquals(3, converter.makeEditableScores(new IGamestateScore[]{gameScore(1, 58, 58, null)}, null).length);
    }

    @Test
    public void editedRowsConvertBackToGameScoresAndTiebreaks() {
        IEditableScore[] rows = converter.makeEditableScores(new IGamestateScore[]{
                gameScore(1, 58, 58, score(6, 8)), gameScore(2, 61, 59, null)}, score(0, 0));
        // Game 1 had tiebreak 6:8 attached, so row 0 is game 1 and its sudden victory row follows
        // it; here only the away score changes.
        rows[0].setScore2("57");

        Pair<IGamestateScore[], IScore> back = converter.makeGamestateScore(rows);

        IGamestateScore[] games = back.getValue0();
        assertEquals(2, games.length);
        assertEquals(57, games[0].getAwayScore());
        assertEquals(8, games[0].getTiebreakScore().getAwayScore());
        assertEquals(2, games[1].getStateInfo().getRecurrence());
        // Converted game scores get the main game state's id as their gamestate, although the
        // input rows came from scores without one.
        assertTrue(games[1].getStateInfo().getGamestate() == sprint.getMatchSportstype().getMainGameState(env, game).getId());
        // points 1:1 after both games: the match tiebreak row came back too
        assertEquals(0, back.getValue1().getHomeScore());
        // Without the second game's row there is no match tiebreak row to read, so the tiebreak
        // comes back null.
        assertNull(converter.makeGamestateScore(new IEditableScore[]{rows[0]}).getValue1());
    }
}
