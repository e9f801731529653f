/*
 * Wraps one match of a tennis team game, found by its local id, and turns its state into
 * scoreboards, ball-change hints and write change sets. A CalculatedTennisMatchScoreInfo is built
 * once in the constructor from the match. It supplies the current set, game, point, server,
 * receiver, side and ball-change counts that the other methods read. The scoreboard builders
 * combine it with the match's state info and metadata. ballChangeDone, ballWarningAccepted and
 * reverseUmpirePosition each wrap a single modification, made through the inherited
 * createModification, into a change set via changes. ballChangeState is derived from ballChangeIn,
 * which is bounded by maxGamesLeft.
 */
package com.tickaroo.rubik.sports;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.apimodel.IAffiliation;
import com.tickaroo.apimodel.ILiveState;
import com.tickaroo.apimodel.IMultiScoreboard;
import com.tickaroo.apimodel.IOpponent;
import com.tickaroo.apimodel.IScore;
import com.tickaroo.rubik.AbstractSports;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.LogicError;
import com.tickaroo.rubik.names.PlayerNameFormat;
import com.tickaroo.rubik.sports.tennisteamscoring.CalculatedTennisMatchGame;
import com.tickaroo.rubik.sports.tennisteamscoring.CalculatedTennisMatchPoint;
import com.tickaroo.rubik.sports.tennisteamscoring.CalculatedTennisMatchScoreInfo;
import com.tickaroo.rubik.sports.tennisteamscoring.MatchStatistics;
import com.tickaroo.sync.IChangeSet;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IMatch;
import com.tickaroo.sync.ITag;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.gamestateinfo.ITennisGameStateInfo;
import com.tickaroo.sync.modification.IChangeMatchUmpirePositionModification;
import com.tickaroo.sync.modification.ITennisMatchBallChangeModification;
import com.tickaroo.sync.scoreinfo.ITennisMatchPoint;
import com.tickaroo.sync.scoreinfo.ITennisMatchScoreInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * GWT's JsType annotation exposes the public members of this class to JavaScript callers.
 */
@JsType
public class TennisTeamScoringMatch extends AbstractSports {

    /**
     * Result of ballChangeState: due now, due within two games and not yet warned, nothing to do,
     * or no change ahead in the remaining games.
     */
    @JsExport
    public enum BallChangeState {
        ChangeNow,
        ChangeWarning,
        NoChange,
        NotApplicable,
    }

    /**
     * The enclosing game; findMatch searches its match list, and the modifications are created
     * against it.
     */
    private final IGame game;
    private final String matchId;
    /**
     * Resolved once at construction; the non-scoreboard methods read this reference.
     */
    private final IMatch match;

    /**
     * Computed once from the match at construction and never rebuilt, so every derived value
     * reflects the match as it was when this object was created.
     */
    private final CalculatedTennisMatchScoreInfo calculatedTennisMatchScoreInfo;


    /**
     * GWT's JsExport annotation makes this constructor callable from JavaScript.
     */
    @JsExport
    public TennisTeamScoringMatch(IRubikEnvironment environment, IGame game, String matchId) {
        super(environment);
        this.game = game;
        this.matchId = matchId;
        this.match = findMatch(game, matchId);
        // An unknown id fails here through LogicError.notNull, before the score info is computed
        // from a missing match.
        LogicError.notNull(match, "Match with id " + matchId + " not found");
        this.calculatedTennisMatchScoreInfo = new CalculatedTennisMatchScoreInfo(environment, match);
    }


    /**
     * Looks the match up again by id on each call, but scores, server and set index still come
     * from the score info computed at construction.
     */
    public IMultiScoreboard buildMatchMultiScoreboard(IRenderingOptions renderingOptions) {
        IMatch match = findMatch(game, matchId);
        LogicError.notNull(match, "Match with id " + matchId + " not found");
        // The cast result can be null; in that case only the opponents and tag affiliations are
        // filled and the live state stays blank.
        ITennisGameStateInfo gameStateInfo = Helpers.dynamicCast(match.getStateInfo());

        IMultiScoreboard multiScoreboard = environment.getApiFactory().createMultiScoreboard();
        multiScoreboard.setSportstype("tennis_team_scoring");

        ILiveState liveState = environment.getApiFactory().createLiveState();
        multiScoreboard.setState(liveState);

        MetaInfoHelper metaInfoHelper = new MetaInfoHelper(environment);
        IOpponent opponent1 = metaInfoHelper.matchMetaInfoToOpponent(match.getMatchMetaInfo(), true, renderingOptions.getPlayerNameFormatter());
        multiScoreboard.setOpponent1(opponent1);
        IOpponent opponent2 = metaInfoHelper.matchMetaInfoToOpponent(match.getMatchMetaInfo(), false, renderingOptions.getPlayerNameFormatter());
        multiScoreboard.setOpponent2(opponent2);

        if (gameStateInfo != null) {
            // Game state codes below 2 show a dash placeholder for the Sets score: 0 is labelled
            // Pregame and 1 Warmup.
            if (gameStateInfo.getGamestate() < 2) {  // not ready yet
                IScore score = environment.getApiFactory().createScore();
                score.setScore1("–");
                score.setScore2("–");
                score.setTitle("Sets");
                multiScoreboard.setMainScores(new IScore[]{score});

                if(gameStateInfo.getGamestate() == 0) {
                    liveState.setActivestate(ActiveState.Pre);
                    liveState.setText("Pregame");
                }
                else if(gameStateInfo.getGamestate() == 1) {
                    liveState.setActivestate(ActiveState.Pre);
                    liveState.setText("Warmup");
                }
            }
            else {
                calculatedTennisMatchScoreInfo.fillMultiScoreboard(multiScoreboard, gameStateInfo);

                if(gameStateInfo.getGamestate() < 100) {
                    liveState.setActivestate(ActiveState.Running);
                    // The set index is zero-based, so index 1 is shown as "Set 2".
                    String title = "Set " + Integer.toString(calculatedTennisMatchScoreInfo.getCurrentSetIndex() + 1);
                    liveState.setText(title);

                    CalculatedTennisMatchGame currentGame = calculatedTennisMatchScoreInfo.getCurrentSet().getCurrentGame();

                    if (currentGame != null) {
                        IScore[] currentScoreList = {currentGame.toApiScore()};
                        // add play by play information ("splits")
                        multiScoreboard.setPlayByPlayScores(currentScoreList);

                        // A tiebreak label replaces the "Set N" text rather than adding to it.
                        switch (currentGame.getTiebreakType()){
                            case Tiebreak:
                                liveState.setText("Tiebreak");
                                break;
                            case MatchTiebreak:
                                liveState.setText("Match-Tiebreak");
                                break;
                            default:
                                break;
                        }

                        // Inform on 2nd Serve!
                        if(currentGame.getCurrentPoint().isFault()){
                            // A fault on the current point means the first serve was missed, so
                            // the label gets a prefix, giving for example "2nd Serve; Tiebreak".
                            String livetext = liveState.getText();

                            if (livetext != null){
                                liveState.setText("2nd Serve; " + livetext);
                            }
                            else {
                                liveState.setText("2nd Serve");
                            }
                        }
                    }

                    // The serving side is marked as in offense; the null checks cover a missing
                    // opponent from the metadata.
                    if(calculatedTennisMatchScoreInfo.currentServer().getCurrentOpponent() == TikEnums.TikModelOpponentSelect.Home && opponent1 != null) {
                        opponent1.setInOffense(true);
                    }
                    else if(calculatedTennisMatchScoreInfo.currentServer().getCurrentOpponent() == TikEnums.TikModelOpponentSelect.Away && opponent2 != null) {
                        opponent2.setInOffense(true);
                    }


                    multiScoreboard.getMainScores()[0].setActive(true);
                }
                else if(gameStateInfo.getGamestate() == 100) {
                    // State code 100 means the match is over. Codes above 100 get the filled
                    // scores but no active state or text.
                    liveState.setActivestate(ActiveState.Post);
                    liveState.setText("Game Over");

                    // The winner code is compared with the enum's internal values. The losing
                    // side's title gets " (ret.)" for retirement or " (def.)" for penalty, and the
                    // other side is flagged as winner. For example, Home winning after an Away
                    // retirement gives opponent2 the title "Name (ret.)".
                    if(gameStateInfo.getWinner().equals(TikEnums.TikModelOpponentSelect.Home.getInternalValue())) {
                        if(gameStateInfo.getGameOverReason().equals(TikEnums.TikModelGameStateInfoGameOverReason.Retirement.getInternalValue())) {
                            opponent2.setTitle(opponent2.getTitle() + " (ret.)");
                        }
                        else if(gameStateInfo.getGameOverReason().equals(TikEnums.TikModelGameStateInfoGameOverReason.Penalty.getInternalValue())) {
                            opponent2.setTitle(opponent2.getTitle() + " (def.)");
                        }
                        opponent1.setIsWinner(true);
                    }
                    else if (gameStateInfo.getWinner().equals(TikEnums.TikModelOpponentSelect.Away.getInternalValue())) {
                        if(gameStateInfo.getGameOverReason().equals(TikEnums.TikModelGameStateInfoGameOverReason.Retirement.getInternalValue())) {
                            opponent1.setTitle(opponent1.getTitle() + " (ret.)");
                        }
                        else if(gameStateInfo.getGameOverReason().equals(TikEnums.TikModelGameStateInfoGameOverReason.Penalty.getInternalValue())) {
                            opponent1.setTitle(opponent1.getTitle() + " (def.)");
                        }
                        opponent2.setIsWinner(true);
                    }
                }
            }
        }

        // Each match tag becomes an affiliation titled with the tag name; affiliations are set
        // only when at least one tag exists.
        List<IAffiliation> affiliations = new ArrayList<>();
        ITag[] tags = match.getTags();
        if (tags != null) {
            for (ITag tag : tags){
                IAffiliation affiliation = environment.getApiFactory().createAffiliation();
                affiliation.setTitle(tag.getName());

                affiliations.add(affiliation);
            }
        }

        if(affiliations.size() > 0) {
            IAffiliation[] affiliationsArray = new IAffiliation[affiliations.size()];
            affiliations.toArray(affiliationsArray);
            multiScoreboard.setAffiliations(affiliationsArray);
        }

        return multiScoreboard;
    }

    /**
     * Returns change set after ball change is done
     * @return IChangeSet
     */
    public IChangeSet ballChangeDone(){
        // Records both the warning and the change as done, pinned to the current set and game
        // index.
        ITennisMatchBallChangeModification touchType = createModification(game, environment.getWriteFactory().createTennisMatchBallChangeModification());
        touchType.setMatchLocalId(this.matchId);
        touchType.setSetIndex(calculatedTennisMatchScoreInfo.getCurrentSetIndex());
        touchType.setGameIndex(calculatedTennisMatchScoreInfo.getCurrentSet().getCurrentGameIndex());
        touchType.setBallsWarned(true);
        touchType.setBallsChanged(true);

        return changes(touchType);
    }


    /**
     * use this function if warning is accepted (or shown)
     * @return IChangeSet
     */
    public  IChangeSet ballWarningAccepted(){
        // Records only the warning, so a later ballChangeDone is still needed to mark the balls as
        // changed.
        ITennisMatchBallChangeModification touchType = createModification(game, environment.getWriteFactory().createTennisMatchBallChangeModification());
        touchType.setMatchLocalId(this.matchId);
        touchType.setSetIndex(calculatedTennisMatchScoreInfo.getCurrentSetIndex());
        touchType.setGameIndex(calculatedTennisMatchScoreInfo.getCurrentSet().getCurrentGameIndex());
        touchType.setBallsWarned(true);
        touchType.setBallsChanged(false);

        return changes(touchType);
    }

    /**
     * Indicate in how many games a ball change can occur.
     * 0 => ball change is due now
     * -1 is returned if the current game is unknown or the next ball change
     * falls beyond the maximum number of games left.
     * @return games until next ball change
     */
    public int ballChangeIn() {
        //get ballchange
        if (this.calculatedTennisMatchScoreInfo != null &&
            this.calculatedTennisMatchScoreInfo.getCurrentSet() != null &&
            this.calculatedTennisMatchScoreInfo.getCurrentSet().getCurrentGame() != null && this.calculatedTennisMatchScoreInfo.getCurrentSet().getCurrentGame().getGame() != null ) {
            // Tells gamesTillChange whether the current game already had its ball change.
            boolean gameBallChangeDone = this.calculatedTennisMatchScoreInfo.getCurrentSet().getCurrentGame().getGame().getBallChangeDone();
            int maxGamestoBeplayed = this.calculatedTennisMatchScoreInfo.maxGamesLeft();
            int currentball = this.calculatedTennisMatchScoreInfo.getCurrentBallChange().gamesTillChange(gameBallChangeDone);

            // Strictly less than: with 3 games till the change and 3 games left at most, the
            // change can't happen in this match, so -1 is returned.
            if (currentball < maxGamestoBeplayed) {
                return currentball;
            }
        }
        return -1;
    }

    public int maxGamesLeft() {
        return calculatedTennisMatchScoreInfo.maxGamesLeft();
    }

    /**
     * use this function to get the state with respect to ball change.
     * Callers convenience function
     * @return state
     */
    public BallChangeState ballChangeState(){

        // Because ballChangeIn returns either -1 or a value below maxGamesLeft, the outer else is
        // reached only when maxGamesLeft itself is -1 or less.
        int changein = ballChangeIn();

        if (changein < calculatedTennisMatchScoreInfo.maxGamesLeft()) {
            if (changein < 0) {
                return BallChangeState.NotApplicable;
            }
            else if (changein == 0) {
                return BallChangeState.ChangeNow;
            }
            else if (changein <= 2) {
                // A change due in 1 or 2 games warns only until the current game records that the
                // warning was done. For example, a change due in 2 games with no warning gives
                // ChangeWarning.
                if (!this.calculatedTennisMatchScoreInfo.getCurrentSet().getCurrentGame().getGame().getBallChangeWarningDone()) {
                    return BallChangeState.ChangeWarning;
                }
                else {
                    return BallChangeState.NoChange;
                }
            }
            else {
                return BallChangeState.NoChange;
            }
        }
        else {
            return BallChangeState.NotApplicable;
        }
    }

    /**
     * Builds a compact scoreboard for the current game: names use the TLA format, the server is
     * highlighted, and there is one play-by-play score per point played so far. It reads no game
     * state code and does not check that a current game exists.
     */
    public IMultiScoreboard currentScoreLine() {
        CalculatedTennisMatchGame currentGame = calculatedTennisMatchScoreInfo.getCurrentSet().getCurrentGame();


        MetaInfoHelper metaInfoHelper = new MetaInfoHelper(environment);

        IMultiScoreboard multiScoreboard = environment.getApiFactory().createMultiScoreboard();
        IOpponent opponent1 = metaInfoHelper.matchMetaInfoToOpponent(match.getMatchMetaInfo(), true, PlayerNameFormat.TLA);
        multiScoreboard.setOpponent1(opponent1);
        IOpponent opponent2 = metaInfoHelper.matchMetaInfoToOpponent(match.getMatchMetaInfo(), false, PlayerNameFormat.TLA);
        multiScoreboard.setOpponent2(opponent2);


        if (calculatedTennisMatchScoreInfo.currentServer().getCurrentOpponent() == TikEnums.TikModelOpponentSelect.Home && opponent1 != null) {
            opponent1.setInOffense(true);
        } else if (calculatedTennisMatchScoreInfo.currentServer().getCurrentOpponent() == TikEnums.TikModelOpponentSelect.Away && opponent2 != null) {
            opponent2.setInOffense(true);
        }


        List<IScore> scoreList = new ArrayList<>();


        // The loop bound includes the current point, so a game at point index 2 yields three
        // entries.
        for (int pointIndex = 0; pointIndex <= currentGame.getCurrentPointIndex(); pointIndex++) {
            CalculatedTennisMatchPoint calculatedPoint = currentGame.getPoint(pointIndex);
            ITennisMatchPoint point = calculatedPoint.getPoint();

            IScore score = environment.getApiFactory().createScore();

            String position1 = "";
            String position2 = "";


            // The point's opponent code "1" or "2" puts the point value in that side's cell and
            // leaves the other cell empty.
            if(point.getOpponent() != null) {
                if (point.getOpponent().equals("1")) {
                    position1 = point.getPoint() + "";
                } else if (point.getOpponent().equals("2")) {
                    position2 = point.getPoint() + "";
                }
            }



            // A non-empty first fault appends a dot to the server's cell. For example, a point won
            // by side 1 after its own missed first serve shows the point value followed by ".".
            if(point.getFault1() != null && !point.getFault1().equals("")) {
                if(calculatedPoint.getServer().getCurrentOpponent().equals(TikEnums.TikModelOpponentSelect.Home)) {
                    position1 += ".";
                }
                else if (calculatedPoint.getServer().getCurrentOpponent().equals(TikEnums.TikModelOpponentSelect.Away)) {
                    position2 += ".";
                }
            }

            score.setScore1(position1);
            score.setScore2(position2);


            scoreList.add(score);
        }

        multiScoreboard.setPlayByPlayScores(scoreList.toArray(new IScore[scoreList.size()]));


        return multiScoreboard;
    }

    /**
     * Returns current Receiver's Player index
     *
     * @return index of the receiving player
     */
    public int currentReceiverPlayerIndex() {
        // Delegates to the score info's current receiver, giving that side's player index.
        return calculatedTennisMatchScoreInfo.currentReceiver().getCurrentPlayerIndex();
    }

    public TikEnums.TikModelOpponentSelect opponentPlayingLeft () {
        // The side-change tracker says who starts on the left. If the stored score info has the
        // umpire-reversed flag set, that side is inverted; without tennis score info the unflipped
        // side is returned.
        ITennisMatchScoreInfo tennisMatchScoreInfo = Helpers.dynamicCast(match.getScoreInfo());

        if (tennisMatchScoreInfo != null) {
            if (tennisMatchScoreInfo.getUmpireReversed()) {
                return Helpers.invertOpponent(calculatedTennisMatchScoreInfo.currentSideChange().currentOpponentStartsLeft());
            } else {
                return calculatedTennisMatchScoreInfo.currentSideChange().currentOpponentStartsLeft();
            }
        }

        return calculatedTennisMatchScoreInfo.currentSideChange().currentOpponentStartsLeft();
    }

    public IChangeSet reverseUmpirePosition() {
        // Toggles the umpire position: a stored reversed flag is written as false, while an unset
        // flag or missing score info is written as true.
        IChangeMatchUmpirePositionModification umpirePositionModification = createModification(game, environment.getWriteFactory().createChangeMatchUmpirePositionModification());
        umpirePositionModification.setMatchLocalId(matchId);

        ITennisMatchScoreInfo tennisMatchScoreInfo = Helpers.dynamicCast(match.getScoreInfo());

        if (tennisMatchScoreInfo != null) {
            if (tennisMatchScoreInfo.getUmpireReversed()) {
                umpirePositionModification.setIsReversed(false);
            } else {
                umpirePositionModification.setIsReversed(true);
            }
        } else {
            umpirePositionModification.setIsReversed(true);
        }


        return changes(umpirePositionModification);
    }

    /**
     * Exposes the shared score info instance that is built at construction.
     */
    public CalculatedTennisMatchScoreInfo getCalculatedScoreInfo() {
        return calculatedTennisMatchScoreInfo;
    }

    public DecomposedTossSelect buildDecomposedTossSelect() {
        // Decomposes the coin toss stored in the score info. When the cast gives null, the
        // no-argument DecomposedTossSelect is returned instead.
        ITennisMatchScoreInfo scoreInfo = Helpers.dynamicCast(match.getScoreInfo());

        if (scoreInfo != null) {
            return new DecomposedTossSelect(scoreInfo.getCoinToss());
        }

        return new DecomposedTossSelect();
    }

    /**
     * Statistics come from the score info computed at construction, not from a fresh read of the
     * match.
     */
    public MatchStatistics buildMatchStatistics() {
        return calculatedTennisMatchScoreInfo.buildMatchStatistics();
    }

    /**
     * Linear scan by local id that returns the first hit. It returns null when the match list is
     * null or has no entry with that id.
     */
    public IMatch findMatch(IGame game, String matchId) {
        if (game.getMatches() != null) {
            for (IMatch m : game.getMatches()) {
                if (m.getLocalId().equals(matchId)) {
                    return m;
                }
            }
        }

        return null;
    }
}
