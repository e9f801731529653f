/*
 * Builds a calculated view of a whole tennis match from the stored score info and match options,
 * turning each stored set into a CalculatedTennisMatchSet and tracking the set score, the current
 * set and the match winner. The constructor replays the stored sets in order, because each new set
 * takes its first server, side change and ball change from the games and set already built. Points
 * and faults go through applyPoint or applyFault, which pass them to the current set, then recount
 * the set score and open a new set if needed. The results are read back as scoreboards, game state
 * and statistics.
 */
package com.tickaroo.rubik.sports.tennisteamscoring;

import com.tickaroo.apimodel.IMultiScoreboard;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.LogicError;
import com.tickaroo.rubik.sports.DecomposedTossSelect;
import com.tickaroo.rubik.sports.Helpers;
import com.tickaroo.rubik.sports.ScoreHelper;
import com.tickaroo.rubik.sports.TennisTeamScoring;
import com.tickaroo.rubik.util.Pair;
import com.tickaroo.sync.IMatch;
import com.tickaroo.sync.TikEnums.TikModelGameStateInfoGameOverReason;
import com.tickaroo.sync.TikEnums.TikModelMatchOptionsTennisTiebreakType;
import com.tickaroo.sync.TikEnums.TikModelOpponentSelect;
import com.tickaroo.sync.TikEnums.TikModelScoreInfoTennisMatchPointType;
import com.tickaroo.sync.gamestateinfo.ITennisGameStateInfo;
import com.tickaroo.sync.matchmetainfo.IDoubleMatchMetaInfo;
import com.tickaroo.sync.matchoptions.ITennisMatchOptions;
import com.tickaroo.sync.modification.ITennisMatchUpdatePointModification;
import com.tickaroo.sync.scoreinfo.IScore;
import com.tickaroo.sync.scoreinfo.ITennisMatchScoreInfo;
import com.tickaroo.sync.scoreinfo.ITennisMatchSet;

import java.util.ArrayList;
import java.util.List;

public class CalculatedTennisMatchScoreInfo {

    /**
     * Side and ball state before any set exists; currentSideChange and getCurrentBallChange fall
     * back to these while no set has been created.
     */
    private final IRubikEnvironment environment;
    private final ITennisMatchOptions matchOptions;
    private final ITennisMatchScoreInfo scoreInfo;


    private Serve firstServe;
    private SideChange initialSideChange;
    private BallChange initialBallChange;

    private DecomposedTossSelect tossSelect;
    private final List<CalculatedTennisMatchSet> sets;
    private IScore score;
    private CalculatedTennisMatchSet currentSet;
    /**
     * Zero-based index into sets; after advanceIfNecessary it points at the last entry while the
     * match is undecided.
     */
    private int currentSetIndex;

    /**
     * Sets must be built one by one in stored order: inside createCalculatedSet, currentSet still
     * holds the previous set, so the new set continues its side and ball change. Score must be
     * recalculated before advanceIfNecessary, because winner() reads the score field.
     */
    public CalculatedTennisMatchScoreInfo(IRubikEnvironment environment, IMatch match) {
        this.environment = environment;
        this.scoreInfo = (ITennisMatchScoreInfo) com.tickaroo.rubik.sports.Helpers
                .dynamicCast(match.getScoreInfo());
        this.matchOptions = (ITennisMatchOptions) com.tickaroo.rubik.sports.Helpers
                .dynamicCast(match.getMatchOptions());

        this.tossSelect = new DecomposedTossSelect(scoreInfo.getCoinToss());
        this.sets = new ArrayList<>();

        // Doubles matches rotate the serve over two players per side, all other meta info types
        // over one.
        if (environment.typeOf(match.getMatchMetaInfo()) == IDoubleMatchMetaInfo.class)
            firstServe = new Serve(2, tossSelect.getFirstServe());
        else
            firstServe = new Serve(1, tossSelect.getFirstServe());


        this.initialSideChange = new SideChange(tossSelect.getStartsLeftSide());

        this.initialBallChange = new BallChange(TennisTeamScoring.MatchBallChangeType.valueOf(matchOptions.getBallChangeType()));

        if (scoreInfo.getSets() != null) {
            for (int i = 0; i < scoreInfo.getSets().length; i++) {
                currentSet = createCalculatedSet(i, scoreInfo.getSets()[i]);
                currentSetIndex = i;
                sets.add(currentSet);
            }
        }
        recalculateScore();
        advanceIfNecessary();
    }


    public SideChange currentSideChange() {
        if (currentSet != null) {
            return currentSet.currentSideChange();
        } else {
            return initialSideChange;
        }
    }

    /**
     * Needs a current set, game and point. This holds while the match is undecided, because
     * advanceIfNecessary then always leaves an open set.
     */
    public Serve currentServer() {
        return currentSet.getCurrentGame().getCurrentPoint().getServer();
    }

    /**
     * The receiver is always the side opposite the server. The receiving player starts at that
     * side's stored first-receive index for the set and is moved on by the current point index of
     * the game.
     */
    public Receive currentReceiver() {
        Serve server = currentServer();
        TikModelOpponentSelect currentOpp = Helpers.invertOpponent(server.getCurrentOpponent());

        if (currentOpp == TikModelOpponentSelect.Home) {
            return new Receive(server.getPlayerCount(), currentOpp, currentSet.getSet().getHomeFirstReceivePlayerIndex()).advancePoints(currentSet.getCurrentGame().getCurrentPointIndex());
        } else {
            Receive receive = new Receive(server.getPlayerCount(), currentOpp, currentSet.getSet().getAwayFirstReceivePlayerIndex()).advancePoints(currentSet.getCurrentGame().getCurrentPointIndex());
            return receive;
        }
    }

    /**
     * gameIndex counts games across the whole match, so service keeps alternating from set to set.
     */
    public Serve serverForGameIndex(int gameIndex, ITennisMatchSet set) {
        return firstServe.advance(gameIndex, set);
    }


    private int countGames() {
        int res = 0;
        for (CalculatedTennisMatchSet set : sets) {
            res += set.countGames();
        }
        return res;
    }

    /**
     * The maximum number of games left, given the possible structure of the match.
     */
    public int maxGamesLeft() {
        // Returns 13 minus the games played in the current set when it is the second set with a
        // match tiebreak last set, or the third set with a tiebreak last set. For example, 4 games
        // played gives 9. It returns 0 for the third set with a match tiebreak option, and 255
        // otherwise.
        if ((currentSetIndex == 1 && matchOptions.getLastSetTiebreak().equals(TikModelMatchOptionsTennisTiebreakType.MatchTiebreak.getInternalValue())) ||
                ((currentSetIndex == 2) && matchOptions.getLastSetTiebreak().equals(TikModelMatchOptionsTennisTiebreakType.Tiebreak.getInternalValue()))) {
            return 12 - getCurrentSet().countGames() + 1;
        } else if (currentSetIndex == 2 && matchOptions.getLastSetTiebreak().equals(TikModelMatchOptionsTennisTiebreakType.MatchTiebreak.getInternalValue())) {
            return 0;
        }
        return 255;
    }

    /**
     * Rebuilds the set score from scratch by adding each set's winner. A set without a winner adds
     * nothing.
     */
    public void recalculateScore() {
        score = environment.getWriteFactory().createScore();
        score.setHomeScore(0);
        score.setAwayScore(0);
        for (CalculatedTennisMatchSet set : sets) {
            ScoreHelper.applyToScore(set.winner(), score);
        }

    }

    public BallChange getCurrentBallChange() {
        if (sets.size() == 0)
            return initialBallChange;
        return getCurrentSet().getCurrentBallChange();

    }

    /**
     * Runs only while the match is undecided. With no sets it opens set 0. If the last set has
     * been won, it appends the next one. Otherwise it reopens the last set. A finished match keeps
     * its last set as current.
     */
    private void advanceIfNecessary() {
        if (winner() == TikModelOpponentSelect.None) {
            currentSetIndex = sets.size() - 1;
            if (currentSetIndex == -1) {
                currentSetIndex = 0;
                currentSet = createCalculatedSet(0, null);
                sets.add(currentSet);
            } else if (sets.get(currentSetIndex).winner() != TikModelOpponentSelect.None) {
                currentSetIndex++;
                currentSet = createCalculatedSet(currentSetIndex, null);
                sets.add(currentSet);
            } else {
                currentSet = sets.get(currentSetIndex);
            }
        }
    }

    private CalculatedTennisMatchSet createCalculatedSet(int index, ITennisMatchSet set) {
        if (set == null) {
            set = environment.getWriteFactory().createTennisMatchSet();
        }
        TikModelMatchOptionsTennisTiebreakType tieBreak;
        // Only the final possible set uses the configured last-set tiebreak type, for example
        // index 2 when maxSets is 3. Every earlier set uses a normal tiebreak.
        if (index == matchOptions.getMaxSets() - 1)
            tieBreak = TikModelMatchOptionsTennisTiebreakType.fromInternalValue(matchOptions.getLastSetTiebreak());
        else
            tieBreak = TikModelMatchOptionsTennisTiebreakType.Tiebreak;

        // countGames() runs before the new set is added, so it is the number of games already
        // played in earlier sets, and the new set's first server follows on from them.
        Serve server = serverForGameIndex(countGames(), set);
        CalculatedTennisMatchSet res = new CalculatedTennisMatchSet(environment, set, matchOptions, tieBreak, server, currentSideChange().advanceSet(), getCurrentBallChange().advanceSet(), index);
        return res;
    }

    /**
     * Adds one set to whichever side has the higher score in it. A level set, such as 0:0, counts
     * for neither side.
     */
    private Pair<Integer, Integer> calcHomeAwayScore(IScore set, int homeSets, int awaySets) {
        if (set.getHomeScore() > set.getAwayScore()) {
            homeSets = homeSets + 1;
        } else if (set.getAwayScore() > set.getHomeScore()) {
            awaySets = awaySets + 1;
        }
        return new Pair<>(homeSets, awaySets);
    }

    public TikModelOpponentSelect winner() {
        // Sets needed to win: 2 when maxSets is 3, and 3 when maxSets is 5.
        final int min = (matchOptions.getMaxSets() / 2) + 1;

        int homeSets = score.getHomeScore();
        int awaySets = score.getAwayScore();


        final IScore[] setsOverride = getScoreInfo().getSetsOverride();

        // A non-empty sets override replaces the calculated set score completely when deciding the
        // winner.
        if (setsOverride != null && setsOverride.length > 0) {
            homeSets = 0;
            awaySets = 0;
            for (int i = 0; i < setsOverride.length; i++) {
                Pair<Integer, Integer> temp = calcHomeAwayScore(setsOverride[i], homeSets, awaySets);
                homeSets = temp.getValue0();
                awaySets = temp.getValue1();
            }
        }

        if (homeSets >= min) {
            return TikModelOpponentSelect.Home;
        } else if (awaySets >= min) {
            return TikModelOpponentSelect.Away;
        }

        return TikModelOpponentSelect.None;
    }



    public void applyPoint(TikModelScoreInfoTennisMatchPointType point, TikModelOpponentSelect forOpponent, ITennisMatchUpdatePointModification updateHome, ITennisMatchUpdatePointModification updateAway) {

        // Fails through LogicError when the match is already decided, so a finished match cannot
        // be changed further.
        LogicError.isTrue(winner() == TikModelOpponentSelect.None, "Can not apply point on finished match");


        // Both modifications record the set index before the set adds its game index and the
        // point.
        updateHome.setSetIndex(currentSetIndex);
        updateAway.setSetIndex(currentSetIndex);
        currentSet.applyPoint(point, forOpponent, updateHome, updateAway);
        recalculateScore();

        advanceIfNecessary();
    }

    public void applyFault(String faultReason, ITennisMatchUpdatePointModification updateHome, ITennisMatchUpdatePointModification updateAway) {
        LogicError.isTrue(winner() == TikModelOpponentSelect.None, "Can not apply point on finished match");


        updateHome.setSetIndex(currentSetIndex);
        updateAway.setSetIndex(currentSetIndex);
        currentSet.applyFault(faultReason, updateHome, updateAway);
        recalculateScore();

        advanceIfNecessary();
    }



    public void fillMultiScoreboard(IMultiScoreboard scoreboard, ITennisGameStateInfo gamestate) {

        // An override shows only the override scores; the calculated sets are ignored for display.
        if (scoreInfo.getSetsOverride() != null && scoreInfo.getSetsOverride().length > 0) {
            fillMultiScoreboardOverride(scoreboard, gamestate);
            return;
        }

        // getSets() may be null for a fresh match with no sets yet.
        if (scoreInfo.getSets() != null && scoreInfo.getSets().length > 0) {
            scoreboard.setStartsAt(scoreInfo.getSets()[0].getStartsAt());
        }


        List<com.tickaroo.apimodel.IScore> setList = new ArrayList<>();
        // The local score inside this loop hides the field. The main score after the loop reads
        // the field, which holds the set count.
        for (int i = 0; i < sets.size(); i++) {
            CalculatedTennisMatchSet set = sets.get(i);
            IScore score = set.getScore();

            com.tickaroo.apimodel.IScore setScore = environment.getApiFactory().createScore();
            setScore.setTitle(Integer.toString(i + 1));

            // When the set's current game is a tiebreak, the loser's tiebreak points are shown in
            // brackets. For example, a 7:6 set won 7:5 in the tiebreak shows "7" and "6(5)". If
            // the tiebreak points are level, no brackets are shown.
            if (set.hasTieBreak() == TikModelMatchOptionsTennisTiebreakType.Tiebreak) {

                IScore currentGameScore = set.getCurrentGame().getScore();

                if (currentGameScore.getHomeScore() > currentGameScore.getAwayScore()) {
                    setScore.setScore1(Integer.toString(score.getHomeScore()));
                    setScore.setScore2(Integer.toString(score.getAwayScore()) + '(' + Integer.toString(currentGameScore.getAwayScore()) + ')');

                } else if (currentGameScore.getAwayScore() > currentGameScore.getHomeScore()) {
                    setScore.setScore1(Integer.toString(score.getHomeScore()) + '(' + Integer.toString(currentGameScore.getHomeScore()) + ')');
                    setScore.setScore2(Integer.toString(score.getAwayScore()));
                } else {
                    setScore.setScore1(Integer.toString(score.getHomeScore()));
                    setScore.setScore2(Integer.toString(score.getAwayScore()));

                }
            } else {
                setScore.setScore1(Integer.toString(score.getHomeScore()));
                setScore.setScore2(Integer.toString(score.getAwayScore()));
            }
            // A set without a winner is marked active. This is normally the open set, but a stored
            // unfinished set is marked too.
            if (set.winner() == TikModelOpponentSelect.None)
                setScore.setActive(true);
            setList.add(setScore);


        }

        scoreboard.setGamestateScores(setList.toArray(new com.tickaroo.apimodel.IScore[0]));
        com.tickaroo.apimodel.IScore mainScore = environment.getApiFactory().createScore();
        mainScore.setTitle("Sets");
        mainScore.setScore1(Integer.toString(score.getHomeScore()));
        mainScore.setScore2(Integer.toString(score.getAwayScore()));

        scoreboard.setMainScores(new com.tickaroo.apimodel.IScore[]{mainScore});

    }

    /**
     * Every override set is shown inactive, and the set count is rebuilt from the override rows.
     * Only this path writes the winner into the passed game state.
     */
    private void fillMultiScoreboardOverride(IMultiScoreboard scoreboard, ITennisGameStateInfo gamestate) {
        final IScore[] setsOverride = getScoreInfo().getSetsOverride();

        List<com.tickaroo.apimodel.IScore> setList = new ArrayList<>();
        int homeSets = 0, awaySets = 0;
        for (int i = 0; i < setsOverride.length; i++) {

            IScore score = setsOverride[i];

            com.tickaroo.apimodel.IScore setScore = environment.getApiFactory().createScore();
            setScore.setTitle(Integer.toString(i + 1));

            setScore.setScore1(Integer.toString(score.getHomeScore()));
            setScore.setScore2(Integer.toString(score.getAwayScore()));
            setScore.setActive(false);

            setList.add(setScore);

            Pair<Integer, Integer> temp = calcHomeAwayScore(score, homeSets, awaySets);
            homeSets = temp.getValue0();
            awaySets = temp.getValue1();
        }
        scoreboard.setGamestateScores(setList.toArray(new com.tickaroo.apimodel.IScore[0]));


        com.tickaroo.apimodel.IScore mainScore = environment.getApiFactory().createScore();
        mainScore.setTitle("Sets");
        mainScore.setScore1(Integer.toString(homeSets));
        mainScore.setScore2(Integer.toString(awaySets));

        scoreboard.setMainScores(new com.tickaroo.apimodel.IScore[]{mainScore});


        TikModelOpponentSelect winner = winner();
        gamestate.setWinner(winner.getInternalValue());
    }

    public ITennisGameStateInfo getMatchState() {
        ITennisGameStateInfo state = environment.getWriteFactory().createTennisGameStateInfo();

        final TikModelOpponentSelect winner = winner();
        state.setWinner(winner.getInternalValue());
        // Recurrence is the number of set objects, including a newly opened empty set.
        state.setRecurrence(sets.size());
        state.setTimerStartsAt(com.tickaroo.rubik.util.Helpers.now());


        if (winner == TikModelOpponentSelect.None) {

            // While the match is open, the game state code depends on whether the current server
            // still needs a player chosen for the home side, the away side, or neither. Serve side
            // and player index are set only when no choice is pending.
            switch (currentServer().needsPlayerIndexSelection()) {
                case Home:
                    state.setGamestate(81);
                    break;
                case Away:
                    state.setGamestate(82);
                    break;
                case None:
                    state.setGamestate(2);
                    state.setHomeServe(currentServer().getCurrentOpponent() == TikModelOpponentSelect.Home);
                    state.setServePlayerIndex(currentServer().getCurrentPlayerIndex());
                    break;
            }

        } else {
            // game over
            state.setGameOverReason(TikModelGameStateInfoGameOverReason.Score.getInternalValue());
            state.setGamestate(100);

        }

        return state;
    }

    public int getCurrentSetIndex() {
        return currentSetIndex;
    }


    public CalculatedTennisMatchSet getCurrentSet() {
        return currentSet;
    }

    public ITennisMatchScoreInfo getScoreInfo() {
        return scoreInfo;
    }


    public Serve getFirstServe() {
        return firstServe;
    }

    public CalculatedTennisMatchSet getSet(int i) {
        return sets.get(i);
    }

    public MatchStatistics buildMatchStatistics() {
        // Created with the set count; each set then visits the statistics and passes on its games.
        MatchStatistics stats = new MatchStatistics(sets.size());
        for (CalculatedTennisMatchSet set : sets) {
            set.buildMatchStatistics(stats);
        }
        return stats;
    }
}
