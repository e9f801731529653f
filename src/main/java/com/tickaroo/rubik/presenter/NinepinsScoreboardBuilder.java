/*
 * Turns a ninepins game's individual matches into scoreboards: a team scoreboard for the game, and
 * one scoreboard per match grouped into lists. calculateNinepinsScores sums matchScores over all
 * matches, and the team builders show those totals and mark a winner only once the game is over.
 * buildNinepinsMatchesScoreboards tags each match board with a group key, and
 * buildMatchesScoreboardListsFromMatchesScoreboards splits that key again to set up each list. The
 * sprint and ninepins100 checks appear in both of those, so they must change together.
 */
package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IAbstractScoreboardList;
import com.tickaroo.apimodel.IMultiScoreboard;
import com.tickaroo.apimodel.IScore;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.i18n.GeneralI18n;
import com.tickaroo.rubik.score.NinepinsScores;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.Pair;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IGamestateScore;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.lineupinfo.ILineupPlayer;
import com.tickaroo.sync.lineupinfo.ILineupPosition;
import com.tickaroo.sync.scoreinfo.IIndividualMatch;
import com.tickaroo.sync.scoreinfo.IIndividualMatchesScoreInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Scoreboards of the ninepins sportstypes. A game is a set of individual matches (duels), each with
 * the pins of every lane as its gamestate scores.
 * <p>
 * 120 throws: a lane won gives a set point (SP, a draw half a point each); the duel with more SP,
 * or on equal SP more pins, gives a match point (MP); the team with more pins in all duels gets 2
 * more MP. MP and SP are counted in tenths, so 4.5 MP is 45. Matches of another game state than
 * the main one (1) are sudden victory matches; their pins are counted as sv. 100 throws counts pins.
 * Sprint matches count the lanes won, a drawn lane decided by its tiebreak.
 */
public class NinepinsScoreboardBuilder {

    /**
     * The game state number of the regular matches; a match without state info counts as this
     * state too.
     */
    private static final int MainGameState = 1;

    public static IAbstractScoreboard buildNinepins120Scoreboard(IRubikEnvironment environment, IRenderingOptions options, IGame game, IGameState state) {
        return buildTeamScoreboard(environment, options, game, state, false);
    }

    public static IAbstractScoreboard buildNinepins120KoScoreboard(IRubikEnvironment environment, IRenderingOptions options, IGame game, IGameState state) {
        return buildTeamScoreboard(environment, options, game, state, true);
    }

    public static IAbstractScoreboard buildNinepins100Scoreboard(IRubikEnvironment environment, IRenderingOptions options, IGame game, IGameState state) {
        MultiscoreboardBuilder builder = new MultiscoreboardBuilder(environment, options);
        NinepinsScores scores = calculateNinepinsScores(environment, game);
        ActiveState activeState = state.getActiveState();
        // Winners are marked only when the game is over and scores are shown; equal pins mark
        // neither side.
        boolean post = activeState == ActiveState.Post && state.showScore();
        // Before the start, or while scores are hidden, both sides show a dash.
        if (activeState == ActiveState.Pre || !state.showScore()) {
            builder.addMainScore(environment.locale().general().scoreboardNinepinsPins(), ScoreboardBuilder.MDASH, ScoreboardBuilder.MDASH, false);
        } else {
            builder.addMainScore(environment.locale().general().scoreboardNinepinsPins(), scores.pins1, scores.pins2, activeState == ActiveState.Running);
        }
        OpponentBuilder.Opponents opponents = OpponentBuilder.makeOpponents(environment, options, game.getMetaInfo());
        builder.setOpponent1(opponents.getHomeOpponent(), false, post && scores.pins1 > scores.pins2);
        builder.setOpponent2(opponents.getAwayOpponent(), false, post && scores.pins2 > scores.pins1);
        return builder.build();
    }

    /**
     * MP as main score, SP and pins as extra scores, and for knockout games the sudden victory pins
     * once there are any. The winner has more MP, then more SP, then more sudden victory pins.
     */
    private static IAbstractScoreboard buildTeamScoreboard(IRubikEnvironment environment, IRenderingOptions options, IGame game, IGameState state, boolean knockout) {
        GeneralI18n i18n = environment.locale().general();
        MultiscoreboardBuilder builder = new MultiscoreboardBuilder(environment, options);
        NinepinsScores s = calculateNinepinsScores(environment, game);
        ActiveState activeState = state.getActiveState();

        // Positive means home won, negative means away won, and 0 means no winner. It stays 0
        // unless the game is over and scores are shown.
        int result = 0;
        if (activeState == ActiveState.Pre || !state.showScore()) {
            builder.addMainScore(i18n.scoreboardNinepinsMP(), ScoreboardBuilder.MDASH, ScoreboardBuilder.MDASH, false);
        } else {
            boolean running = activeState == ActiveState.Running;
            builder.addMainScore(i18n.scoreboardNinepinsMP(), formatTenths(environment, s.mp1), formatTenths(environment, s.mp2), running);
            builder.addExtraScore(i18n.scoreboardNinepinsSP(), formatTenths(environment, s.sp1), formatTenths(environment, s.sp2), false);
            builder.addExtraScore(i18n.scoreboardNinepinsPins(), s.pins1, s.pins2, false);
            // The sudden victory row appears only in knockout games, and only once either side has
            // pins in a sudden victory match.
            if (knockout && (s.sv1 > 0 || s.sv2 > 0)) {
                builder.addExtraScore(i18n.scoreboardSuddenVictory(), s.sv1, s.sv2, running);
            }
            if (activeState == ActiveState.Post) {
                // MP 50:50 with SP 80:40 gives 40, a home win. Equal MP and SP give 0 outside
                // knockout, and the difference in sudden victory pins in knockout games.
                result = s.mp1 != s.mp2 ? s.mp1 - s.mp2 : s.sp1 != s.sp2 ? s.sp1 - s.sp2 : knockout ? s.sv1 - s.sv2 : 0;
            }
        }
        OpponentBuilder.Opponents opponents = OpponentBuilder.makeOpponents(environment, options, game.getMetaInfo());
        builder.setOpponent1(opponents.getHomeOpponent(), false, result > 0);
        builder.setOpponent2(opponents.getAwayOpponent(), false, result < 0);
        return builder.build();
    }

    /**
     * One scoreboard per match, with the lanes as gamestate scores. The scoreboard's group is the
     * match's game state and recurrence ("1_0"), which the lists are built from.
     */
    public static IAbstractScoreboard[] buildNinepinsMatchesScoreboards(IRubikEnvironment environment, IRenderingOptions options, IGame game) {
        List<IAbstractScoreboard> scoreboards = new ArrayList<>();
        boolean sprint = isSprint(game.getSportstype());
        for (IIndividualMatch match : getMatches(environment, game)) {
            MultiscoreboardBuilder builder = new MultiscoreboardBuilder(environment, options, match.getLocalId());
            builder.setOpponent1(getPlayerNames(match.getHomeLineup()), false, false);
            builder.setOpponent2(getPlayerNames(match.getAwayLineup()), false, false);

            // Lanes won are counted only for sprint; otherwise won is always 0 and home and away
            // stay 0.
            int home = 0, away = 0;
            IGamestateScore[] lanes = lanes(match);
            for (IGamestateScore lane : lanes) {
                // Each lane is titled by the recurrence of its state info, or 0 when it has none.
                builder.addGamestateScore(Integer.toString(recurrence(lane)), lane.getHomeScore(), lane.getAwayScore(), false);
                int won = sprint ? sprintLaneWinner(lane) : 0;
                home += won > 0 ? 1 : 0;
                away += won < 0 ? 1 : 0;
            }

            // Matches outside the main state are checked first, so they show pins even in sprint
            // and ninepins100 games.
            if (!isMainState(match)) {
                NinepinsScores s = matchScores(match);
                builder.addMainScore(null, s.pins1, s.pins2, false);
            } else if (sprint) {
                builder.addMainScore(null, home, away, false);
                // The match tiebreak is shown as an extra score only when it exists.
                if (match.getTiebreakScore() != null) {
                    builder.addExtraScore(null, match.getTiebreakScore().getHomeScore(), match.getTiebreakScore().getAwayScore(), false);
                }
            } else if (game.getSportstype().equals("ninepins100")) {
                NinepinsScores s = matchScores(match);
                builder.addMainScore(null, s.pins1, s.pins2, false);
            } else {
                // In 120 games the SP become the main score, e.g. 25 shows as "2.5", and the pins
                // are the extra score.
                NinepinsScores s = matchScores(match);
                builder.addMainScore(null, formatTenths(environment, s.sp1), formatTenths(environment, s.sp2), false);
                builder.addExtraScore(null, s.pins1, s.pins2, false);
            }

            IAbstractScoreboard scoreboard = builder.build();
            // For example, "2_1" for state 2 in recurrence 1. The lists are split by this key
            // later.
            scoreboard.setGroup(groupOf(match));
            ScoreboardBuilder.addEventsIfNeeded(environment, options, match, scoreboard, !sprint);
            scoreboards.add(scoreboard);
        }
        return scoreboards.toArray(new IAbstractScoreboard[scoreboards.size()]);
    }

    public static List<Pair<String, IAbstractScoreboardList>> buildMatchesScoreboardLists(IRubikEnvironment environment, IRenderingOptions options,
                                                                                          IGame game, IRubikSportstype sportstype) {
        return buildMatchesScoreboardListsFromMatchesScoreboards(environment, options, game, sportstype,
                buildNinepinsMatchesScoreboards(environment, options, game));
    }

    /**
     * One list per group of scoreboards, in the order of the matches. With several groups each is
     * headed by the title of its game state (e.g. a sudden victory round).
     */
    public static List<Pair<String, IAbstractScoreboardList>> buildMatchesScoreboardListsFromMatchesScoreboards(IRubikEnvironment environment, IRenderingOptions options,
                                                                                                                IGame game, IRubikSportstype sportstype,
                                                                                                                IAbstractScoreboard[] scoreboards) {
        // LinkedHashMap keeps the groups in the order they first appear, so the lists follow the
        // order of the matches.
        Map<String, List<IAbstractScoreboard>> groups = new LinkedHashMap<>();
        if (scoreboards != null) {
            for (IAbstractScoreboard scoreboard : scoreboards) {
                if (!groups.containsKey(scoreboard.getGroup())) {
                    groups.put(scoreboard.getGroup(), new ArrayList<IAbstractScoreboard>());
                }
                groups.get(scoreboard.getGroup()).add(scoreboard);
            }
        }

        GeneralI18n i18n = environment.locale().general();
        boolean sprint = isSprint(game.getSportstype());
        List<Pair<String, IAbstractScoreboardList>> lists = new ArrayList<>();
        for (Map.Entry<String, List<IAbstractScoreboard>> group : groups.entrySet()) {
            IBasicGameStateInfo info = environment.getWriteFactory().createBasicGameStateInfo();
            // Expects keys in the form groupOf writes, e.g. "1_0" gives state 1 and recurrence 0.
            String[] parts = group.getKey().split("_");
            info.setGamestate(Helpers.safeParseInt(parts[0]));
            info.setRecurrence(Helpers.safeParseInt(parts[1]));

            // The lane count is the longest gamestate score array among the group's boards, so the
            // titles "1" to "n" cover the longest match. Boards that are not multi-scoreboards
            // count 0.
            int lanes = 0;
            for (IAbstractScoreboard scoreboard : group.getValue()) {
                IScore[] gamestateScores = environment.getModelOperations().isInstanceOf(scoreboard, IMultiScoreboard.class)
                        ? ((IMultiScoreboard) scoreboard).getGamestateScores() : null;
                lanes = Math.max(lanes, gamestateScores != null ? gamestateScores.length : 0);
            }
            String[] laneTitles = new String[lanes];
            for (int i = 0; i < lanes; i++) {
                laneTitles[i] = Integer.toString(i + 1);
            }

            IAbstractScoreboardList list = environment.getApiFactory().createSimpleScoreboardList();
            list.setGamestateScoresTitles(laneTitles);
            // These titles must match how buildNinepinsMatchesScoreboards filled the scores: pins
            // for other states or ninepins100, points and the tiebreak extra for sprint, and SP
            // and pins otherwise.
            if (info.getGamestate() != MainGameState || game.getSportstype().equals("ninepins100")) {
                list.setMainScoresTitles(new String[]{i18n.scoreboardNinepinsPins()});
            } else if (sprint) {
                list.setMainScoresTitles(new String[]{i18n.scoreboardPoints()});
                list.setExtraScoresTitles(new String[]{i18n.scoreboardSuddenVictory()});
            } else {
                list.setMainScoresTitles(new String[]{i18n.scoreboardNinepinsSP()});
                list.setExtraScoresTitles(new String[]{i18n.scoreboardNinepinsPins()});
            }
            list.setScores(group.getValue().toArray(new IAbstractScoreboard[group.getValue().size()]));

            String title = null;
            // Lists get a title only when there is more than one group; a single group keeps a
            // null title.
            if (groups.size() > 1 && sportstype != null) {
                IGameState state = sportstype.getGameStateByInfo(environment, game, info);
                title = state != null ? state.getTitle(environment) : null;
            }
            lists.add(new Pair<String, IAbstractScoreboardList>(title, list));
        }
        return lists;
    }

    /**
     * The names of the players of the lineup (a starter and the substitutes), joined by " / ".
     */
    public static String getPlayerNames(ILineupPosition[] lineup) {
        StringBuilder names = new StringBuilder();
        if (lineup != null) {
            for (ILineupPosition position : lineup) {
                // Null positions and positions without players are skipped.
                if (position == null || position.getPlayers() == null) {
                    continue;
                }
                for (ILineupPlayer player : position.getPlayers()) {
                    // Players without a name are skipped, so the separator never doubles; two
                    // named players give "A / B".
                    if (player != null && player.getPlayer() != null && Helpers.isStringNotEmpty(player.getPlayer().getName())) {
                        if (names.length() > 0) {
                            names.append(" / ");
                        }
                        names.append(player.getPlayer().getName());
                    }
                }
            }
        }
        return names.toString();
    }

    /**
     * Sums the matches of the game: SP, MP and pins of the main matches (plus the 2 MP for the
     * team with more pins), and the pins of the sudden victory matches.
     */
    public static NinepinsScores calculateNinepinsScores(IRubikEnvironment environment, IGame game) {
        NinepinsScores total = new NinepinsScores();
        for (IIndividualMatch match : getMatches(environment, game)) {
            NinepinsScores s = matchScores(match);
            // Sudden victory matches add only their pins, to sv; their SP and MP are not counted.
            if (isMainState(match)) {
                total.add(s);
            } else {
                total.sv1 += s.pins1;
                total.sv2 += s.pins2;
            }
        }
        // The 2 MP bonus is 20 tenths and equal pins give 10 each. A game without pins gets no
        // bonus, so it stays at 0:0 and not 1:1.
        if (total.pins1 + total.pins2 > 0) {
            total.mp1 += total.pins1 > total.pins2 ? 20 : total.pins1 == total.pins2 ? 10 : 0;
            total.mp2 += total.pins2 > total.pins1 ? 20 : total.pins1 == total.pins2 ? 10 : 0;
        }
        return total;
    }

    /**
     * Pins, SP and MP of one duel; lanes without pins are not played yet and count nothing.
     */
    private static NinepinsScores matchScores(IIndividualMatch match) {
        NinepinsScores s = new NinepinsScores();
        for (IGamestateScore lane : lanes(match)) {
            int home = lane.getHomeScore();
            int away = lane.getAwayScore();
            // A lane with 0 pins on both sides is skipped, so it adds neither pins nor the 5 SP of
            // a draw.
            if (home + away == 0) {
                continue;
            }
            s.pins1 += home;
            s.pins2 += away;
            // In tenths, a lane win gives 10 SP and a drawn lane 5 SP to each side.
            s.sp1 += home > away ? 10 : home == away ? 5 : 0;
            s.sp2 += away > home ? 10 : home == away ? 5 : 0;
        }
        // Without any pins neither side gets MP.
        if (s.pins1 + s.pins2 > 0) {
            // SP 25:15 gives home 10 MP. SP 20:20 with pins 540:530 also goes to home. Equal SP
            // and equal pins give 5 MP each.
            int result = s.sp1 != s.sp2 ? s.sp1 - s.sp2 : s.pins1 - s.pins2;
            s.mp1 = result > 0 ? 10 : result == 0 ? 5 : 0;
            s.mp2 = result < 0 ? 10 : result == 0 ? 5 : 0;
        }
        return s;
    }

    /**
     * 1 when home won the sprint lane, -1 when away won it, 0 otherwise; a drawn lane goes to the
     * winner of its tiebreak.
     */
    private static int sprintLaneWinner(IGamestateScore lane) {
        int home = lane.getHomeScore();
        int away = lane.getAwayScore();
        // A 0:0 lane skips the tiebreak and gives 0. Lane 60:60 with tiebreak 9:8 gives 1.
        if (home > 0 && home == away && lane.getTiebreakScore() != null) {
            home = lane.getTiebreakScore().getHomeScore();
            away = lane.getTiebreakScore().getAwayScore();
        }
        return Integer.signum(home - away);
    }

    private static IIndividualMatch[] getMatches(IRubikEnvironment environment, IGame game) {
        if (game != null && game.getScoreInfo() != null) {
            IIndividualMatchesScoreInfo scoreInfo = Helpers.nativeCast(environment, game.getScoreInfo(), IIndividualMatchesScoreInfo.class);
            if (scoreInfo != null && scoreInfo.getMatches() != null) {
                return scoreInfo.getMatches();
            }
        }
        // An empty array lets callers loop without null checks.
        return new IIndividualMatch[0];
    }

    private static IGamestateScore[] lanes(IIndividualMatch match) {
        // An empty array when the match has no scores, so lane loops simply do nothing.
        return match.getScores() != null ? match.getScores() : new IGamestateScore[0];
    }

    private static int recurrence(IGamestateScore lane) {
        return lane.getStateInfo() != null ? lane.getStateInfo().getRecurrence() : 0;
    }

    private static boolean isMainState(IIndividualMatch match) {
        return match.getStateInfo() == null || match.getStateInfo().getGamestate() == MainGameState;
    }

    private static String groupOf(IIndividualMatch match) {
        IBasicGameStateInfo info = match.getStateInfo();
        // A match without state info falls in group "1_0", the same as main state recurrence 0.
        return info == null ? MainGameState + "_0" : info.getGamestate() + "_" + info.getRecurrence();
    }

    private static boolean isSprint(String sportstype) {
        // Every sportstype that begins with "ninepins120_sprint" counts as sprint.
        return sportstype.startsWith("ninepins120_sprint");
    }

    /**
     * 45 gives "4.5" ("4,5" in German), 40 gives "4".
     */
    private static String formatTenths(IRubikEnvironment environment, int tenths) {
        if (tenths % 10 == 0) {
            return Integer.toString(tenths / 10);
        }
        // Only the exact locale code "de" switches to a comma; every other code uses a point.
        String separator = "de".equals(environment.locale().getLocale()) ? "," : ".";
        return (tenths / 10) + separator + (tenths % 10);
    }
}
