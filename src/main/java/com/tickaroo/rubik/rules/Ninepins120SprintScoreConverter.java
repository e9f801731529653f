package com.tickaroo.rubik.rules;

import com.tickaroo.apimodel.IEditableScore;
import com.tickaroo.apimodel.IScore;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.FramedRunningState;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.Pair;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IGamestateScore;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Converter for scores with 120 sprint games.
 * <p>
 * Implementation details: This class adds a read-only main score and, if needed, sudden victory and mainTiebreak {@link IScore}s to the {@link IEditableScore} views.
 * The main score is filtered later on when converting {@link IEditableScore}s to {@link IGamestateScore}s
 */
public class Ninepins120SprintScoreConverter implements IScoreConverter {
    private final IRubikEnvironment environment;
    private final IRubikSportstype sportstype;
    private final FramedRunningState mainGameState;

    /**
     * Creates an {@link IScoreConverter} for 120 sprint games.
     *
     * @param environment The {@link IRubikEnvironment} needed for factories
     * @param sportstype  The sporttype used in this converter
     * @param game        The {@link IGame} from which the scores will be used
     */
    public Ninepins120SprintScoreConverter(IRubikEnvironment environment, IRubikSportstype sportstype, IGame game) {
        this.environment = environment;
        this.sportstype = sportstype;
        this.mainGameState = (FramedRunningState) sportstype.getMainGameState(environment, game);
    }

    /**
     * Updates a IScore with all information present in an werteverlauf {@link IGamestateScore}
     *
     * @param score       The given werteverlauf {@link IGamestateScore} with the scored information
     * @param editedScore The given IScore to be updated
     */
    private void updateScoreCommons(IGamestateScore score, IScore editedScore) {
        editedScore.setTitle(Integer.toString(score.getStateInfo().getRecurrence()));
        editedScore.setScore1(Integer.toString(score.getHomeScore()));
        editedScore.setScore2(Integer.toString(score.getAwayScore()));
    }

    /**
     * Updates a tiebreak {@link IScore} with the information from an {@link com.tickaroo.sync.scoreinfo.IScore}.
     *
     * @param mySpScore The {@link com.tickaroo.sync.scoreinfo.IScore} used as source, or {@code null} for 0:0
     * @param ivScore   The {@link IScore} we are updating
     */
    private void updateTiebreakScoreCommons(com.tickaroo.sync.scoreinfo.IScore mySpScore, IScore ivScore) {
        ivScore.setTitle(environment.locale().general().scoreboardSuddenVictory());
        if (mySpScore != null) {
            ivScore.setScore1(Integer.toString(mySpScore.getHomeScore()));
            ivScore.setScore2(Integer.toString(mySpScore.getAwayScore()));
        } else {
            ivScore.setScore1("0");
            ivScore.setScore2("0");
        }
    }

    /**
     * Creates a new empty {@link IGamestateScore} with the given recurrence. Home and away score are 0.
     *
     * @param recurrence The recurrence for the new score
     * @return A new and empty score.
     */
    private IGamestateScore makeEmptyScore(int recurrence) {
        IBasicGameStateInfo stateInfo = environment.getWriteFactory().createBasicGameStateInfo();
        stateInfo.setGamestate(mainGameState.getId());
        stateInfo.setRecurrence(recurrence);
        IGamestateScore emptyScore = environment.getWriteFactory().createGamestateScore();
        emptyScore.setStateInfo(stateInfo);
        emptyScore.setHomeScore(0);
        emptyScore.setAwayScore(0);
        return emptyScore;
    }

    /**
     * Output order is each game row, followed directly by its "-SV" row when drawn, then "main",
     * then optionally "mt". makeGamestateScore relies on each "-SV" row following its game row.
     */
    @Override
    public IEditableScore[] makeEditableScores(IGamestateScore[] gamestateScores, com.tickaroo.sync.scoreinfo.IScore mainTiebreak) {

        //Make empty score if scores are missing
        if (gamestateScores == null || gamestateScores.length == 0) {
            gamestateScores = new IGamestateScore[] { makeEmptyScore(1) };
        }

        ArrayList<IEditableScore> scoreResultList = new ArrayList<>();

        int mainHomeScore = 0;
        int mainAwayScore = 0;

        //Go through all scores to summ up score points
        for (int i = 0; i < gamestateScores.length; i++) {
            IGamestateScore currGamestateScore = gamestateScores[i];

            //Set score to ev scores
            IEditableScore ivScore = environment.getApiFactory().createEditableScore();
            ivScore.set_id(Integer.toString(currGamestateScore.getStateInfo().getRecurrence()));
            updateScoreCommons(currGamestateScore, ivScore);
            scoreResultList.add(ivScore);

            //Add score to main
            if (currGamestateScore.getHomeScore() > 0 && currGamestateScore.getHomeScore() == currGamestateScore.getAwayScore()) {
                IEditableScore tiebreakScore = environment.getApiFactory().createEditableScore();
                tiebreakScore.set_id(Integer.toString(currGamestateScore.getStateInfo().getRecurrence()) + "-SV");

                com.tickaroo.sync.scoreinfo.IScore currScoreTiebreak = currGamestateScore.getTiebreakScore();
                updateTiebreakScoreCommons(currScoreTiebreak, tiebreakScore);

                scoreResultList.add(tiebreakScore);
                // A missing or tied sudden victory awards no main point.
                if (currScoreTiebreak != null) {
                    if (currScoreTiebreak.getHomeScore() > currScoreTiebreak.getAwayScore()) {
                        mainHomeScore++;
                    } else if (currScoreTiebreak.getAwayScore() > currScoreTiebreak.getHomeScore()) {
                        mainAwayScore++;
                    }
                }

            } else if (currGamestateScore.getHomeScore() > currGamestateScore.getAwayScore()) {
                mainHomeScore++;
            } else if (currGamestateScore.getAwayScore() > currGamestateScore.getHomeScore()) {
                mainAwayScore++;
            }
        }

        //Update main score
        IEditableScore ivMainScore = environment.getApiFactory().createEditableScore();
        ivMainScore.set_id("main");
        ivMainScore.setTitle(environment.locale().general().scoreboardPoints());
        ivMainScore.setScore1(Integer.toString(mainHomeScore));
        ivMainScore.setScore2(Integer.toString(mainAwayScore));
        // Derived from the game rows, so it is read-only and dropped when converting back.
        ivMainScore.setReadonly(true);
        scoreResultList.add(ivMainScore);

        //Add mainTiebreak score if needed
        if (mainHomeScore > 0 && mainHomeScore == mainAwayScore && gamestateScores.length == mainGameState.getMax()) {
            IEditableScore ivTiebreakScore = environment.getApiFactory().createEditableScore();
            ivTiebreakScore.set_id("mt");
            updateTiebreakScoreCommons(mainTiebreak, ivTiebreakScore);
            scoreResultList.add(ivTiebreakScore);
        }

        return scoreResultList.toArray(new IEditableScore[scoreResultList.size()]);
    }

    @Override
    public Pair<IGamestateScore[], com.tickaroo.sync.scoreinfo.IScore> makeGamestateScore(IEditableScore[] mySpScores) {
        // Null unless an "mt" row is present.
        com.tickaroo.sync.scoreinfo.IScore mainTiebeak = null;
        // The last game row, so a later "-SV" row can attach its tiebreak.
        IGamestateScore tempGamestateScore = null;

        List<IGamestateScore> scoreList = new ArrayList<>();

        for (int i = 0; i < mySpScores.length; i++) {
            IEditableScore currentEditableScore = mySpScores[i];
            IBasicGameStateInfo basicGameStateInfo = environment.getWriteFactory().createBasicGameStateInfo();
            basicGameStateInfo.setGamestate(mainGameState.getId());

            String currentEvScoreId = currentEditableScore.get_id();

            // The main score is recomputed on display and never stored.
            if (currentEvScoreId.equals("main")) {
                //Filter main score
                continue;
            }

            if (currentEvScoreId.equals("mt")) {
                //mainTiebreak Score
                mainTiebeak = environment.getWriteFactory().createScore();
                mainTiebeak.setHomeScore(Helpers.safeParseInt(currentEditableScore.getScore1()));
                mainTiebeak.setAwayScore(Helpers.safeParseInt(currentEditableScore.getScore2()));
            } else if (currentEvScoreId.endsWith("-SV")) {
                //Sudden victory DRAW score
                com.tickaroo.sync.scoreinfo.IScore sdTiebreak = environment.getWriteFactory().createScore();
                sdTiebreak.setHomeScore(Helpers.safeParseInt(currentEditableScore.getScore1()));
                sdTiebreak.setAwayScore(Helpers.safeParseInt(currentEditableScore.getScore2()));

                tempGamestateScore.setTiebreakScore(sdTiebreak);
            } else {
                // Parses the recurrence back from the id set in makeEditableScores.
                basicGameStateInfo.setRecurrence(Helpers.safeParseInt(currentEvScoreId));
                tempGamestateScore = environment.getWriteFactory().createGamestateScore();
                tempGamestateScore.setStateInfo(basicGameStateInfo);
                tempGamestateScore.setHomeScore(Helpers.safeParseInt(currentEditableScore.getScore1()));
                tempGamestateScore.setAwayScore(Helpers.safeParseInt(currentEditableScore.getScore2()));

                //Add temp score
                scoreList.add(tempGamestateScore);
            }
        }

        IGamestateScore[] gamestateScores = scoreList.toArray(new IGamestateScore[scoreList.size()]);

        return new Pair<>(gamestateScores, mainTiebeak);
    }
}
