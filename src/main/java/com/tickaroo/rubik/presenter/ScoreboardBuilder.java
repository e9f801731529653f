package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IAbstractScoreboardList;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IMenuAction;
import com.tickaroo.apimodel.IOwner;
import com.tickaroo.apimodel.ISimpleScoreboardList;
import com.tickaroo.apimodel.ITitleScoreboard;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.Pair;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IGamestateScore;
import com.tickaroo.sync.gamemetainfo.IBasicGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.IConferenceGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.ITitleGameMetaInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.scoreinfo.IBaseballScoreInfo;
import com.tickaroo.sync.scoreinfo.IBasicScoreInfo;
import com.tickaroo.sync.scoreinfo.IIndividualMatch;
import com.tickaroo.sync.scoreinfo.IIndividualMatchesScoreInfo;
import com.tickaroo.sync.scoreinfo.ISetBasedScoreInfo;
import com.tickaroo.sync.scoreinfo.ITeamGameScoreInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the scoreboard models for given games
 */
public class ScoreboardBuilder {

    public static String MDASH = "\u2013";

    /**
     * Builds the scoreboard for the given game
     *
     * @param environment running environment
     * @param g the game
     * @param sportstype sportstype for this game
     * @return newly build scoreboard
     */
    public static IAbstractScoreboard buildScoreboard(IRubikEnvironment environment, IRubikSportstype sportstype,
                                                      IRenderingOptions options, IGame g) {
        // Raw states are the sportstype's internal states; display states are what the user sees.
        // The same state object drives StateBuilder and the edit-icon check below.
        IGameState state = options.useRawStates() ? sportstype.getGameState(environment, g) : sportstype.getDisplayGameState(environment, g);

        IBasicGameMetaInfo metaInfo = g.getMetaInfo();

        // Opponents are built before the metaInfo null check, so makeOpponents receives a null
        // metaInfo when the game has none.
        OpponentBuilder.Opponents opponents = OpponentBuilder.makeOpponents(environment, options, metaInfo);

        final IAbstractScoreboard scoreboard;
        boolean isTeamGame = false;

        if (metaInfo == null) {
            // no metaInfo, then we make a plain abstract scoreboard.
            scoreboard = null;
        } else {
            // Ninepins sportstypes are matched by name before any metaInfo type check, so they
            // bypass title, conference and team handling.
            if (g.getSportstype().equals("ninepins120")) {
                scoreboard = NinepinsScoreboardBuilder.buildNinepins120Scoreboard(environment, options, g, state);
            } else if (g.getSportstype().equals("ninepins120ko")) {
                scoreboard = NinepinsScoreboardBuilder.buildNinepins120KoScoreboard(environment, options, g, state);
            } else if (g.getSportstype().equals("ninepins100")) {
                scoreboard = NinepinsScoreboardBuilder.buildNinepins100Scoreboard(environment, options, g, state);
            } else if (environment.typeOf(metaInfo) == ITitleGameMetaInfo.class) {
                // The exact runtime type is compared, so subtypes of these meta info interfaces
                // fall through to the final else and get no specific scoreboard.
                ITitleGameMetaInfo tgmi = Helpers.nativeCast(environment, g.getMetaInfo(), ITitleGameMetaInfo.class);
                if (tgmi != null) {
                    scoreboard = prepareTitleScoreboard(environment, options, tgmi);
                } else {
                    scoreboard = null;
                }
            } else if (environment.typeOf(metaInfo) == IConferenceGameMetaInfo.class) {
                // Conference meta info is cast and then handled as title meta info, so it gets the
                // same title-only scoreboard.
                ITitleGameMetaInfo tgmi = Helpers.nativeCast(environment, g.getMetaInfo(), IConferenceGameMetaInfo.class);
                if (tgmi != null) {
                    scoreboard = prepareTitleScoreboard(environment, options, tgmi);
                } else {
                    scoreboard = null;
                }
            } else if (environment.typeOf(metaInfo) == ITeamGameMetaInfo.class) {
                scoreboard = prepareMultiScoreboard(environment, sportstype, g, options, opponents, g.getScoreInfo(), state);
                // Only team games can get the edit icon as owner below.
                isTeamGame = true;
            } else {
                // TODO: What to do here???
                // for now, go on with scoreboard == null
                scoreboard = null;
            }

            // if we have a valid scoreboard object, we can add some common props
            if (scoreboard != null) {
                scoreboard.setStartsAt(metaInfo.getStartsAt());
            }
        }

        // creating the abstract scoreboard
        IAbstractScoreboard aScoreboard = (scoreboard != null) ? scoreboard : environment.getApiFactory().createAbstractScoreboard();

        aScoreboard.set_id(g.getLocalId());

        aScoreboard.setAffiliations(options.getAffiliationBuilder().buildAffiliations(environment, options, sportstype, g));

        // adding state information
        aScoreboard.setState(StateBuilder.buildGameState(environment, sportstype, g, state));

        // add scoreboard editable
        if (options.showEditScoreboard() && isTeamGame && state.getActiveState() != ActiveState.Pre) {
            // game has started, show the edit icon as owner
            IOwner owner = environment.getApiFactory().createOwner();
            IImage editImage = environment.getApiFactory().createImage();
            editImage.setImageUrl("tik-iconpack://icon_edit.svg");
            owner.setImage(editImage);
            aScoreboard.setOwner(owner);
        } else {
            aScoreboard.setOwner(OwnerBuilder.buildOwner(environment, g.getOwner()));
        }

        // adding sportstype string to scoreboard
        aScoreboard.setSportstype(g.getSportstype());

        return aScoreboard;
    }

    /**
     * Builds the matches-based scoreboards for given sportstypes
     *
     * @param g the game which should be taken into account
     * @param environment to be taken into account
     * @param options the rendering options
     * @return the scoreboard
     */
    public static IAbstractScoreboard[] buildMatchesScoreboards(IRubikEnvironment environment, IRenderingOptions options, IGame g) {
        IAbstractScoreboard[] scoreboards = null;

        // This sportstype list must stay in sync with buildMatchesScoreboardLists and
        // buildMatchesScoreboardListsFromMatchesScoreboards. Any other sportstype returns null,
        // not an empty array.
        if ((g.getSportstype().equals("ninepins120ko")) ||
            (g.getSportstype().equals("ninepins120")) ||
            (g.getSportstype().equals("ninepins100")) ||
            (g.getSportstype().equals("ninepins120_sprint")) ||
            (g.getSportstype().equals("ninepins120_sprint_tournament"))) {
            scoreboards = NinepinsScoreboardBuilder.buildNinepinsMatchesScoreboards(environment, options, g);
        } else if (g.getSportstype().equals("budo")) {
            scoreboards = buildBudoMatchesScoreboards(environment, options, g);
        }

        // TODO handle other sportstypes with matches

        return scoreboards;
    }

    /**
     * Builds the matches-based scoreboards for given sportstypes
     *
     * @param g the game which should be taken into account
     * @param environment to be taken into account
     * @param options the rendering options
     * @return the scoreboard lists
     */
    public static List<Pair<String, IAbstractScoreboardList>> buildMatchesScoreboardLists(IRubikEnvironment environment,
                                                                                          IRenderingOptions options,
                                                                                          IGame g, IRubikSportstype st) {
        List<Pair<String, IAbstractScoreboardList>> scoreboards = null;

        if ((g.getSportstype().equals("ninepins120ko")) ||
            (g.getSportstype().equals("ninepins120")) ||
            (g.getSportstype().equals("ninepins100")) ||
            (g.getSportstype().equals("ninepins120_sprint")) ||
            (g.getSportstype().equals("ninepins120_sprint_tournament"))) {
            scoreboards = NinepinsScoreboardBuilder.buildMatchesScoreboardLists(environment, options, g, st);
        } else if (g.getSportstype().equals("budo")) {
            // Budo match scoreboards are built here and then wrapped, so each call rebuilds them.
            scoreboards = buildBudoMatchesScoreboardListsFromMatchesScoreboards(environment, options, g,
                    buildBudoMatchesScoreboards(environment, options, g));
        }

        // TODO handle other sportstypes with matches

        return scoreboards;
    }

    public static
    List<Pair<String, IAbstractScoreboardList>> buildMatchesScoreboardListsFromMatchesScoreboards(IRubikEnvironment environment,
                                                                                                  IRenderingOptions options,
                                                                                                  IGame g, IRubikSportstype st,
                                                                                                  IAbstractScoreboard[] scoreboards) {
        List<Pair<String, IAbstractScoreboardList>> lists = null;

        if ((g.getSportstype().equals("ninepins120ko")) ||
            (g.getSportstype().equals("ninepins120")) ||
            (g.getSportstype().equals("ninepins100")) ||
            (g.getSportstype().equals("ninepins120_sprint")) ||
            (g.getSportstype().equals("ninepins120_sprint_tournament"))) {
            lists = NinepinsScoreboardBuilder.buildMatchesScoreboardListsFromMatchesScoreboards(environment, options, g, st,
                                                                                                scoreboards);
        } else if (g.getSportstype().equals("budo")) {
            lists = buildBudoMatchesScoreboardListsFromMatchesScoreboards(environment, options, g, scoreboards);
        }

        // TODO handle other sportstypes with matches

        return lists;
    }

    /**
     * Budo produces exactly one list with a null key, holding all match scoreboards under a single
     * "points" title.
     */
    private static
    List<Pair<String, IAbstractScoreboardList>> buildBudoMatchesScoreboardListsFromMatchesScoreboards(IRubikEnvironment environment,
                                                                                                    IRenderingOptions options,
                                                                                                    IGame g,
                                                                                                    IAbstractScoreboard[] scoreboards) {
        List<Pair<String, IAbstractScoreboardList>> scoreboardLists = new ArrayList<>();

        final ISimpleScoreboardList pointsList = environment.getApiFactory().createSimpleScoreboardList();
        final String[] mainTitles = new String[] {
                environment.locale().general().scoreboardBudoPoints()
        };
        pointsList.setMainScoresTitles(mainTitles);
        pointsList.setScores(scoreboards);

        scoreboardLists.add(new Pair<String, IAbstractScoreboardList>(null, pointsList));

        return scoreboardLists;
    }

    private static IAbstractScoreboard[] buildBudoMatchesScoreboards(IRubikEnvironment environment,
                                                                    IRenderingOptions options,
                                                                    IGame g) {
        List<IAbstractScoreboard> scoreboards = new ArrayList<>();

        // A null game, a null score info, or score info that is not match-based yields an empty
        // array, not null.
        if ((g != null) && (g.getScoreInfo() != null)) {
            final IIndividualMatchesScoreInfo matchesScoreInfo =
                    Helpers.nativeCast(environment, g.getScoreInfo(), IIndividualMatchesScoreInfo.class);
            if ((matchesScoreInfo != null) && (matchesScoreInfo.getMatches() != null)) {
                for (IIndividualMatch matchEntry : matchesScoreInfo.getMatches()) {
                    final IAbstractScoreboard matchScoreboard = buildBudoScoreboard(environment, options, matchEntry);
                    // The last argument is false, so the edit-opponents action for budo matches is
                    // built with opponent events disabled.
                    addEventsIfNeeded(environment, options, matchEntry, matchScoreboard, false);

                    scoreboards.add(matchScoreboard);
                }
            }
        }

        final IAbstractScoreboard[] arrayOfScoreboards = new IAbstractScoreboard[scoreboards.size()];

        return scoreboards.toArray(arrayOfScoreboards);
    }

    private static IAbstractScoreboard buildBudoScoreboard(IRubikEnvironment environment,
                                                           IRenderingOptions options,
                                                           IIndividualMatch iMatch) {

        final MultiscoreboardBuilder builder = new MultiscoreboardBuilder(environment, options, iMatch.getLocalId());

        // Budo reuses the ninepins player name formatting for both lineups.
        builder.setOpponent1(NinepinsScoreboardBuilder.getPlayerNames(iMatch.getHomeLineup()), false, false);
        builder.setOpponent2(NinepinsScoreboardBuilder.getPlayerNames(iMatch.getAwayLineup()), false, false);

        // One main score column is added per recorded score. A match with no scores shows a single
        // dashed column.
        if ((iMatch.getScores() != null) && (iMatch.getScores().length > 0)) {
            for (IGamestateScore gamestateScore : iMatch.getScores()) {
                final int homeScore = gamestateScore.getHomeScore();
                final int awayScore = gamestateScore.getAwayScore();

                builder.addMainScore(null, Integer.toString(homeScore), Integer.toString(awayScore), false);
            }
        } else {
            builder.addMainScore(null, MDASH, MDASH, false);
        }

        final IAbstractScoreboard score = builder.build();

        return score;
    }

    /**
     * prepare title-based scoreboard
     *
     * @param environment to be taken into account
     * @param options the rendering options
     * @param tgmi title meta info
     * @return the title-based scoreboard
     */
    private static ITitleScoreboard prepareTitleScoreboard(IRubikEnvironment environment, IRenderingOptions options, ITitleGameMetaInfo tgmi) {
        ITitleScoreboard titlescoreboard = environment.getApiFactory().createTitleScoreboard();
        titlescoreboard.setTitle(tgmi.getTitle());

        return titlescoreboard;
    }

    /**
     * prepares the multiscoreboard object
     *
     * @param environment to be taken into account
     * @param sportstype the sportstype
     * @param g the game
     * @param options the rendering options
     * @param opponents the opponents
     * @param scoreInfo the scoreinfo for the game
     * @param state the current game state
     * @return the scoreboard
     */
    private static IAbstractScoreboard prepareMultiScoreboard(IRubikEnvironment environment,
                                                              IRubikSportstype sportstype,
                                                              IGame g,
                                                              IRenderingOptions options,
                                                              OpponentBuilder.Opponents opponents,
                                                              IBasicScoreInfo scoreInfo,
                                                              IGameState state) {
        MultiscoreboardBuilder builder = new MultiscoreboardBuilder(environment, options);

        // first check for basic ITeamScoreInfo
        ITeamGameScoreInfo tgsi = Helpers.nativeCast(environment, scoreInfo, ITeamGameScoreInfo.class);
        // The checks run in order: team score, then set-based, then baseball. The first interface
        // the score info casts to decides the layout.
        if (tgsi != null) {
            prepareMultiscoreboard(environment, sportstype, g, builder, options, opponents, tgsi, state);
            return builder.build();
        } else {
            // then check for set-based score info
            ISetBasedScoreInfo sbsi = Helpers.nativeCast(environment, scoreInfo, ISetBasedScoreInfo.class);
            if (sbsi != null) {
                prepareMultiscoreboard(environment, sportstype, g, builder, options, opponents, sbsi, state);
                return builder.build();
            } else {
                // check for baseball score info
                IBaseballScoreInfo bbsi = Helpers.nativeCast(environment, scoreInfo, IBaseballScoreInfo.class);
                if (bbsi != null) {
                    prepareMultiscoreboard(environment, sportstype, g, builder, options, opponents, bbsi, state);
                    return builder.build();
                }
                // if we get here, we could not interpret scoreInfo as one of the possible interfaces!
                // So what we do is show empty team opponents and nothing else.
            }
        }

        // Reached only when no cast succeeded. It shows both opponents with no score and no
        // winner.
        builder.setOpponent1(opponents.getHomeOpponent(), false, false);
        builder.setOpponent2(opponents.getAwayOpponent(), false, false);

        return builder.build();
    }

    /**
     * add team scoreinfo to multiscoreboard
     *
     * @param environment to be taken into account
     * @param sportstype the sportstype
     * @param g the game
     * @param builder the builder
     * @param options the rendering options
     * @param opponents the opponents
     * @param tgsi the scoreinfo for the team game
     * @param state the current game state
     */
    private static void prepareMultiscoreboard(IRubikEnvironment environment,
                                               IRubikSportstype sportstype,
                                               IGame g,
                                               MultiscoreboardBuilder builder,
                                               IRenderingOptions options,
                                               OpponentBuilder.Opponents opponents,
                                               ITeamGameScoreInfo tgsi,
                                               IGameState state) {
        // main score info is provided through tgsi
        int homeScore = tgsi.getHomeScore();
        int awayScore = tgsi.getAwayScore();

        boolean homeWinner = false;
        boolean awayWinner = false;

        // When scores are hidden, dashes are shown and neither side is marked winner regardless of
        // the actual score.
        if (!state.showScore()) {
            builder.addMainScore(null, MDASH, MDASH, false);
        } else {
            switch (state.getActiveState()) {
                case Pre:
                    builder.addMainScore(null, MDASH, MDASH, false);
                    break;
                case Running:
                    builder.addMainScore(null, homeScore, awayScore, true);
                    break;
                case Post:
                    builder.addMainScore(null, homeScore, awayScore, false);
                    // A draw in Post marks neither opponent as winner.
                    homeWinner = homeScore > awayScore;
                    awayWinner = awayScore > homeScore;
                    break;
            }
        }

        builder.setOpponent1(opponents.getHomeOpponent(), false, homeWinner);
        builder.setOpponent2(opponents.getAwayOpponent(), false, awayWinner);
    }

    /**
     * add setbased scoreinfo to multiscoreboard
     *
     * @param environment to be taken into account
     * @param sportstype the sportstype
     * @param g the game
     * @param builder the builder
     * @param options the rendering options
     * @param opponents the opponents
     * @param sbsi the basic setscoreinfo
     * @param state the current game state
     */
    private static void prepareMultiscoreboard(IRubikEnvironment environment,
                                               IRubikSportstype sportstype,
                                               IGame g,
                                               MultiscoreboardBuilder builder,
                                               IRenderingOptions options,
                                               OpponentBuilder.Opponents opponents,
                                               ISetBasedScoreInfo sbsi,
                                               IGameState state) {
        int homeSetScore = 0;
        int awaySetScore = 0;
        IGamestateScore[] setScores;
        // Set columns are built only after the game has started. Before that, the main score below
        // shows dashes and no set columns exist.
        if (state.getActiveState() != ActiveState.Pre) {
            setScores = sbsi.getSetScores();
            if (setScores == null) {
                setScores = new IGamestateScore[0];
            }

            int setCnt = getMaxNumberOfSets(environment, sportstype, g, setScores);
            for (int i = 0; i < setCnt; i++) {
                // get gamesstatescore for current set and add set score
                IGamestateScore currentSetScore = getGamestateScoreForSetIndex(environment, sportstype, g, setScores, i);
                // Tied sets count for neither side, so the won-sets main score may sum to fewer
                // than the set count. Example: 25:20, 20:25, 0:0 gives 1:1.
                if (currentSetScore.getHomeScore() > currentSetScore.getAwayScore()) {
                    homeSetScore++;
                } else if (currentSetScore.getHomeScore() < currentSetScore.getAwayScore()) {
                    awaySetScore++;
                }

                builder.addGamestateScore(
                        Integer.toString(i + 1),
                        currentSetScore.getHomeScore(),
                        currentSetScore.getAwayScore(),
                        (state.getActiveState() == ActiveState.Running && i == setScores.length - 1));
            }
        }

        boolean homeWinner = false;
        boolean awayWinner = false;

        // main score info is the number of won sets
        if (!state.showScore()) {
            // A hidden score uses a null title here, while the Pre branch uses "". These are
            // distinct values handed to the builder.
            builder.addMainScore(null, MDASH, MDASH, false);
        } else {
            switch (state.getActiveState()) {
                case Pre:
                    builder.addMainScore("", MDASH, MDASH, false);
                    break;
                case Running:
                    builder.addMainScore("", homeSetScore, awaySetScore, true);
                    break;
                case Post:
                    builder.addMainScore("", homeSetScore, awaySetScore, false);
                    homeWinner = homeSetScore > awaySetScore;
                    awayWinner = awaySetScore > homeSetScore;
                    break;
            }
        }

        builder.setOpponent1(opponents.getHomeOpponent(), false, homeWinner);
        builder.setOpponent2(opponents.getAwayOpponent(), false, awayWinner);
    }

    /**
     * add baseball scoreinfo to multiscoreboard
     *
     * @param environment to be taken into account
     * @param sportstype the sportstype
     * @param g the game
     * @param builder the builder
     * @param options the rendering options
     * @param opponents the opponents
     * @param bbsi the scoreinfo
     * @param state the current game state
     */
    private static void prepareMultiscoreboard(IRubikEnvironment environment,
                                               IRubikSportstype sportstype,
                                               IGame g,
                                               MultiscoreboardBuilder builder,
                                               IRenderingOptions options,
                                               OpponentBuilder.Opponents opponents,
                                               IBaseballScoreInfo bbsi,
                                               IGameState state) {

        // Baseball lists the away team first throughout, so opponent 1 is away and every away/home
        // pair passed to the builder is in that order. Keep that order in every branch.
        if (state.getActiveState() == ActiveState.Pre || !state.showScore()) {
            builder.addMainScore("", MDASH, MDASH, false);
            builder.setOpponent1(opponents.getAwayOpponent(), false, false);
            builder.setOpponent2(opponents.getHomeOpponent(), false, false);
            return;
        }

        IGamestateScore[] setScores = bbsi.getSetScores();
        if (setScores == null) {
            setScores = new IGamestateScore[0];
        }

        int setCnt = getMaxNumberOfSets(environment, sportstype, g, setScores);
        int homeTotal = 0;
        int awayTotal = 0;

        // Each set column shows away then home. The totals accumulate as runs, so the main score
        // "R" is the sum over all sets, including 0:0 placeholder sets.
        for (int i = 0; i < setCnt; i++) {
            // get gamesstatescore for current set and add set score
            IGamestateScore currentSetScore = getGamestateScoreForSetIndex(environment, sportstype, g, setScores, i);
            awayTotal += currentSetScore.getAwayScore();
            homeTotal += currentSetScore.getHomeScore();
            builder.addGamestateScore(Integer.toString(i + 1),
                    currentSetScore.getAwayScore(),
                    currentSetScore.getHomeScore(),
                    (state.getActiveState() == ActiveState.Running && i == setScores.length - 1));
        }

        builder.addMainScore("R", awayTotal, homeTotal, state.getActiveState() == ActiveState.Running);
        builder.addExtraScore("H", bbsi.getAwayHits(), bbsi.getHomeHits(), false);
        builder.addExtraScore("E", bbsi.getAwayErrors(), bbsi.getHomeErrors(), false);

        // Winner flags are set from totals only in Post, like the team and set-based variants.
        boolean isPost = state.getActiveState() == ActiveState.Post;
        builder.setOpponent1(opponents.getAwayOpponent(), false, isPost && awayTotal > homeTotal);
        builder.setOpponent2(opponents.getHomeOpponent(), false, isPost && homeTotal > awayTotal);
    }

    /**
     * If there are multi-set-scores for the scoreboard, we need to know how many sets we have in total.
     * The given gamestatescores contain information about the amount of games, but what happens, if we have less,
     * but there has been an additional set configured?
     *
     * Then we also need to display this setscore here.
     *
     * @param environment running environment
     * @param sportstype sportstype to check
     * @param g the game
     * @param setScores array of available set scores for the game
     * @return maximum number of sets for the game
     */
    public static int getMaxNumberOfSets(IRubikEnvironment environment, IRubikSportstype sportstype, IGame g, IGamestateScore[] setScores) {
        // The result is the largest of three counts: the main state's configured recurrence, the
        // highest recurrence found in any state info, and the array length. Example: recurrence 3,
        // infos up to 4, and 2 scores give 4 sets.
        IGameState mainState = sportstype.getMainGameState(environment, g);
        int r = mainState.getRecurrence();

        if (setScores != null) {
            for (IGamestateScore gss : setScores) {
                IBasicGameStateInfo info = gss.getStateInfo();
                if (info != null) {
                    if (info.getRecurrence() > r) {
                        r = info.getRecurrence();
                    }
                }
            }
            if (setScores.length > r) {
                r = setScores.length;
            }
        }

        // At least one set is always reported, so a game with no configured recurrence and no
        // scores still shows one 0:0 set column.
        return (r == 0 ? 1 : r);
    }

    /**
     * Adds event-based options to the given scoreboard.
     *
     * @param environment to be taken into account
     * @param options the rendering options
     * @param match current game's match
     * @param sb current scoreboard
     */
    static void addEventsIfNeeded(IRubikEnvironment environment, IRenderingOptions options, IIndividualMatch match, IAbstractScoreboard sb, boolean enableOpponentEvent) {
        if (options.showEditEventActions()) {

            // The menu always holds two actions, edit opponents and edit scoreboard, for the given
            // match.
            IMenu sm = environment.getApiFactory().createMenu();
            sm.setItems(new IMenuAction[]{ActionBuilder.makeEditMatchOpponentsAction(environment, match, enableOpponentEvent),
                    ActionBuilder.makeEditMatchScoreboardAction(environment, match)});

            sb.setMenu(sm);
        }
    }

    /**
     * Helper method which searches for the gamestatescore for a given setindex of a given sportstype in a given array
     * of gamestatescores. This is necessary because the setindex might not be found directly.
     *
     * @param environment to be taken into account
     * @param sportstype sportstype to search in
     * @param g the game
     * @param scores array of gamestatescores where we are trying to find the set index within
     * @param setIndex index of the set we are trying to find the score for (0 == first set, 1 == second set, etc)
     * @return Gamestatescore for given setindex
     */
    public static IGamestateScore getGamestateScoreForSetIndex(IRubikEnvironment environment, IRubikSportstype sportstype, IGame g, IGamestateScore[] scores, final int setIndex) {
        IGamestateScore res = null;

        // Searches by resolved recurrence, not array position, so set scores may arrive in any
        // order or with gaps. The first entry whose detected recurrence equals setIndex + 1 wins;
        // later duplicates for the same set are ignored.
        for (IGamestateScore gss : scores) {
            IBasicGameStateInfo baseInfo = gss.getStateInfo();
            if (baseInfo == null) {
                // as the stateinfo is not available here, we must create it from scratch. it will contain already corrected
                // data afterwards
                baseInfo = environment.getWriteFactory().createBasicGameStateInfo();
                // Gamestate 1 is used here just as in the placeholder below, so synthesized infos
                // match the placeholder set states.
                baseInfo.setGamestate(1);
                baseInfo.setRecurrence(setIndex + 1);
            }

            IGameState detectedState = sportstype.getGameStateByInfo(environment, g, baseInfo);

            if (detectedState != null) {
                if (detectedState.getRecurrence() == setIndex + 1) {
                    res = gss;
                    break;
                }
            }
        }

        // No entry matched, so a 0:0 placeholder is returned for this set. The result is never
        // null, which lets callers read scores without checks.
        if (res == null) {
            // if we have no scorenumber with same index (gamestatescore does not contain the current set score!!), we need to create it from scratch. it will contain already corrected
            // data afterwards
            IBasicGameStateInfo baseInfo = environment.getWriteFactory().createBasicGameStateInfo();
            baseInfo.setGamestate(1);
            baseInfo.setRecurrence(setIndex + 1);

            res = environment.getWriteFactory().createGamestateScore();
            res.setStateInfo(baseInfo);
            res.setHomeScore(0);
            res.setAwayScore(0);
            // The state info is set twice with the same object. The second call changes nothing.
            res.setStateInfo(baseInfo);
        }

        return res;
    }

}
