/*
 * Builds ninepins 120 knockout games in memory by setting fields directly, without apply.
 * createRunningGame gives the game teams and a running state. Each duel call appends an individual
 * match to the shared matches list and rewrites the game's score info with all matches so far. The
 * tests then read scores from NinepinsScoreboardBuilder and ScoreboardBuilder, or next states from
 * the running state. The duel form is driven through dynamic proxies for its presenter, submit
 * callback and game manager. Tennis team games are assembled as nested sets, games and points for
 * the ball change and tournament checks.
 */
package com.tickaroo.rubik.presenter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tickaroo.apimodel.IAbstractScoreboardList;
import com.tickaroo.apimodel.IMultiScoreboard;
import com.tickaroo.apimodel.IScore;
import com.tickaroo.apimodel.ITournamentRef;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.RubikFactory;
import com.tickaroo.rubik.TestRubikEnvironment;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.NinePinsKoRunningState;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.SuddenVictoryRunningState;
import com.tickaroo.rubik.sports.TennisTeamScoring;
import com.tickaroo.rubik.sports.TennisTeamScoringMatch.BallChangeState;
import com.tickaroo.rubik.sportstypes.Ninepins120Ko;
import com.tickaroo.rubik.ui.create.AutoCompleteFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.rubik.ui.write.internal.CreateIndividualMatchFormProvider;
import com.tickaroo.rubik.util.Pair;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;
import com.tickaroo.sync.IApi;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IGamestateScore;
import com.tickaroo.sync.IMatch;
import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.ITournament;
import com.tickaroo.sync.TikEnums.TikModelMatchOptionsTennisTiebreakType;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.lineupinfo.ILineupPlayer;
import com.tickaroo.sync.lineupinfo.ILineupPosition;
import com.tickaroo.sync.matchoptions.ITennisMatchOptions;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IUpdateIndividualMatchStateModification;
import com.tickaroo.sync.scoreinfo.IIndividualMatch;
import com.tickaroo.sync.scoreinfo.IIndividualMatchesScoreInfo;
import com.tickaroo.sync.scoreinfo.ITennisMatchGame;
import com.tickaroo.sync.scoreinfo.ITennisMatchPoint;
import com.tickaroo.sync.scoreinfo.ITennisMatchScoreInfo;
import com.tickaroo.sync.scoreinfo.ITennisMatchSet;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The ninepins 120 knockout rules as the scoreboards and the running state apply them to a game's
 * duels: lanes give set points, set points (then pins) give the duel's match point, the team with
 * more pins gets two more, and only a tie on both offers sudden victory. Also the duel form, and
 * the tennis team game, whose matches are duels too.
 */
public class NinepinsScoringTest {

    /**
     * Each pair is home pins, away pins for one lane. In HOME_WINS the home side wins three lanes
     * with 590 pins against 570; AWAY_WINS mirrors it, so one duel of each cancels out in both set
     * points and pins.
     */
    private static final int[][] HOME_WINS = {{150, 140}, {150, 140}, {150, 140}, {140, 150}};
    private static final int[][] AWAY_WINS = {{140, 150}, {140, 150}, {140, 150}, {150, 140}};

    private final TestRubikEnvironment env = new TestRubikEnvironment();
    private final Ninepins120Ko ko = new RubikFactory().ninepins120ko;
    private final IRenderingOptions options = new RenderingOptionsBuilder().build();
    private final List<IIndividualMatch> matches = new ArrayList<>();
    private IGame game;

    @Before
    public void createRunningGame() {
        game = ko.newGame(env);
        ITeamGameMetaInfo metaInfo = (ITeamGameMetaInfo) game.getMetaInfo();
        metaInfo.setHomeTeam(env.getWriteFactory().createTeam());
        metaInfo.setAwayTeam(env.getWriteFactory().createTeam());
        // Gamestate 1 with recurrence 0 for the game; duels use recurrence 1, and each lane score
        // uses gamestate 0 with the lane number as recurrence.
        game.setStateInfo(stateInfo(1, 0));
    }

    /** The game's state as the write screen derives it from the current game. */
    private IGameState running() {
        return ko.getGameState(env, game);
    }

    private IIndividualMatch duel(int gamestate, int[][] lanes) {
        IIndividualMatch match = env.getWriteFactory().createIndividualMatch();
        // matches.size() is read before the add, so the n-th duel (counting from 0) gets local id
        // "m" + n and players "Home n" and "Away n".
        match.setLocalId("m" + matches.size());
        match.setHomeLineup(lineup("Home " + matches.size()));
        match.setAwayLineup(lineup("Away " + matches.size()));
        match.setStateInfo(stateInfo(gamestate, 1));
        IGamestateScore[] scores = new IGamestateScore[lanes.length];
        for (int i = 0; i < lanes.length; i++) {
            scores[i] = env.getWriteFactory().createGamestateScore();
            // Lanes are numbered from 1, which matches the gamestate score titles "1" to "4"
            // asserted later.
            scores[i].setStateInfo(stateInfo(0, i + 1));
            scores[i].setHomeScore(lanes[i][0]);
            scores[i].setAwayScore(lanes[i][1]);
        }
        match.setScores(scores);
        matches.add(match);
        IIndividualMatchesScoreInfo scoreInfo = env.getWriteFactory().createIndividualMatchesScoreInfo();
        // The score info is replaced with all duels so far, but the match objects are shared, so
        // later setHomeScore calls on them reach the scoreboards without calling duel again.
        scoreInfo.setMatches(matches.toArray(new IIndividualMatch[0]));
        game.setScoreInfo(scoreInfo);
        return match;
    }

    private IBasicGameStateInfo stateInfo(int gamestate, int recurrence) {
        IBasicGameStateInfo info = env.getWriteFactory().createBasicGameStateInfo();
        info.setGamestate(gamestate);
        info.setRecurrence(recurrence);
        return info;
    }

    private ILineupPosition[] lineup(String... names) {
        ILineupPlayer[] players = new ILineupPlayer[names.length];
        for (int i = 0; i < names.length; i++) {
            IPlayer player = env.getWriteFactory().createPlayer();
            player.setName(names[i]);
            players[i] = env.getWriteFactory().createLineupPlayer();
            players[i].setPlayer(player);
        }
        ILineupPosition position = env.getWriteFactory().createLineupPosition();
        position.setPlayers(players);
        return new ILineupPosition[]{position};
    }

    private String[] score(IScore score) {
        return new String[]{score.getTitle(), score.getScore1(), score.getScore2()};
    }

    /** True when the running state offers only sudden victory rounds, false when none. */
    private boolean offersSuddenVictory() {
        // The assertion enforces all or nothing: next states that mix sudden victory with other
        // states fail the test.
        int suddenVictories = 0;
        IGameState[] next = running().getNextPossibleStates(env, game);
        for (IGameState state : next) {
            suddenVictories += state instanceof SuddenVictoryRunningState ? 1 : 0;
        }
        assertTrue(suddenVictories == 0 || suddenVictories == next.length);
        return suddenVictories > 0;
    }

    @Test
    public void tieOnMatchAndSetPointsOffersOnlySuddenVictory() {
        for (int i = 0; i < 3; i++) {
            duel(1, HOME_WINS);
            duel(1, AWAY_WINS);
        }
        assertTrue(running() instanceof NinePinsKoRunningState);
        assertTrue(offersSuddenVictory());

        IMultiScoreboard board = (IMultiScoreboard) NinepinsScoreboardBuilder.buildNinepins120KoScoreboard(env, options, game, running());
        // Each HOME_WINS duel gives SP 3:1 and each AWAY_WINS duel 1:3, so three of each make
        // 12:12. The duel winners give 3:3 match points, and tied pins of 3480 each (3 × 590 + 3 ×
        // 570) split the two team points 1:1, which makes 4:4.
        assertArrayEquals(new String[]{"MP", "4", "4"}, score(board.getMainScores()[0]));
        assertArrayEquals(new String[]{"SP", "12", "12"}, score(board.getExtraScores()[0]));
        assertArrayEquals(new String[]{"Pins", "3480", "3480"}, score(board.getExtraScores()[1]));

        // ten more pins in one lane give the home team the two extra match points: no tie any more
        matches.get(0).getScores()[0].setHomeScore(160);
        assertFalse(offersSuddenVictory());
        assertTrue(running().getNextPossibleStates(env, game)[0] instanceof PostGameState);
    }

    @Test
    public void drawnLaneGivesHalfPointsAndEqualSetPointsGoToThePins() {
        // Home wins lane 1, away wins lane 2, and lanes 3 and 4 are drawn, so set points stand 2:2
        // and pins 580:580.
        IIndividualMatch duel = duel(1, new int[][]{{150, 140}, {140, 150}, {145, 145}, {145, 145}});
        IMultiScoreboard board = (IMultiScoreboard) NinepinsScoreboardBuilder.buildNinepins120Scoreboard(env, options, game, running());
        // 0.5 for the drawn duel plus 1 of the 2 points for the team pins, each
        assertArrayEquals(new String[]{"MP", "1.5", "1.5"}, score(board.getMainScores()[0]));

        // With 581:580 pins and set points still 2:2, the pins decide the duel for home (1 point)
        // and also give home both team points, which makes 3:0.
        duel.getScores()[0].setHomeScore(151);
        board = (IMultiScoreboard) NinepinsScoreboardBuilder.buildNinepins120Scoreboard(env, options, game, running());
        assertArrayEquals(new String[]{"MP", "3", "0"}, score(board.getMainScores()[0]));
        assertArrayEquals(new String[]{"SP", "2", "2"}, score(board.getExtraScores()[0]));
    }

    @Test
    public void suddenVictoryDuelsCountApartAndGetTheirOwnList() {
        for (int i = 0; i < 3; i++) {
            duel(1, HOME_WINS);
            duel(1, AWAY_WINS);
        }
        // A duel in gamestate 66 with a single 9:8 lane. The assertions below show that it is
        // counted apart and listed on its own.
        IIndividualMatch sv = duel(66, new int[][]{{9, 8}});
        // Two away players, to check how a multi-player lineup is titled.
        sv.setAwayLineup(lineup("Away 6", "Away 7"));

        // sv1 holds the state-66 duel's home pins, and sudden victory is still offered because the
        // twelve regular duels stay tied.
        assertEquals(9, NinepinsScoreboardBuilder.calculateNinepinsScores(env, game).sv1);
        assertTrue(offersSuddenVictory());

        List<Pair<String, IAbstractScoreboardList>> lists = ScoreboardBuilder.buildMatchesScoreboardLists(env, options, game, ko);
        assertEquals(2, lists.size());
        IAbstractScoreboardList duels = lists.get(0).getValue1();
        // Only the six regular duels are in the first list; the state-66 duel is left out of it.
        assertEquals(6, duels.getScores().length);
        assertArrayEquals(new String[]{"1", "2", "3", "4"}, duels.getGamestateScoresTitles());
        assertArrayEquals(new String[]{"SP"}, duels.getMainScoresTitles());
        assertArrayEquals(new String[]{"Pins"}, duels.getExtraScoresTitles());
        // The first duel uses HOME_WINS, so its home set points are 3.
        assertEquals("3", ((IMultiScoreboard) duels.getScores()[0]).getMainScores()[0].getScore1());

        IAbstractScoreboardList suddenVictory = lists.get(1).getValue1();
        // The second list is titled by the state looked up from the state-66 duel's own state
        // info, while the first list carries the running state's title.
        assertEquals(ko.getGameStateByInfo(env, game, sv.getStateInfo()).getTitle(env), lists.get(1).getValue0());
        assertArrayEquals(new String[]{"Pins"}, suddenVictory.getMainScoresTitles());
        IMultiScoreboard svBoard = (IMultiScoreboard) suddenVictory.getScores()[0];
        // The away lineup's two player names are joined with " / ".
        assertEquals("Away 6 / Away 7", svBoard.getOpponent2().getTitle());
        assertEquals(running().getTitle(env), lists.get(0).getValue0());
    }

    /** The form's presenter side: what it hands out answers in turn; a player field keeps its player. */
    @SuppressWarnings("unchecked")
    private static <T> T standIn(Class<T> type, final Object value) {
        // A getValue call returns value. A call whose second argument is an
        // AutoCompleteFieldDescriptor returns a proxy of its return type holding the descriptor's
        // default value, so that field keeps its preset player. Other primitive returns get the
        // type's zero from a one-element array; void is excluded because Array.newInstance cannot
        // make a void array. Interface returns get a nested proxy with a null value, and
        // everything else gets null.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Class<?> returned = method.getReturnType();
            if (method.getName().equals("getValue")) {
                return value;
            } else if (args != null && args.length > 1 && args[1] instanceof AutoCompleteFieldDescriptor) {
                return standIn(returned, ((AutoCompleteFieldDescriptor) args[1]).getDefaultValue());
            }
            return returned.isPrimitive() && returned != void.class ? Array.get(Array.newInstance(returned, 1), 0)
                    : returned.isInterface() ? standIn(returned, null) : null;
        });
    }

    @Test
    public void savingADuelsPlayersKeepsTheDuelsOwnState() {
        IIndividualMatch duel = duel(1, HOME_WINS);
        // The game is put in state 66 while the duel keeps state 1; the last assertion checks that
        // the submitted state modification carries the duel's 1.
        game.setStateInfo(stateInfo(66, 1));
        final List<IBasicModification> sent = new ArrayList<>();
        TestRubikEnvironment writer = new TestRubikEnvironment() {
            @Override
            public IApi getGameManager() {
                // Every call on the game manager records the modification list from its second
                // argument and returns null.
                return (IApi) Proxy.newProxyInstance(IApi.class.getClassLoader(), new Class<?>[]{IApi.class},
                        (proxy, method, args) -> {
                            sent.addAll((List<IBasicModification>) args[1]);
                            return null;
                        });
            }
        };
        CreateIndividualMatchFormProvider form = new CreateIndividualMatchFormProvider(
                new RubikFactory().createSportstypeManagerForTickarooProductionApp(), writer, game, null, duel);
        // The form is started before submit, so its fields are read from the presenter proxy
        // first.
        form.startUpdatingForm(standIn(IPopoverFormPresenter.class, null), null);
        form.submit(standIn(ISubmitCallback.class, null));

        // Three modifications are expected, the third being the duel's state update.
        assertEquals(3, sent.size());
        assertEquals(1, ((IUpdateIndividualMatchStateModification) sent.get(2)).getStateInfo().getGamestate());
    }

    /** A tennis team game with one singles match "t1"; each set was won 6:0 by the given side. */
    private IGame tennisGame(TennisTeamScoring.MatchBallChangeType ballChange, String... setWinners) {
        IGame tennis = new RubikFactory().tennisTeamScoring.newGame(env);
        IMatch match = env.getWriteFactory().createMatch();
        match.setLocalId("t1");
        match.setMatchMetaInfo(env.getWriteFactory().createSingleMatchMetaInfo());
        ITennisMatchOptions options = env.getWriteFactory().createTennisMatchOptions();
        // Best of three sets with a tiebreak in the last set and classic advantage; only the ball
        // change type differs between the tennis tests.
        options.setMaxSets(3);
        options.setLastSetTiebreak(TikModelMatchOptionsTennisTiebreakType.Tiebreak.getInternalValue());
        options.setAdvantageType(TennisTeamScoring.MatchAdvantageType.Classic.toString());
        options.setBallChangeType(ballChange.toString());
        match.setMatchOptions(options);
        ITennisMatchSet[] sets = new ITennisMatchSet[setWinners.length];
        // Each set holds six games of four points, every point going to setWinners[s], so each set
        // ends 6:0 for that side.
        for (int s = 0; s < sets.length; s++) {
            ITennisMatchGame[] games = new ITennisMatchGame[6];
            for (int g = 0; g < games.length; g++) {
                ITennisMatchPoint[] points = new ITennisMatchPoint[4];
                for (int p = 0; p < points.length; p++) {
                    points[p] = env.getWriteFactory().createTennisMatchPoint();
                    points[p].setOpponent(setWinners[s]);
                }
                games[g] = env.getWriteFactory().createTennisMatchGame();
                games[g].setPoints(points);
            }
            sets[s] = env.getWriteFactory().createTennisMatchSet();
            sets[s].setGames(games);
        }
        ITennisMatchScoreInfo score = env.getWriteFactory().createTennisMatchScoreInfo();
        score.setSets(sets);
        match.setScoreInfo(score);
        tennis.setMatches(new IMatch[]{match});
        return tennis;
    }

    @Test
    public void tennisBallsChangedForTheThirdSetAreDueWhenItStarts() {
        TennisTeamScoring tennis = new TennisTeamScoring(env);
        // Sets won by "1" and then "2" leave the match at one set each, so the third set is about
        // to start and the balls are due now. After a single set, the same rule does not apply
        // yet.
        IGame twoSets = tennisGame(TennisTeamScoring.MatchBallChangeType.Change_3rd_Set, "1", "2");
        assertEquals(BallChangeState.ChangeNow, tennis.getMatch(twoSets, "t1").ballChangeState());

        IGame oneSet = tennisGame(TennisTeamScoring.MatchBallChangeType.Change_3rd_Set, "1");
        assertEquals(BallChangeState.NotApplicable, tennis.getMatch(oneSet, "t1").ballChangeState());
    }

    @Test
    public void fullTennisTeamScoreboardLinksToTheGamesTournament() {
        // No set winners, so the match has no sets; this test depends only on the meta info.
        IGame tennis = tennisGame(TennisTeamScoring.MatchBallChangeType.NoChange);
        ITeamGameMetaInfo metaInfo = (ITeamGameMetaInfo) tennis.getMetaInfo();
        metaInfo.setHomeTeam(env.getWriteFactory().createTeam());
        metaInfo.setAwayTeam(env.getWriteFactory().createTeam());
        ITournament cup = env.getWriteFactory().createTournament();
        cup.set_id("cup1");
        cup.setName("Cup");
        metaInfo.setTournament(cup);

        IMultiScoreboard board = TennisTeamScoring.buildScoreboard(env, options, tennis);
        assertEquals("Cup", board.getAffiliations()[0].getTitle());
        // The affiliation's ref is expected to be a tournament ref carrying the tournament's id.
        assertEquals("cup1", ((ITournamentRef) board.getAffiliations()[0].getRef()).getTournamentId());
    }
}
