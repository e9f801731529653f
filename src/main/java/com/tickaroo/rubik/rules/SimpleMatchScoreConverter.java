/*
 * Converts the scores of a match with a single game state between the stored gamestate form and
 * the editable view form, one row per score in both directions. makeEditableScores turns each
 * gamestate score into an editable score whose id and title are the recurrence number.
 * makeGamestateScore parses that id back into a recurrence and the two score texts back into
 * integers. Both directions stamp the main game state's id on every state info. No summary row and
 * no tiebreak rows are produced.
 */
package com.tickaroo.rubik.rules;

import com.tickaroo.apimodel.IEditableScore;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.FramedRunningState;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.Pair;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IGamestateScore;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.scoreinfo.IScore;

/**
 * Converts scores for simple one state matches.
 * The {@link SimpleMatchScoreConverter} is a converter for {@link com.tickaroo.sync.IGame}s with only one state, that contains one score point.
 */
public class SimpleMatchScoreConverter implements IScoreConverter {

    private final IRubikEnvironment environment;
    private final IRubikSportstype sportstype;
    /**
     * Supplies the gamestate id written into every state info that this converter builds.
     */
    private final IGameState mainGameState;

    /**
     * Creates a {@link SimpleMatchScoreConverter} for one state matches.
     *
     * @param environment The environment is needed for factory access.
     * @param sportstype  The sporttype for which this {@link SimpleMatchScoreConverter} is used.
     * @param game        The {@link com.tickaroo.sync.IGame} for which the scores are supposed to be
     */
    public SimpleMatchScoreConverter(IRubikEnvironment environment, IRubikSportstype sportstype, IGame game) {
        this.environment = environment;
        this.sportstype = sportstype;
        // The cast requires the sportstype's main game state to be a FramedRunningState; any other
        // type throws ClassCastException at construction.
        mainGameState = (FramedRunningState) sportstype.getMainGameState(environment, game);
    }

    @Override
    public IEditableScore[] makeEditableScores(IGamestateScore[] gamestateScores, IScore mainTiebreak) {

        //Make empty score if needed
        if (gamestateScores == null || gamestateScores.length == 0) {
            // A missing or empty input still yields one editable row: recurrence 1 with a score of
            // 0:0.
            IBasicGameStateInfo basicGameStateInfo = environment.getWriteFactory().createBasicGameStateInfo();
            basicGameStateInfo.setGamestate(mainGameState.getId());
            basicGameStateInfo.setRecurrence(1);
            IGamestateScore emptyScore = environment.getWriteFactory().createGamestateScore();
            emptyScore.setStateInfo(basicGameStateInfo);
            emptyScore.setHomeScore(0);
            emptyScore.setAwayScore(0);

            gamestateScores = new IGamestateScore[] { emptyScore };
        }

        // The output has the same length and order as the input, one editable score per gamestate
        // score.
        IEditableScore[] viewScores = new IEditableScore[gamestateScores.length];
        for (int i = 0; i < gamestateScores.length; i++) {
            IGamestateScore currentGamestateScore = gamestateScores[i];
            IEditableScore editableScore = environment.getApiFactory().createEditableScore();

            // The id carries the recurrence for the way back: recurrence 3 becomes "3", and
            // makeGamestateScore parses it back to 3.
            editableScore.set_id(Integer.toString(currentGamestateScore.getStateInfo().getRecurrence()));
            editableScore.setTitle(Integer.toString(currentGamestateScore.getStateInfo().getRecurrence()));
            editableScore.setScore1(Integer.toString(currentGamestateScore.getHomeScore()));
            editableScore.setScore2(Integer.toString(currentGamestateScore.getAwayScore()));

            viewScores[i] = editableScore;
        }
        return viewScores;
    }

    @Override
    public Pair<IGamestateScore[], IScore> makeGamestateScore(IEditableScore[] mySpScores) {
        // Every editable score is converted at the same index and none is skipped, so each id is
        // expected to be a recurrence number.
        IGamestateScore[] gamestateScores = new IGamestateScore[mySpScores.length];

        for (int i = 0; i < mySpScores.length; i++) {
            IEditableScore currentEditableScore = mySpScores[i];

            IBasicGameStateInfo basicGameStateInfo = environment.getWriteFactory().createBasicGameStateInfo();
            basicGameStateInfo.setGamestate(mainGameState.getId());
            basicGameStateInfo.setRecurrence(Helpers.safeParseInt(currentEditableScore.get_id()));

            IGamestateScore tempScore = environment.getWriteFactory().createGamestateScore();
            tempScore.setStateInfo(basicGameStateInfo);
            tempScore.setHomeScore(Helpers.safeParseInt(currentEditableScore.getScore1()));
            tempScore.setAwayScore(Helpers.safeParseInt(currentEditableScore.getScore2()));

            gamestateScores[i] = tempScore;
        }
        // The tiebreak slot is always null because these matches have none; the mainTiebreak
        // argument of makeEditableScores is likewise unused.
        return new Pair<>(gamestateScores, null);
    }

}
