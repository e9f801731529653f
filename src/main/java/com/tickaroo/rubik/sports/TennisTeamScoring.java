/*
 * Turns user actions on the matches of a tennis team game into change sets and builds that game's
 * scoreboards. Each event method finds the match by local id, builds a fresh
 * CalculatedTennisMatchScoreInfo from it, and lets the calculator fill forward and reverse point
 * modifications. It then pairs an update of the match state with an undo that restores the state
 * info the match held before the call. The scoreboard side works in three steps: it builds one
 * multi-scoreboard per match, tags it with a "single", "double" or empty group, and then splits
 * the boards into titled scoreboard lists per group. No state is kept between calls apart from the
 * environment inherited from AbstractSports.
 */
package com.tickaroo.rubik.sports;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IAbstractScoreboardList;
import com.tickaroo.apimodel.IAbstractState;
import com.tickaroo.apimodel.IAffiliation;
import com.tickaroo.apimodel.ILocationAffiliation;
import com.tickaroo.apimodel.ILocationRef;
import com.tickaroo.apimodel.IMultiScoreboard;
import com.tickaroo.apimodel.IScore;
import com.tickaroo.apimodel.ITimeState;
import com.tickaroo.rubik.AbstractSports;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.LogicError;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.presenter.OwnerBuilder;
import com.tickaroo.rubik.presenter.RefBuilder;
import com.tickaroo.rubik.presenter.ScoreboardBuilder;
import com.tickaroo.rubik.sports.tennisteamscoring.CalculatedTennisMatchGame;
import com.tickaroo.rubik.sports.tennisteamscoring.CalculatedTennisMatchScoreInfo;
import com.tickaroo.rubik.util.Pair;
import com.tickaroo.sync.IChangeSet;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.ILocation;
import com.tickaroo.sync.IMatch;
import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.ITag;
import com.tickaroo.sync.ITournament;
import com.tickaroo.sync.TikEnums.TikModelGameStateInfoGameOverReason;
import com.tickaroo.sync.TikEnums.TikModelMatchOptionsTennisTiebreakType;
import com.tickaroo.sync.TikEnums.TikModelOpponentSelect;
import com.tickaroo.sync.TikEnums.TikModelScoreInfoTennisCodeViolation;
import com.tickaroo.sync.TikEnums.TikModelScoreInfoTennisMatchPointType;
import com.tickaroo.sync.TikEnums.TikModelScoreInfoTennisViolationPenalty;
import com.tickaroo.sync.TikEnums.TikModelScoreInfoTimeoutType;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.gamestateinfo.ITennisGameStateInfo;
import com.tickaroo.sync.matchmetainfo.IBasicMatchMetaInfo;
import com.tickaroo.sync.matchmetainfo.IDoubleMatchMetaInfo;
import com.tickaroo.sync.matchmetainfo.ISingleMatchMetaInfo;
import com.tickaroo.sync.matchoptions.ITennisMatchOptions;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.ICreateMatchModification;
import com.tickaroo.sync.modification.IDeleteMatchModification;
import com.tickaroo.sync.modification.ISetMatchCoinTossResultModification;
import com.tickaroo.sync.modification.ITennisMatchAddMatchEventModification;
import com.tickaroo.sync.modification.ITennisMatchSetServeModification;
import com.tickaroo.sync.modification.ITennisMatchUpdatePointModification;
import com.tickaroo.sync.modification.IUpdateMatchStateModification;
import com.tickaroo.sync.scoreinfo.ICoinToss;
import com.tickaroo.sync.scoreinfo.ITennisMatchCodeViolation;
import com.tickaroo.sync.scoreinfo.ITennisMatchEvent;
import com.tickaroo.sync.scoreinfo.ITennisMatchScoreInfo;
import com.tickaroo.sync.scoreinfo.ITennisMatchSet;
import com.tickaroo.sync.scoreinfo.ITennisMatchTimeViolation;
import com.tickaroo.sync.scoreinfo.ITennisMatchTimeout;

import java.util.ArrayList;
import java.util.List;

import static com.tickaroo.rubik.LogicError.isTrue;
import static com.tickaroo.rubik.LogicError.notNull;
import static com.tickaroo.rubik.util.Helpers.equalStrings;
import static com.tickaroo.rubik.util.Helpers.now;

/**
 * Tennis team scoring sport class.<br>
 * Creates the change sets for the matches of a tennis team game and builds its scoreboards.
 */
@JsType
public class TennisTeamScoring extends AbstractSports {


    /**
     * Exported to JavaScript through the GWT JsExport annotation, so script code can construct the
     * sport with an environment.
     */
    @JsExport
    public TennisTeamScoring(IRubikEnvironment environment) {
        // The environment passed here supplies the write factory, API factory, locale and type
        // checks used by every method below.
        super(environment);
    }

    /**
     * returns a TennisTeamScoringMatch representing the specific match in the game.
     *
     * @param game    The TikApiObject
     * @param matchId
     * @return
     */
    public TennisTeamScoringMatch getMatch(IGame game, String matchId) {
        // Builds a new wrapper on every call and does not check here that the match id exists in
        // the game.
        return new TennisTeamScoringMatch(environment, game, matchId);
    }

    /**
     * undos the modifications contained in the changeset
     *
     * @param game      The TikApiObject
     * @param changeSet changeSet which should be undid
     * @return undoChangeset
     */
    @Override
    public IChangeSet undo(IGame game, IChangeSet changeSet) {
        // Delegates to AbstractSports without changing the change set or the result.
        return super.undo(game, changeSet);
    }

    /**
     * create a single match in the game<br>
     *
     * @param game           The TikApiObject
     * @param player1        Player object five home team
     * @param player2        Player object for away team
     * @param matchTiebreak  true if the last set is a match tie breaker, false otherwise
     * @param matchAdvantage AdvantageType for the match
     * @param matchBalls     In which game the players switch their balls during a set
     * @return changeSet
     */
    public IChangeSet createSingleMatch(IGame game, IPlayer player1, IPlayer player2, boolean matchTiebreak, MatchAdvantageType matchAdvantage, MatchBallChangeType matchBalls) {
        // createModification ties the modification to this game; the match itself only exists once
        // the returned change set is applied.
        ICreateMatchModification mod = createModification(game, environment.getWriteFactory().createCreateMatchModification());
        mod.setSportstype("tennis_team_scoring");
        // A fresh GUID becomes the match's local id, which findMatch and every later event method
        // use to locate the match.
        mod.setMatchLocalId(UniqueIdGenerator.generateGUID(environment));

        ISingleMatchMetaInfo single = environment.getWriteFactory().createSingleMatchMetaInfo();
        single.setHomePlayer(player1);
        single.setAwayPlayer(player2);

        mod.setMatchMetaInfo(single);

        ITennisMatchOptions options = environment.getWriteFactory().createTennisMatchOptions();
        // Only the last set's tiebreak type is chosen here: true gives MatchTiebreak and false
        // gives the regular Tiebreak.
        options.setLastSetTiebreak(matchTiebreak ? TikModelMatchOptionsTennisTiebreakType.MatchTiebreak.getInternalValue() : TikModelMatchOptionsTennisTiebreakType.Tiebreak.getInternalValue());
        // The enum constant's name is what gets stored, for example "NoAd", so renaming a constant
        // changes the stored data.
        options.setAdvantageType(matchAdvantage.toString());
        // Like the advantage type, the ball change type is stored by constant name, for example
        // "Change_7_9", not by its games and sets values.
        options.setBallChangeType(matchBalls.toString());

        mod.setMatchOptions(options);

        // Creating a match carries no undo modifications, unlike the event methods that use
        // changesWithUndo.
        return changes(mod);
    }

    /**
     * create a double match in the game<br>
     *
     * @param game             The TikApiObject
     * @param homeTeamPlayer1  Player object five home team
     * @param homeTeamPlayer2  Player object five home team
     * @param awayTeamPlayer1  Player object for away team
     * @param awayTeamPlayer2  Player object for away team
     * @param matchTieBrak     true if the last set is a match tie breaker, false otherwise
     * @param matchAdvantage   AdvantageType for the match
     * @param matchBallChange  In which game the players switch their balls during a set
     * @return changeSet
     */
    public IChangeSet createDoubleMatch(IGame game, IPlayer homeTeamPlayer1, IPlayer homeTeamPlayer2, IPlayer awayTeamPlayer1, IPlayer awayTeamPlayer2,
                                        boolean matchTieBrak, MatchAdvantageType matchAdvantage, MatchBallChangeType matchBallChange) {
        // All four players are checked up front, so a double match is never built with an empty
        // position; createSingleMatch makes no such check.
        notNull(homeTeamPlayer1, "Not homePlayer1 found");
        notNull(homeTeamPlayer2, "Not homePlayer2 found");
        notNull(awayTeamPlayer1, "Not awayPlayer1 found");
        notNull(awayTeamPlayer2, "Not awayPlayer2 found");

        ICreateMatchModification mod = createModification(game, environment.getWriteFactory().createCreateMatchModification());
        mod.setSportstype("tennis_team_scoring");
        mod.setMatchLocalId(UniqueIdGenerator.generateGUID(environment));

        // The double meta info holds two players per side; buildMatchesScoreboards later tells
        // singles and doubles apart by this meta info type.
        IDoubleMatchMetaInfo double_ = environment.getWriteFactory().createDoubleMatchMetaInfo();
        double_.setHomePlayer1(homeTeamPlayer1);
        double_.setHomePlayer2(homeTeamPlayer2);
        double_.setAwayPlayer1(awayTeamPlayer1);
        double_.setAwayPlayer2(awayTeamPlayer2);

        mod.setMatchMetaInfo(double_);

        ITennisMatchOptions options = environment.getWriteFactory().createTennisMatchOptions();
        options.setLastSetTiebreak(matchTieBrak ? TikModelMatchOptionsTennisTiebreakType.MatchTiebreak.getInternalValue() : TikModelMatchOptionsTennisTiebreakType.Tiebreak.getInternalValue());
        options.setAdvantageType(matchAdvantage.toString());
        options.setBallChangeType(matchBallChange.toString());

        mod.setMatchOptions(options);

        // As with singles, the change set has no undo part.
        return changes(mod);

    }

    /**
     * deletes a match in the game
     *
     * @param game    The TikApiObject
     * @param matchId id of match
     * @return changeSet
     */
    public IChangeSet deleteMatch(IGame game, String matchId) {
        // The existence check happens before the delete modification is built, so an unknown id
        // fails with a LogicError and produces no change set.
        IMatch targetMatch = findMatch(game, matchId);
        notNull(targetMatch, "Match with id " + matchId + " not found");
        IDeleteMatchModification mod = createModification(game, environment.getWriteFactory().createDeleteMatchModification());
        mod.setMatchLocalId(matchId);

        // Deleting a match carries no undo modifications.
        return changes(mod);
    }

    /**
     * starts the warmup of the specified match
     *
     * @param game    The TikApiObject
     * @param matchId id of match
     * @return changeSet
     */
    public IChangeSet startMatchWarmup(IGame game, String matchId) throws LogicError {
        IMatch targetMatch = findMatch(game, matchId);
        notNull(targetMatch, "Match with id " + matchId + " not found");

        // The cast assumes every match of this sport holds tennis state info; notNull only guards
        // the case where it is missing.
        ITennisGameStateInfo scoreInfo = (ITennisGameStateInfo) targetMatch.getStateInfo();

        notNull(scoreInfo, "Not state_info found");
        // Warmup is only allowed from game state 0, the pregame state named in the error text.
        isTrue(scoreInfo.getGamestate() == 0, "Can not warumup for match not in pregame state");

        // A brand new state info is written, not a modified copy, so fields not set here are left
        // unset in the update.
        ITennisGameStateInfo info = environment.getWriteFactory().createTennisGameStateInfo();
        info.setGamestate(1);
        info.setRecurrence(0);
        // Setting the timer start to now makes the warmup timer begin at the moment the change set
        // is created.
        info.setTimerStartsAt(now());

        IUpdateMatchStateModification mod = createModification(game, environment.getWriteFactory().createUpdateMatchStateModification());
        mod.setMatchLocalId(matchId);
        mod.setGameStateInfo(info);

        // The undo part captures the match's state info as it was before this call, so undoing
        // goes back to the pregame state.
        return changesWithUndo(values(mod), values(makeUndoMatchStateMod(game, targetMatch)));
    }

    /**
     * A helper method for updating the coin toss of the specified Match
     *
     * @param game       The TikApiObject
     * @param matchId    id of match
     * @param tossWinner Which Opponent has won the coin toss, Home or Away
     * @param winnerSelects
     * @param loserSelects
     * @return the changeSet representing the update <br>
     */
    public IChangeSet updateToss(IGame game, String matchId, OpponentSelect tossWinner, OpponentSelect winnerSelects, OpponentSelect loserSelects) throws LogicError {
        IMatch targetMatch = findMatch(game, matchId);
        notNull(targetMatch, "Match with id " + matchId + " not found");

        ITennisGameStateInfo scoreInfo = (ITennisGameStateInfo) targetMatch.getStateInfo();

        notNull(scoreInfo, "Not state_info found");
        // The toss may only change while the game state is below 2, which covers pregame and
        // warmup.
        isTrue(scoreInfo.getGamestate() < 2, "Can not change toss on already started Match");

        ICoinToss toss = environment.getWriteFactory().createCoinToss();
        // The winner is stored through the enum's constant, "1" for Home and "2" for Away.
        toss.setWinner(tossWinner.getConstant());

        // The winner's choice is stored relative to the toss winner: "o" when winnerSelects equals
        // tossWinner, otherwise "d". For example, Away wins the toss and selects Away, giving "o".
        String winnerSelection = (tossWinner == OpponentSelect.Home)
                ? (winnerSelects == OpponentSelect.Home ? "o" : "d")
                : (winnerSelects == OpponentSelect.Home ? "d" : "o");

        // The loser's choice follows the same rule with other codes: "r" when loserSelects equals
        // tossWinner, otherwise "l". For example, Home wins and the loser selects Away, giving
        // "l".
        String loserSelection = (tossWinner == OpponentSelect.Home)
                ? (loserSelects == OpponentSelect.Home ? "r" : "l")
                : (loserSelects == OpponentSelect.Home ? "l" : "r");

        toss.setWinnerSelects(winnerSelection);
        toss.setLoserSelects(loserSelection);

        ISetMatchCoinTossResultModification mod = createModification(game, environment.getWriteFactory().createSetMatchCoinTossResultModification());
        mod.setMatchLocalId(matchId);
        mod.setCoinToss(toss);

        // A toss update has no undo; startMatch reuses this modification inside its own change
        // set, which does have one.
        return changes(values(mod));
    }

    /**
     * starts the specified match with the coin toss result
     *
     * @param game       The TikApiObject
     * @param matchId    id of match
     * @param tossWinner which Opponent has won the coin toss, Home or Away
     * @param winnerSelects
     * @param loserSelects
     * @return the changeSet representing the update
     */
    public IChangeSet startMatch(IGame game, String matchId, OpponentSelect tossWinner, OpponentSelect winnerSelects, OpponentSelect loserSelects) throws LogicError {
        // The coin toss modification is taken from updateToss, which has already validated the
        // match and the game state; index 0 is its only modification.
        ISetMatchCoinTossResultModification m = (ISetMatchCoinTossResultModification) updateToss(game, matchId, tossWinner, winnerSelects, loserSelects).getModifications()[0];

        IMatch targetMatch = findMatch(game, matchId);
        notNull(targetMatch, "Match with id " + matchId + " not found");

        ITennisGameStateInfo scoreInfo = (ITennisGameStateInfo) targetMatch.getStateInfo();

        notNull(scoreInfo, "Not state_info found");
        isTrue(scoreInfo.getGamestate() < 2, "Can not start already started Match");
        // The toss is put on the match's score info before the calculator is built from the match,
        // so getMatchState below can take the toss into account.
        ITennisMatchScoreInfo matchInfo = (ITennisMatchScoreInfo) Helpers.dynamicCast(targetMatch.getScoreInfo());

        // When the match has no tennis score info yet, the toss is only carried by modification m
        // and is not applied locally.
        if (matchInfo != null) {
            matchInfo.setCoinToss(m.getCoinToss());
        }
        CalculatedTennisMatchScoreInfo scoreCalculator = makeCalculatedTennisMatchScoreInfo(game, matchId);

        // The running state is derived by the calculator rather than written as a constant, unlike
        // the warmup state.
        ITennisGameStateInfo info = scoreCalculator.getMatchState();
        IUpdateMatchStateModification mod = createModification(game, environment.getWriteFactory().createUpdateMatchStateModification());
        mod.setMatchLocalId(matchId);
        mod.setGameStateInfo(info);

        // The state update comes before the toss modification in the forward list; the undo
        // restores only the prior match state.
        return changesWithUndo(values(mod, m), values(makeUndoMatchStateMod(game, targetMatch)));
    }

    /**
     * method for specifying the serve and receive of the game<br>
     *
     * @param game
     * @param matchId
     * @param currentServer     which opponent is currently serving
     * @param server            the index of the serving player of the Opponent
     * @param playerThatReceive the index of the opposing Player that has to receive
     * @return the changeSet representing the update
     */

    public IChangeSet setServe(IGame game, String matchId, OpponentSelect currentServer, int server, int playerThatReceive) {
        IMatch targetMatch = findMatch(game, matchId);
        notNull(targetMatch, "Match with id " + matchId + " not found");

        // The forward modification records which side serves, which of its players serves and
        // which opposing player receives.
        ITennisMatchSetServeModification m = createModification(game, environment.getWriteFactory().createTennisMatchSetServeModification());
        TikModelOpponentSelect sel = opponenSelect(currentServer, TikModelOpponentSelect.Home, TikModelOpponentSelect.Away);

        m.setMatchLocalId(matchId);
        m.setOpponent(sel.getInternalValue());
        m.setPlayerIndex(server);
        m.setOpponentReceiverPlayerIndex(playerThatReceive);

        // The calculator is built from the match as stored, so its current set and set index refer
        // to the set that is in play now.
        CalculatedTennisMatchScoreInfo scores = makeCalculatedTennisMatchScoreInfo(game, matchId);
        ITennisMatchSet set = scores.getCurrentSet().getSet();
        // The serve choice is bound to the set in play, so the undo modification below can target
        // the same set.
        m.setSetIndex(scores.getCurrentSetIndex());

        if (currentServer == OpponentSelect.Home) {
            set.setHomeFirstServePlayerIndex(server);
            set.setAwayFirstReceivePlayerIndex(playerThatReceive);
            set.setHomeFirstServePlayerIndexSelected(true);
        } else {
            set.setAwayFirstServePlayerIndex(server);
            set.setHomeFirstReceivePlayerIndex(playerThatReceive);
            set.setAwayFirstServePlayerIndexSelected(true);
        }

        // This state update carries the state read from the calculator after the serve was set on
        // its current set.
        IUpdateMatchStateModification u = createModification(game, environment.getWriteFactory().createUpdateMatchStateModification());
        u.setMatchLocalId(matchId);
        u.setGameStateInfo(scores.getMatchState());

        // The reverse serve modification targets the same match, opponent and set with player
        // index -1, which clears the selection on undo.
        ITennisMatchSetServeModification r = createModification(game, environment.getWriteFactory().createTennisMatchSetServeModification());
        r.setMatchLocalId(m.getMatchLocalId());
        r.setOpponent(m.getOpponent());
        r.setSetIndex(m.getSetIndex());
        r.setPlayerIndex(-1);

        IUpdateMatchStateModification rt = makeUndoMatchStateMod(game, targetMatch);

        // The forward order is serve and then state, and the reverse list mirrors it with the
        // cleared serve and then the restored prior state.
        return changesWithUndo(values(m, u), values(r, rt));
    }

    /**
     * resets the play timer of the match
     *
     * @param game
     * @param matchId
     * @return
     */
    public IChangeSet resetPlayTimer(IGame game, String matchId) {
        IMatch targetMatch = findMatch(game, matchId);
        notNull(targetMatch, "Match with id " + matchId + " not found");

        // The cast assumes tennis state info; notNull rejects a match without one.
        ITennisGameStateInfo info = (ITennisGameStateInfo) targetMatch.getStateInfo();
        notNull(info, "Not state_info found");

        // The timer start is written onto the match's current state info object itself before any
        // modification exists.
        info.setTimerStartsAt(now());
        // The single update is built by makeUndoMatchStateMod from the match's state info after
        // the timer was set, so it is the forward change here and not an undo.
        IUpdateMatchStateModification ru = makeUndoMatchStateMod(game, targetMatch);
        // Produced with changes rather than changesWithUndo, so the change set carries no reverse
        // part.
        return changes(ru);
    }

    /**
     * create point event for match<br>
     *
     * @param game
     * @param matchId
     * @param receiverPlayerIndex Which Opponent receives the point
     * @return the changeSet representing the update
     */
    public IChangeSet eventPoint(IGame game, String matchId, OpponentSelect receiverPlayerIndex) {
        IMatch targetMatch = findMatch(game, matchId);
        notNull(targetMatch, "Match with id " + matchId + " not found");

        // A fresh calculator per call; applyPoint below changes it, and the state read afterwards
        // reflects the point.
        CalculatedTennisMatchScoreInfo scores = makeCalculatedTennisMatchScoreInfo(game, matchId);

        TikModelOpponentSelect sel = opponenSelect(receiverPlayerIndex, TikModelOpponentSelect.Home, TikModelOpponentSelect.Away);

        ITennisMatchUpdatePointModification u = createModification(game, environment.getWriteFactory().createTennisMatchUpdatePointModification());
        u.setMatchLocalId(matchId);
        // Modification u receives the forward point update and r the matching reverse update; both
        // are filled by applyPoint.
        ITennisMatchUpdatePointModification r = createModification(game, environment.getWriteFactory().createTennisMatchUpdatePointModification());
        r.setMatchLocalId(matchId);

        // The point is recorded with type Point for the chosen side; the calculator decides how
        // the game, set and match scores move.
        scores.applyPoint(TikModelScoreInfoTennisMatchPointType.Point, sel, u, r);

        IUpdateMatchStateModification w = createModification(game, environment.getWriteFactory().createUpdateMatchStateModification());
        w.setMatchLocalId(matchId);
        w.setGameStateInfo(scores.getMatchState());

        // The forward list holds the point and the new state, and the reverse list holds the
        // reverse point and the state held before this call.
        return changesWithUndo(values(u, w), values(r, makeUndoMatchStateMod(game, targetMatch)));
    }

    /**
     * create foot fault event for match
     *
     * @param game
     * @param matchId The match id
     * @return the changeSet representing the update
     */
    public IChangeSet eventFootFault(IGame game, String matchId) {
        // The type code "f" selects the foot fault path in the shared helper.
        return eventFaultWithType(game, matchId, "f");
    }

    /**
     * create net serve event for match
     *
     * @param game
     * @param matchId The match id
     * @return the changeSet representing the update
     */
    public IChangeSet eventNetServe(IGame game, String matchId) {
        IMatch targetMatch = findMatch(game, matchId);
        notNull(targetMatch, "Match with id " + matchId + " not found");

        // A net serve adds no point modification; only the match state derived by the calculator
        // is written.
        CalculatedTennisMatchScoreInfo scores = makeCalculatedTennisMatchScoreInfo(game, matchId);

        IUpdateMatchStateModification w = createModification(game, environment.getWriteFactory().createUpdateMatchStateModification());
        w.setMatchLocalId(matchId);
        w.setGameStateInfo(scores.getMatchState());

        // Undo restores the state that was held before this call.
        return changesWithUndo(values(w), values(makeUndoMatchStateMod(game, targetMatch)));
    }

    /**
     * create fault event for match
     *
     * @param game
     * @param matchId The match id
     * @return
     */
    public IChangeSet eventFault(IGame game, String matchId) {
        // The type code "d" selects the plain fault path in the shared helper.
        return eventFaultWithType(game, matchId, "d");
    }

    /**
     * A private Helper Method which combines fault and foot fault to avoid duplicate code
     * 'f' is a foot fault, 'd' a fault
     *
     * @return
     */
    private IChangeSet eventFaultWithType(IGame game, String matchId, String type) {
        IMatch targetMatch = findMatch(game, matchId);
        notNull(targetMatch, "Match with id " + matchId + " not found");

        CalculatedTennisMatchScoreInfo scores = makeCalculatedTennisMatchScoreInfo(game, matchId);

        ITennisMatchUpdatePointModification u = createModification(game, environment.getWriteFactory().createTennisMatchUpdatePointModification());
        u.setMatchLocalId(matchId);
        ITennisMatchUpdatePointModification r = createModification(game, environment.getWriteFactory().createTennisMatchUpdatePointModification());
        r.setMatchLocalId(matchId);

        // The calculator decides from the type code and the fault history what u and r contain, so
        // a fault may or may not move the score.
        scores.applyFault(type, u, r);

        IUpdateMatchStateModification w = createModification(game, environment.getWriteFactory().createUpdateMatchStateModification());
        w.setMatchLocalId(matchId);
        w.setGameStateInfo(scores.getMatchState());

        // The same forward and reverse layout as eventPoint, so both fault kinds undo the same
        // way.
        return changesWithUndo(values(u, w), values(r, makeUndoMatchStateMod(game, targetMatch)));
    }

    /**
     * create an ace event for match<br>
     * The point goes to the currently serving opponent.
     *
     * @param game
     * @param matchId
     * @return the changeSet representing the update
     */
    public IChangeSet eventAce(IGame game, String matchId) {
        IMatch targetMatch = findMatch(game, matchId);
        notNull(targetMatch, "Match with id " + matchId + " not found");

        CalculatedTennisMatchScoreInfo scores = makeCalculatedTennisMatchScoreInfo(game, matchId);

        ITennisMatchUpdatePointModification u = createModification(game, environment.getWriteFactory().createTennisMatchUpdatePointModification());
        u.setMatchLocalId(matchId);
        ITennisMatchUpdatePointModification r = createModification(game, environment.getWriteFactory().createTennisMatchUpdatePointModification());
        r.setMatchLocalId(matchId);

        // The receiving side comes from the calculator's current server and not from a parameter,
        // so the point goes to whoever serves now.
        scores.applyPoint(TikModelScoreInfoTennisMatchPointType.Ace, scores.currentServer().getCurrentOpponent(), u, r);

        IUpdateMatchStateModification w = createModification(game, environment.getWriteFactory().createUpdateMatchStateModification());
        w.setMatchLocalId(matchId);
        w.setGameStateInfo(scores.getMatchState());

        return changesWithUndo(values(u, w), values(r, makeUndoMatchStateMod(game, targetMatch)));
    }

    /**
     * create a Timeuot for match
     *
     * @param game
     * @param matchId
     * @param opponent    which Opponent takes a timeout
     * @param playerIndex The Id of the player who takes the timeout
     * @param type        The Type of timeout<br>
     *                    All avaiable types are declared in {@link com.tickaroo.sync.TikEnums.TikModelScoreInfoTimeoutType}
     * @return the changeSet representing the update
     */
    public IChangeSet eventStartTimeout(IGame game, String matchId, OpponentSelect opponent, int playerIndex, TikModelScoreInfoTimeoutType type) {
        IMatch targetMatch = findMatch(game, matchId);
        notNull(targetMatch, "Match with id " + matchId + " not found");

        ITennisGameStateInfo ginfo = (ITennisGameStateInfo) targetMatch.getStateInfo();
        notNull(ginfo, "Not state_info found");

        // A timeout may only start in game state 2 or 3, the states named "running" by the error
        // text.
        isTrue(ginfo.getGamestate() == 2 || ginfo.getGamestate() == 3, "Can not timeout a match that's not running");

        CalculatedTennisMatchScoreInfo scores = makeCalculatedTennisMatchScoreInfo(game, matchId);

        TikModelOpponentSelect sel = opponenSelect(opponent, TikModelOpponentSelect.Home, TikModelOpponentSelect.Away);

        ITennisMatchTimeout timeout = environment.getWriteFactory().createTennisMatchTimeout();
        // The timeout starts at the present time, and the new state restarts the timer at now as
        // well.
        timeout.setStartsAt(now());
        // The timeout type, side and player index are stored as internal values of their enums.
        timeout.setTimeoutType(type.getInternalValue());
        timeout.setOpponent(sel.getInternalValue());
        timeout.setPlayerIndex(playerIndex);

        // The helper stamps the current set, game and point positions on the timeout and uses the
        // number of existing timeouts as its index, so it is added at the end.
        ITennisMatchAddMatchEventModification u = makeModificationForEvent(game, matchId, scores, timeout);

        ITennisGameStateInfo w = environment.getWriteFactory().createTennisGameStateInfo();

        // Game state 4 is the timeout mode that eventEndTimeout requires.
        w.setGamestate(4);
        // The new state's timer starts now, the same moment as the timeout's start.
        w.setTimerStartsAt(now());

        IUpdateMatchStateModification mod = createModification(game, environment.getWriteFactory().createUpdateMatchStateModification());
        mod.setMatchLocalId(matchId);
        mod.setGameStateInfo(w);

        // Undo restores the prior match state and removes the added timeout through a modification
        // flagged remove with the same index.
        return changesWithUndo(values(mod, u), values(makeUndoMatchStateMod(game, targetMatch), makeUndoEventMod(game, u)));
    }

    /**
     * End running timeout <br>
     *
     * @param game
     * @param matchId
     * @return the changeSet representing the update
     */
    public IChangeSet eventEndTimeout(IGame game, String matchId) {
        IMatch targetMatch = findMatch(game, matchId);
        notNull(targetMatch, "Match with id " + matchId + " not found");

        ITennisGameStateInfo ginfo = (ITennisGameStateInfo) targetMatch.getStateInfo();
        notNull(ginfo, "Not state_info found");

        // Only a match in timeout mode (state 4) can end a timeout.
        isTrue(ginfo.getGamestate() == 4, "Match is not in timeout mode!");
        CalculatedTennisMatchScoreInfo scores = makeCalculatedTennisMatchScoreInfo(game, matchId);

        ITennisMatchTimeout[] timeouts = scores.getScoreInfo().getTimeouts();

        // The timeout being ended is the last recorded one; with no recorded timeouts, indexing at
        // -1 throws.
        ITennisMatchTimeout timeout = timeouts[timeouts.length - 1];
        timeout.setEndsAt(now());

        // makeModificationForEvent restamps the set, game and point positions onto this existing
        // timeout and sets the index to the array length.
        ITennisMatchAddMatchEventModification u = makeModificationForEvent(game, matchId, scores, timeout);
        // The index is set back to the last slot so the modification overwrites the existing
        // timeout instead of adding one. For example, with 3 timeouts the helper sets 3 and this
        // sets 2.
        u.setIndex(timeouts.length - 1);

        IUpdateMatchStateModification w = createModification(game, environment.getWriteFactory().createUpdateMatchStateModification());
        w.setMatchLocalId(matchId);
        // The state after the timeout is taken from the calculator, which leaves timeout mode.
        w.setGameStateInfo(scores.getMatchState());

        // The forward list writes the state before the event; the reverse list restores only the
        // match state held before this call.
        return changesWithUndo(values(w, u), values(makeUndoMatchStateMod(game, targetMatch)));
    }

    /**
     * create a code violation event<br>
     *
     * @param game
     * @param matchId
     * @param opponent    which Opponent is affected by that code violation
     * @param playerIndex The Index of the Player
     * @param code        the violation<br>
     *                    All avaiable codes can be found in {@link com.tickaroo.sync.TikEnums.TikModelScoreInfoTennisCodeViolation}<br>
     * @param penalty     the penalty for the violation
     * @return the changeSet representing the update
     */
    public IChangeSet eventCodeViolation(IGame game, String matchId, OpponentSelect opponent, int playerIndex, TikModelScoreInfoTennisCodeViolation code, TikModelScoreInfoTennisViolationPenalty penalty) {
        IMatch targetMatch = findMatch(game, matchId);
        notNull(targetMatch, "Match with id " + matchId + " not found");

        CalculatedTennisMatchScoreInfo scores = makeCalculatedTennisMatchScoreInfo(game, matchId);
        TikModelOpponentSelect sel = opponenSelect(opponent, TikModelOpponentSelect.Home, TikModelOpponentSelect.Away);

        // The violation is recorded for the chosen side whatever the penalty is; the switch below
        // adds only the score effects.
        ITennisMatchCodeViolation cv = environment.getWriteFactory().createTennisMatchCodeViolation();

        cv.setOpponent(sel.getInternalValue());
        cv.setCode(code.getInternalValue());
        cv.setPlayerIndex(playerIndex);
        cv.setPenalty(penalty.getInternalValue());

        // The index is this side's count of code violations before this one, so for example a
        // third home violation gets index 2.
        ITennisMatchAddMatchEventModification u = makeModificationForEvent(game, matchId, scores, cv);

        // The two lists grow in step, so each forward entry has its reverse entry at the same
        // position.
        List<IBasicModification> modifications = new ArrayList<IBasicModification>();
        List<IBasicModification> reverseModifications = new ArrayList<IBasicModification>();

        modifications.add(u);
        reverseModifications.add(makeUndoEventMod(game, u));

        // Any penalty other than Point, Game or Default adds only the violation event and leaves
        // the score and state untouched.
        switch (penalty) {
            case Point: {
                ITennisMatchUpdatePointModification intoTimeV = createModification(game, environment.getWriteFactory().createTennisMatchUpdatePointModification());
                intoTimeV.setMatchLocalId(matchId);
                ITennisMatchUpdatePointModification outOfTimeV = createModification(game, environment.getWriteFactory().createTennisMatchUpdatePointModification());
                outOfTimeV.setMatchLocalId(matchId);

                // The penalty point goes to the other side, found through Helpers.invertOpponent,
                // and is typed CodeViolation to mark why it was awarded.
                scores.applyPoint(TikModelScoreInfoTennisMatchPointType.CodeViolation, Helpers.invertOpponent(sel), intoTimeV, outOfTimeV);

                modifications.add(intoTimeV);
                reverseModifications.add(outOfTimeV);

                IUpdateMatchStateModification w = createModification(game, environment.getWriteFactory().createUpdateMatchStateModification());
                w.setMatchLocalId(matchId);
                w.setGameStateInfo(scores.getMatchState());

                modifications.add(w);
                reverseModifications.add(makeUndoMatchStateMod(game, targetMatch));
            }
            break;
            case Game: {
                /**
                 * The other opponent is awarded points until the current game has a winner.
                 */
                CalculatedTennisMatchGame currentGame = scores.getCurrentSet().getCurrentGame();
                // currentGame is read once; each pass awards one point to the other side and
                // checks that game's winner again. For example, from 15:30 against the side being
                // penalized, two points reach 40:30 and then the game.
                while (currentGame.winner() == TikModelOpponentSelect.None) {
                    ITennisMatchUpdatePointModification u2 = createModification(game, environment.getWriteFactory().createTennisMatchUpdatePointModification());
                    u2.setMatchLocalId(matchId);
                    ITennisMatchUpdatePointModification r2 = createModification(game, environment.getWriteFactory().createTennisMatchUpdatePointModification());
                    r2.setMatchLocalId(matchId);

                    scores.applyPoint(TikModelScoreInfoTennisMatchPointType.CodeViolation, Helpers.invertOpponent(sel), u2, r2);
                    modifications.add(u2);
                    reverseModifications.add(r2);
                }
                // The state is read once after all the points, so it reflects the finished game.
                IUpdateMatchStateModification w = createModification(game, environment.getWriteFactory().createUpdateMatchStateModification());
                w.setMatchLocalId(matchId);
                w.setGameStateInfo(scores.getMatchState());

                modifications.add(w);
                reverseModifications.add(makeUndoMatchStateMod(game, targetMatch));
            }
            break;
            case Default: {
                ITennisGameStateInfo nfo = environment.getWriteFactory().createTennisGameStateInfo();

                // The match ends at once with Penalty as the reason; the other side is the winner
                // and the game state is set to 100 together with the new timer start.
                nfo.setGameOverReason(TikModelGameStateInfoGameOverReason.Penalty.getInternalValue());
                nfo.setWinner(Helpers.invertOpponent(sel).getInternalValue());
                nfo.setGamestate(100);
                nfo.setTimerStartsAt(now());

                // The new state info replaces the match state as a whole; the score info is not
                // changed by this branch.
                IUpdateMatchStateModification w = createModification(game, environment.getWriteFactory().createUpdateMatchStateModification());
                w.setMatchLocalId(matchId);
                w.setGameStateInfo(nfo);

                modifications.add(w);
                reverseModifications.add(makeUndoMatchStateMod(game, targetMatch));

            }
            break;
        }

        // Both lists become arrays of equal length, because every branch adds to them in pairs.
        return changesWithUndo(modifications.toArray(new IBasicModification[modifications.size()]), reverseModifications.toArray(new IBasicModification[modifications.size()]));
    }

    /**
     * create time violation event
     *
     * @param game
     * @param matchId
     * @param opponent    which opponent receives the violation
     * @param playerIndex the player therein
     * @return the changeSet representing the update
     */
    public IChangeSet eventTimeViolation(IGame game, String matchId, OpponentSelect opponent, int playerIndex) {
        IMatch targetMatch = findMatch(game, matchId);
        notNull(targetMatch, "Match with id " + matchId + " not found");

        CalculatedTennisMatchScoreInfo scores = makeCalculatedTennisMatchScoreInfo(game, matchId);

        TikModelOpponentSelect sel = opponenSelect(opponent, TikModelOpponentSelect.Home, TikModelOpponentSelect.Away);

        // Unlike a code violation, a time violation carries no penalty choice; the score effect
        // depends only on how many came before.
        ITennisMatchTimeViolation timeV = environment.getWriteFactory().createTennisMatchTimeViolation();

        timeV.setOpponent(sel.getInternalValue());
        timeV.setPlayerIndex(playerIndex);

        // The index is this side's count of earlier time violations, so the first one gets 0.
        ITennisMatchAddMatchEventModification u = makeModificationForEvent(game, matchId, scores, timeV);

        List<IBasicModification> modifications = new ArrayList<IBasicModification>();
        List<IBasicModification> reverseModifications = new ArrayList<IBasicModification>();

        modifications.add(u);
        reverseModifications.add(makeUndoEventMod(game, u));

        // A violation with index 0 is only recorded, and from index 1 on each one also gives the
        // other side a point. For example, the second home violation has index 1, so Away scores.
        if (u.getIndex() > 0) {
            /**
             * after the first time violation the oponnent need to win
             * one point.
             */
            ITennisMatchUpdatePointModification intoTimeV = createModification(game, environment.getWriteFactory().createTennisMatchUpdatePointModification());
            intoTimeV.setMatchLocalId(matchId);
            ITennisMatchUpdatePointModification outOfTimeV = createModification(game, environment.getWriteFactory().createTennisMatchUpdatePointModification());
            outOfTimeV.setMatchLocalId(matchId);

            scores.applyPoint(TikModelScoreInfoTennisMatchPointType.CodeViolation, Helpers.invertOpponent(sel), intoTimeV, outOfTimeV);

            modifications.add(intoTimeV);
            reverseModifications.add(outOfTimeV);

            // The state is taken from the calculator after the penalty point, so the new score is
            // in the written state.
            IUpdateMatchStateModification w = createModification(game, environment.getWriteFactory().createUpdateMatchStateModification());
            w.setMatchLocalId(matchId);
            w.setGameStateInfo(scores.getMatchState());

            modifications.add(w);
            reverseModifications.add(makeUndoMatchStateMod(game, targetMatch));

        }

        // The lists are filled in pairs here too, so the forward and reverse arrays have the same
        // length.
        return changesWithUndo(modifications.toArray(new IBasicModification[modifications.size()]), reverseModifications.toArray(new IBasicModification[modifications.size()]));
    }

    /**
     * ends the Match by setting the correct state info fields
     *
     * @param game
     * @param matchId
     * @param opponent the Opponent for who the match has to be set to over
     * @return the changeSet representing the update
     */
    public IChangeSet eventRetirement(IGame game, String matchId, OpponentSelect opponent) {
        IMatch targetMatch = findMatch(game, matchId);
        notNull(targetMatch, "Match with id " + matchId + " not found");

        // The given opponent is the retiring side, and the winner written below is the other one.
        // For example, Home retires, so Away's internal value is stored as the winner.
        TikModelOpponentSelect sel = opponenSelect(opponent, TikModelOpponentSelect.Home, TikModelOpponentSelect.Away);
        ITennisGameStateInfo nfo = environment.getWriteFactory().createTennisGameStateInfo();

        nfo.setGameOverReason(TikModelGameStateInfoGameOverReason.Retirement.getInternalValue());
        nfo.setWinner(Helpers.invertOpponent(sel).getInternalValue());
        nfo.setTimerStartsAt(now());
        // Game state 100 is set together with the Retirement reason and the winner, the same
        // values the Default code violation penalty writes with its own reason.
        nfo.setGamestate(100);

        IUpdateMatchStateModification w = createModification(game, environment.getWriteFactory().createUpdateMatchStateModification());
        w.setMatchLocalId(matchId);
        w.setGameStateInfo(nfo);

        // The score info is left untouched; undo brings back the state held before the retirement.
        return changesWithUndo(values(w), values(makeUndoMatchStateMod(game, targetMatch)));
    }

    /**
     * Builds the game multi-scoreboard which represents the scoreboard of a
     * whole game consisting of multiple singles/doubles matches.
     * <p>
     * The main score is the number of matches won by each opponent (e.g. 4:2).
     *
     * @param game    the whole game consisting of multiple matches
     * @param options general rendering options for the TikGame.
     * @return the game multi-scoreboard {@link com.tickaroo.apimodel.IMultiScoreboard}
     */
    public IMultiScoreboard buildGameMultiScoreboard(IGame game, IRenderingOptions options) {
        IMultiScoreboard scoreboard = environment.getApiFactory().createMultiScoreboard();

        MetaInfoHelper mih = new MetaInfoHelper(environment);
        // The game's meta info is cast to team meta info; it is used for the opponents, the start
        // time, the tournament and the location.
        ITeamGameMetaInfo info = (ITeamGameMetaInfo) Helpers.dynamicCast(game.getMetaInfo());

        // The same meta info is passed twice, with true for opponent1 and false for opponent2, and
        // the helper picks the side.
        scoreboard.setOpponent1(mih.gameMetaInfoToOpponent(info, true, options));
        scoreboard.setOpponent2(mih.gameMetaInfoToOpponent(info, false, options));

        scoreboard.setOwner(OwnerBuilder.buildOwner(environment, game.getOwner()));

        IAbstractState state;
        // A non-zero start time gives a time state carrying that timestamp, and zero gives an
        // empty state; both get an active state further down.
        if (info.getStartsAt() != 0) {
            int startTime = info.getStartsAt();
            scoreboard.setStartsAt(startTime);

            ITimeState timeState = environment.getApiFactory().createTimeState();
            timeState.setTs(startTime);

            state = timeState;
        } else {
            state = environment.getApiFactory().createEmptyState();
        }

        scoreboard.setState(state);

        IScore gameScore = environment.getApiFactory().createScore();
        /**
         * For getting the current score, we need to go through the matches and check which
         * match is won by which opponent.
         */
        IMatch[] matches = game.getMatches();
        // With no matches the scores become dashes and the state is Pre, and with at least one
        // match the state is Running even if no match has a winner yet.
        if (null != matches && matches.length > 0) {
            /**
             * Build total score of match
             */
            com.tickaroo.sync.scoreinfo.IScore singleMatchScore = environment.getWriteFactory().createScore();
            // The running tally starts at 0:0, so a game whose matches have no winners shows 0 and
            // 0.
            singleMatchScore.setHomeScore(0);
            singleMatchScore.setAwayScore(0);

            if (null != matches) {
                for (IMatch match : matches) {
                    ITennisGameStateInfo stateInfo = (ITennisGameStateInfo) Helpers.dynamicCast(match.getStateInfo());
                    if (null != stateInfo) {
                        // Each match's stored winner is converted back to the enum and handed to
                        // ScoreHelper.applyToScore, which updates the tally; matches without
                        // tennis state info are skipped.
                        ScoreHelper.applyToScore(TikModelOpponentSelect.fromInternalValue(stateInfo.getWinner()), singleMatchScore);
                    }
                }
            }

            // The tallies become strings because the API score holds text, for example "4" and
            // "2".
            gameScore.setScore1(Integer.toString(singleMatchScore.getHomeScore()));
            gameScore.setScore2(Integer.toString(singleMatchScore.getAwayScore()));
            state.setActivestate(ActiveState.Running);
        } else {
            gameScore.setScore1(ScoreboardBuilder.MDASH);
            gameScore.setScore2(ScoreboardBuilder.MDASH);
            state.setActivestate(ActiveState.Pre);
        }

        // The main scores hold a single entry, the match tally or the dashes.
        scoreboard.setMainScores(values(gameScore));

        /**
         *  Affiliations are filled with Tournament, Location and Tags
         */

        List<IAffiliation> affiliationList = new ArrayList<IAffiliation>();
        ITournament tournament = info.getTournament();
        if (tournament != null) {
            IAffiliation affiliation = environment.getApiFactory().createAffiliation();
            affiliation.setTitle(tournament.getName());
            // List items get the tournament title without a link; only the full view adds the
            // tournament reference.
            if (!options.isListItem()) {
                affiliation.setRef(RefBuilder.makeTournamentRef(environment, tournament));
            }

            affiliationList.add(affiliation);
        }
        ILocation location = info.getLocation();
        if (location != null) {
            // The location affiliation carries coordinates and a location reference whatever the
            // rendering options are.
            ILocationAffiliation affiliation = environment.getApiFactory().createLocationAffiliation();
            affiliation.setTitle(location.getName());
            affiliation.setLat(location.getLatitude());
            affiliation.setLng(location.getLongitude());

            ILocationRef ref = environment.getApiFactory().createLocationRef();
            ref.setLocationId(location.get_id());
            affiliation.setRef(ref);

            affiliationList.add(affiliation);
        }

        ITag[] tags = game.getTags();
        if (tags != null) {
            // Tags add title-only affiliations in the order of the game's tag array.
            for (ITag tag : tags) {
                IAffiliation affiliation = environment.getApiFactory().createAffiliation();
                affiliation.setTitle(tag.getName());

                affiliationList.add(affiliation);
            }
        }
        // When no tournament, location or tag exists, the affiliations are left unset instead of
        // set to an empty array.
        if (affiliationList.size() > 0) {
            IAffiliation[] affiliations = new IAffiliation[affiliationList.size()];
            affiliationList.toArray(affiliations);

            scoreboard.setAffiliations(affiliations);
        }
        return scoreboard;
    }

    /**
     * @param game    TikApiObject
     * @param matchId id of match
     * @param options rendering options
     * @return
     */
    @Deprecated
    public IMultiScoreboard buildMatchMultiScoreboard(IGame game, String matchId, IRenderingOptions options) {
        // Delegates to the match wrapper; the same builder serves the static list building below.
        return getMatch(game, matchId).buildMatchMultiScoreboard(options);
    }

    /**
     * Static entry point that builds a throwaway instance just to render the game scoreboard.
     */
    public static IMultiScoreboard buildScoreboard(IRubikEnvironment environment, IRenderingOptions options, IGame game) {
        TennisTeamScoring tennis = new TennisTeamScoring(environment);
        return tennis.buildGameMultiScoreboard(game, options);
    }

    /**
     * Package-private builder whose group tags drive the grouping in
     * buildMatchesScoreboardListsFromMatchesScoreboards.
     */
    static IAbstractScoreboard[] buildMatchesScoreboards(IRubikEnvironment environment, IRenderingOptions options, IGame game) {
        List<IAbstractScoreboard> scoreboards = new ArrayList<IAbstractScoreboard>();

        // A null game or a game without matches gives an empty array.
        if (null != game && null != game.getMatches()) {
            for (IMatch match : game.getMatches()) {
                TennisTeamScoringMatch m = new TennisTeamScoringMatch(environment, game, match.getLocalId());
                IMultiScoreboard sb = m.buildMatchMultiScoreboard(options);
                IBasicMatchMetaInfo mmi = match.getMatchMetaInfo();
                // The group is chosen from the runtime type of the match meta info: single meta
                // info gives "single", double gives "double", and anything else gives an empty
                // group.
                if (environment.typeOf(mmi) == ISingleMatchMetaInfo.class) {
                    sb.setGroup("single");
                } else if (environment.typeOf(mmi) == IDoubleMatchMetaInfo.class) {
                    sb.setGroup("double");
                } else {
                    sb.setGroup("");
                }
                // Each board's id is set to the match's local id, so a rendered row can be traced
                // back to its match.
                sb.set_id(match.getLocalId());
                scoreboards.add(sb);
            }
        }

        return scoreboards.toArray(new IAbstractScoreboard[scoreboards.size()]);
    }

    /**
     * statically executable method for building ScoreboardLists from a Game TikObject
     *
     * @param environment
     * @param options     rendering options
     * @param game
     * @return
     */

    public static List<Pair<String, IAbstractScoreboardList>> buildMatchesScoreboardLists(IRubikEnvironment environment, IRenderingOptions options, IGame game) {
        // A two-step pipeline: build one board per match, then group them into lists.
        IAbstractScoreboard[] scoreboards = buildMatchesScoreboards(environment, options, game);

        return buildMatchesScoreboardListsFromMatchesScoreboards(environment, options, game, scoreboards);
    }


    /**
     * static executable method for building ScoreBoardLists.
     *
     * @param environment
     * @param options
     * @param game
     * @param scoreboards
     * @return
     */
    public static List<Pair<String, IAbstractScoreboardList>> buildMatchesScoreboardListsFromMatchesScoreboards(IRubikEnvironment environment, IRenderingOptions options, IGame game, IAbstractScoreboard[] scoreboards) {
        // The result pairs a title with a list, with the titles taken from the locale for singles
        // and doubles and null for the other group.
        List<Pair<String, IAbstractScoreboardList>> result = new ArrayList<Pair<String, IAbstractScoreboardList>>();
        ArrayList<IAbstractScoreboard> other = new ArrayList<IAbstractScoreboard>();
        ArrayList<IAbstractScoreboard> singles = new ArrayList<IAbstractScoreboard>();
        ArrayList<IAbstractScoreboard> doubles = new ArrayList<IAbstractScoreboard>();

        int numberOfPointsOther = 0;
        int maxSets = 0;
        int maxDoubles = 0;

        // With null or empty input the method returns an empty list.
        if (null != scoreboards && scoreboards.length > 0) {
            for (IAbstractScoreboard sb : scoreboards) {
                // Every board is cast to a multi-scoreboard, so the input must come from
                // buildMatchesScoreboards or build the same type.
                IMultiScoreboard msb = (IMultiScoreboard) sb;
                IScore[] gss = msb.getGamestateScores();
                if (equalStrings(sb.getGroup(), "single")) {
                    singles.add(sb);
                    // For each group the largest number of game state scores seen becomes that
                    // list's column count. For example, singles with 2, 3 and 2 set scores give 3
                    // columns.
                    if (null != gss && gss.length > maxSets) {
                        maxSets = gss.length;
                    }
                } else if (equalStrings(sb.getGroup(), "double")) {
                    doubles.add(sb);
                    if (null != gss && gss.length > maxDoubles) {
                        maxDoubles = gss.length;
                    }
                } else {
                    other.add(sb);
                    if (null != gss && gss.length > numberOfPointsOther) {
                        numberOfPointsOther = gss.length;
                    }
                }
            }


            // Lists are added in a fixed order, other then singles then doubles, and a group with
            // no boards is left out.
            if (other.size() > 0) {
                result.add(new Pair<String, IAbstractScoreboardList>(null, getScoreboardList(environment, other, numberOfPointsOther, null)));
            }

            if (singles.size() > 0) {
                result.add(new Pair<String, IAbstractScoreboardList>(environment.locale().general().scoreboardSingleMatchs(), getScoreboardList(environment, singles, maxSets, environment.locale().general().scoreboardSingleMatchs())));
            }

            if (doubles.size() > 0) {
                result.add(new Pair<String, IAbstractScoreboardList>(environment.locale().general().scoreboardDoubleMatchs(), getScoreboardList(environment, doubles, maxDoubles, environment.locale().general().scoreboardDoubleMatchs())));
            }

        }
        return result;
    }

    private static IAbstractScoreboardList getScoreboardList(IRubikEnvironment environment, ArrayList<IAbstractScoreboard> scoreboard, int maxSets, String title) {
        IAbstractScoreboardList list = null;
        IAbstractScoreboard[] scoreboards = scoreboard.toArray(new IAbstractScoreboard[scoreboard.size()]);
        // One board with play-by-play scores is enough to give the whole list a play-by-play
        // column.
        boolean foundPlayByPlay = false;
        if (null != scoreboard && scoreboard.size() > 0) {
            for (IAbstractScoreboard sb : scoreboard) {
                IMultiScoreboard asb = (IMultiScoreboard) Helpers.dynamicCast(sb);
                IScore[] playByPlayScores = asb.getPlayByPlayScores();
                if (null != playByPlayScores && playByPlayScores.length > 0) {
                    foundPlayByPlay = true;
                    break;
                }
            }
        }

        if (scoreboards.length > 0) {
            list = environment.getApiFactory().createSimpleScoreboardList();
            // The game state score titles are the numbers 1 up to maxSets. For example, maxSets 3
            // gives "1", "2", "3".
            String[] gameResultsTitles = new String[maxSets];

            for (int i = 0; i < maxSets; i++) {
                gameResultsTitles[i] = (i + 1) + "";
            }
            // With maxSets 0 no game state titles are set, and the empty array is dropped.
            if (maxSets > 0) {
                list.setGamestateScoresTitles(gameResultsTitles);
            }

            list.setScores(scoreboards);

            // There is a single main score column, titled with the locale's set scores text.
            list.setMainScoresTitles(new String[]{environment.locale().general().scoreboardSetScores()});

            if (foundPlayByPlay) {
                // A single empty title marks the play-by-play column without a caption.
                list.setPlayByPlayScoresTitles(new String[]{""});
            }
        }

        // This is null only when the input list is empty, and the caller never passes an empty
        // group.
        return list;
    }

    /**
     * Helper Method to find a match in a game by its matchId
     *
     * @param game    TikApiObject
     * @param matchId matchId of the match
     * @return
     */
    public IMatch findMatch(IGame game, String matchId) {
        if (game.getMatches() != null) {
            for (IMatch match : game.getMatches()) {
                // A linear search that returns the first match whose local id equals matchId; a
                // null matchId never matches, so the result is null.
                if (match.getLocalId().equals(matchId)) {
                    return match;
                }
            }
        }
        // Null also results when the game has no matches; callers turn this into a LogicError
        // through notNull.
        return null;
    }

    /**************
     * Undo Helpers
     **************/

    private ITennisMatchAddMatchEventModification makeModificationForEvent(IGame game, String matchId, CalculatedTennisMatchScoreInfo scores, ITennisMatchEvent tennisEvent) {

        // The event is stamped with the position in play according to the calculator: current set,
        // current game within it, and current point within that game.
        tennisEvent.setSetIndex(scores.getCurrentSetIndex());
        tennisEvent.setGameIndex(scores.getCurrentSet().getCurrentGameIndex());
        tennisEvent.setPointIndex(scores.getCurrentSet().getCurrentGame().getCurrentPointIndex());

        ITennisMatchAddMatchEventModification u = createModification(game, environment.getWriteFactory().createTennisMatchAddMatchEventModification());
        u.setMatchLocalId(matchId);
        u.setEvent(tennisEvent);
        // The index is the number of existing entries of the same kind, which is the position
        // right after the last one: all timeouts, or the code violations or time violations of the
        // event's side. Any other event type gets 0.
        u.setIndex(environment.typeOf(tennisEvent) == ITennisMatchTimeout.class ? scores.getScoreInfo().getTimeouts().length :
                environment.typeOf(tennisEvent) == ITennisMatchCodeViolation.class ? (tennisEvent.getOpponent().equals(TikModelOpponentSelect.Home.getInternalValue()) ? scores.getScoreInfo().getHomeCodeViolations().length : scores.getScoreInfo().getAwayCodeViolations().length) :
                        environment.typeOf(tennisEvent) == ITennisMatchTimeViolation.class ? (tennisEvent.getOpponent().equals(TikModelOpponentSelect.Home.getInternalValue()) ? scores.getScoreInfo().getHomeTimeViolations().length : scores.getScoreInfo().getAwayTimeViolations().length) :
                                0);
        return u;
    }

    private <T> T opponenSelect(OpponentSelect sel, T home, T away) {
        // Anything but Home maps to the away value, so the two-valued enum covers every case.
        return sel == OpponentSelect.Home ? home : away;
    }

    private CalculatedTennisMatchScoreInfo makeCalculatedTennisMatchScoreInfo(IGame game, String matchId) {
        IMatch targetMatch = findMatch(game, matchId);
        notNull(targetMatch, "Match with id " + matchId + " not found");

        // Each call builds an independent calculator from the match as stored, so changes made by
        // one event method do not affect another call.
        return new CalculatedTennisMatchScoreInfo(environment, targetMatch);
    }

    private IUpdateMatchStateModification makeUndoMatchStateMod(IGame game, IMatch match) {

        IUpdateMatchStateModification mod = createModification(game, environment.getWriteFactory().createUpdateMatchStateModification());
        mod.setMatchLocalId(match.getLocalId());
        // The match's state info at the time of the call becomes the value to restore, which is
        // why callers build this from the match they looked up before writing the new state.
        mod.setGameStateInfo(match.getStateInfo());

        return mod;
    }

    private ITennisMatchAddMatchEventModification makeUndoEventMod(IGame game, ITennisMatchAddMatchEventModification eventMod) {
        ITennisMatchAddMatchEventModification mod = createModification(game, environment.getWriteFactory().createTennisMatchAddMatchEventModification());
        mod.setEvent(eventMod.getEvent());
        mod.setIndex(eventMod.getIndex());
        mod.setMatchLocalId(eventMod.getMatchLocalId());
        // The remove flag turns the same event, index and match into a deletion of the entry the
        // forward modification added.
        mod.setRemove(true);

        return mod;
    }

    /*************
     * Enumerations
     ***************/

    @JsExport
    public enum OpponentSelect {
        /**
         * The constants "1" and "2" are what updateToss stores as the coin toss winner.
         */
        Home("1"), Away("2");
        private String constant;

        private OpponentSelect(String s) {
            this.constant = s;
        }

        public String getConstant() {
            return constant;
        }

    }

    ;

    /**
     * An enumeration which enumerates the game values at which the balls are changed in certain games
     */
    @JsExport
    public enum MatchBallChangeType {
        /**
         * Each constant carries a games value and a sets value, read through getGames and getSets;
         * NoChange has 0 for both.
         */
        NoChange(0, 0),
        Change_7_9(9, 0),
        Change_9_11(11, 0),
        Change_11_13(13, 0),
        /**
         * This is the only constant with a non-zero sets value and a games value of 0.
         */
        Change_3rd_Set(0, 2);

        private int games, sets;

        MatchBallChangeType(int games, int sets) {
            this.games = games;
            this.sets = sets;
        }

        public int getGames() {
            return games;
        }

        public int getSets() {
            return sets;
        }
    }

    ;

    /**
     * An enumeration which tells
     * which advantage type applies to a match
     */
    @JsExport
    public enum MatchAdvantageType {
        /**
         * createSingleMatch and createDoubleMatch store the constant's name, so these names are
         * persisted as the match's advantage type.
         */
        Classic,
        NoAd
    }

    ;


}
