/*
 * Models one tennis set, building a CalculatedTennisMatchGame for each stored game and counting
 * games won per side to decide the set winner. For a match tiebreak set, the single first game
 * alone gives the set's score and winner. Points and faults go into the current game, then the
 * game score is recounted and a new game is opened when the previous one has been won. The owning
 * match supplies the first server and the starting side and ball changes, and reads back the
 * current game, the score and the winner.
 */
package com.tickaroo.rubik.sports.tennisteamscoring;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.LogicError;
import com.tickaroo.rubik.sports.ScoreHelper;
import com.tickaroo.sync.TikEnums.TikModelMatchOptionsTennisTiebreakType;
import com.tickaroo.sync.TikEnums.TikModelOpponentSelect;
import com.tickaroo.sync.TikEnums.TikModelScoreInfoTennisMatchPointType;
import com.tickaroo.sync.matchoptions.ITennisMatchOptions;
import com.tickaroo.sync.modification.ITennisMatchUpdatePointModification;
import com.tickaroo.sync.scoreinfo.IScore;
import com.tickaroo.sync.scoreinfo.ITennisMatchGame;
import com.tickaroo.sync.scoreinfo.ITennisMatchSet;

import java.util.ArrayList;
import java.util.List;

public class CalculatedTennisMatchSet {

    private final IRubikEnvironment environment;
    private final ITennisMatchOptions matchOptions;
    private final ITennisMatchSet set;
    private final TikModelMatchOptionsTennisTiebreakType tieBreakType;

    private final Serve firstGameServer;
    private final SideChange initialSideChange;
    private final BallChange initialBallChange;

    private final List<CalculatedTennisMatchGame> games;
    /**
     * Games won per side. It is built up while the constructor replays games and rebuilt by
     * recalculateScore after each point or fault.
     */
    private IScore score;
    private CalculatedTennisMatchGame currentGame;
    private int currentGameIndex;
    private int index;

    public CalculatedTennisMatchSet(IRubikEnvironment environment, ITennisMatchSet set, ITennisMatchOptions options, TikModelMatchOptionsTennisTiebreakType tieBreakType, Serve firstGameServer, SideChange initialSideChange, BallChange currentBallChange, int index) {
        this.environment = environment;
        this.set = set;
        this.matchOptions = options;
        this.tieBreakType = tieBreakType;
        this.firstGameServer = firstGameServer;
        this.initialSideChange = initialSideChange;
        this.initialBallChange = currentBallChange;
        this.index = index;

        this.games = new ArrayList<>();
        score = environment.getWriteFactory().createScore();
        score.setHomeScore(0);
        score.setAwayScore(0);

        // While each game is built, currentGame still holds the previous game, so
        // getCurrentBallChange continues from it. The first game uses the ball change passed in.
        if (set.getGames() != null) {
            for (int i = 0; i < set.getGames().length; i++) {
                currentGame = createCalculatedGame(i, set.getGames()[i]);
                currentGameIndex = i;
                games.add(currentGame);
                ScoreHelper.applyToScore(currentGame.winner(), score);
            }
        }
        advanceIfNecessary();
    }

    private Serve serverForGameIndex(int gameIndex) {
        return firstGameServer.advance(gameIndex);
    }

    /**
     * countGames() includes the current game, so the side change is moved on by completed games
     * only. Inside a tiebreak or match tiebreak game, it is also moved on by the points played in
     * that game.
     */
    public SideChange currentSideChange() {
        CalculatedTennisMatchGame game = getCurrentGame();
        if (getCurrentGame().getTiebreakType() != TikModelMatchOptionsTennisTiebreakType.Tiebreak && getCurrentGame().getTiebreakType() != TikModelMatchOptionsTennisTiebreakType.MatchTiebreak) {
            return initialSideChange.advanceGames(countGames() - 1);
        } else {
            return initialSideChange.advanceGames(countGames() - 1).advanceTieBreakPoints(game.getCurrentPointIndex());
        }

    }

    /**
     * Same rule as for the match: it opens the first game, appends a game after a won one, or
     * resumes an unfinished last game. A decided set opens no new game.
     */
    private void advanceIfNecessary() {
        if (winner() == TikModelOpponentSelect.None) {
            currentGameIndex = games.size() - 1;
            if (currentGameIndex == -1) {
                currentGameIndex = 0;
                currentGame = createCalculatedGame(0, null);
                games.add(currentGame);
            } else if (games.get(currentGameIndex).winner() != TikModelOpponentSelect.None) {
                currentGameIndex++;
                currentGame = createCalculatedGame(currentGameIndex, null);
                games.add(currentGame);
            } else {
                currentGame = games.get(currentGameIndex);
            }
        }
    }

    private CalculatedTennisMatchGame createCalculatedGame(int index, ITennisMatchGame game) {
        if (game == null) {
            game = environment.getWriteFactory().createTennisMatchGame();
        }
        TikModelMatchOptionsTennisTiebreakType tieBreakSet;
        tieBreakSet = tieBreakerTypeForIndex(index);
        CalculatedTennisMatchGame res = new CalculatedTennisMatchGame(environment, game, matchOptions, tieBreakSet, serverForGameIndex(index), getCurrentBallChange(), index);
        return res;
    }

    public int countGames() {
        return games.size();
    }

    /**
     * In a match tiebreak set, the first game's point score is reported as the set score instead
     * of games won.
     */
    public IScore getScore() {

        if (this.tieBreakType == TikModelMatchOptionsTennisTiebreakType.MatchTiebreak) {
            if (games.size() > 0) {
                return games.get(0).getScore();
            } else {
                return score;
            }
        } else {
            return score;
        }

    }

    /**
     * Game 0 of a match tiebreak set is the match tiebreak. Game 12 of a tiebreak set is a
     * tiebreak; the set reaches it only at 6:6, since 7:5 already ends the set after 12 games.
     * Classic sets never get a tiebreak game.
     */
    private TikModelMatchOptionsTennisTiebreakType tieBreakerTypeForIndex(int index) {
        if (index == 0 && tieBreakType == TikModelMatchOptionsTennisTiebreakType.MatchTiebreak)
            return TikModelMatchOptionsTennisTiebreakType.MatchTiebreak;
        if (index == 12 && tieBreakType == TikModelMatchOptionsTennisTiebreakType.Tiebreak)
            return TikModelMatchOptionsTennisTiebreakType.Tiebreak;
        return TikModelMatchOptionsTennisTiebreakType.None;
    }

    public CalculatedTennisMatchGame getCurrentGame() {
        return currentGame;
    }

    public TikModelOpponentSelect winner() {

        if (tieBreakType == TikModelMatchOptionsTennisTiebreakType.MatchTiebreak) {
            if (games.size() > 0) {
                return games.get(0).winner();
            } else {
                return TikModelOpponentSelect.None;
            }
        }


        // A side wins at 6 or more games with a lead of 2, for example 6:4 or 7:5, while 6:5 stays
        // open. At 6:6 a classic set needs a 2-game lead, such as 8:6. Any other set ends when
        // either side reaches 7, which means 7:6 after the tiebreak.
        if (score.getHomeScore() >= 6) {
            if (score.getAwayScore() >= 6) {
                if (tieBreakType == TikModelMatchOptionsTennisTiebreakType.Classic) {
                    if (score.getHomeScore() - score.getAwayScore() >= 2)
                        return TikModelOpponentSelect.Home;
                    else if (score.getAwayScore() - score.getHomeScore() >= 2)
                        return TikModelOpponentSelect.Away;
                    else
                        return TikModelOpponentSelect.None;

                } else {
                    if (score.getHomeScore() == 7)
                        return TikModelOpponentSelect.Home;
                    else if (score.getAwayScore() == 7)
                        return TikModelOpponentSelect.Away;
                }

            } else {
                if (score.getHomeScore() - score.getAwayScore() >= 2)
                    return TikModelOpponentSelect.Home;
            }
        } else if (score.getAwayScore() >= 6) {
            if (score.getAwayScore() - score.getHomeScore() >= 2)
                return TikModelOpponentSelect.Away;
        }


        return TikModelOpponentSelect.None;
    }

    public void applyPoint(TikModelScoreInfoTennisMatchPointType point, TikModelOpponentSelect forOpponent, ITennisMatchUpdatePointModification updateHome, ITennisMatchUpdatePointModification updateAway) {
        // Fails through LogicError on a decided set. The game index is stamped on both
        // modifications before the game adds point details.
        LogicError.isTrue(winner() == TikModelOpponentSelect.None, "Can not apply point on finished set");
        updateHome.setGameIndex(currentGameIndex);
        updateAway.setGameIndex(currentGameIndex);
        currentGame.applyPoint(point, forOpponent, updateHome, updateAway);
        recalculateScore();
        advanceIfNecessary();
    }

    private void recalculateScore() {
        score = environment.getWriteFactory().createScore();
        score.setHomeScore(0);
        score.setAwayScore(0);
        for (CalculatedTennisMatchGame game : games) {
            ScoreHelper.applyToScore(game.winner(), score);
        }
    }

    public void applyFault(String faultReason, ITennisMatchUpdatePointModification updateHome, ITennisMatchUpdatePointModification updateAway) {
        LogicError.isTrue(winner() == TikModelOpponentSelect.None, "Can not apply point on finished set");
        updateHome.setGameIndex(currentGameIndex);
        updateAway.setGameIndex(currentGameIndex);
        currentGame.applyFault(faultReason, updateHome, updateAway);
        recalculateScore();
        advanceIfNecessary();
    }

    public int getCurrentGameIndex() {
        return currentGameIndex;
    }

    public ITennisMatchSet getSet() {
        return set;
    }

    public CalculatedTennisMatchGame getGame(int i) {
        return games.get(i);
    }

    public void buildMatchStatistics(MatchStatistics statistics) {
        statistics.visit(this);
        for (CalculatedTennisMatchGame game : games) {
            game.buildMatchstatistics(this, statistics);
        }
    }

    public int getIndex() {
        return index;
    }

    public SideChange getInitialSideChange() {
        return initialSideChange;
    }


    public BallChange getCurrentBallChange() {
        if (games.size() == 0)
            return initialBallChange;
        return getCurrentGame().getCurrentBallChange();
    }

    /**
     * Reports the tiebreak type of the current game, not of the set, so it is None until a
     * tiebreak game is opened.
     */
    public TikModelMatchOptionsTennisTiebreakType hasTieBreak() {
        if (currentGame != null)
            return currentGame.getTiebreakType();
        return TikModelMatchOptionsTennisTiebreakType.None;
    }
}
