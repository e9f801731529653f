/*
 * Builds ticker score rows and a section headline for them. A row's scoreboard comes from the
 * game's sportstype with default name and affiliation formats. When it is a multi-scoreboard, its
 * secondary score lists are removed. The row is placed in the ticker group, sorted by
 * DefaultScoreRowSort and the scoreboard's start time. A TickerRef code chooses whether the ref
 * leads to writing the ticker for the game or reading a ticker by id.
 */
package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IMultiScoreboard;
import com.tickaroo.apimodel.IScoreRow;
import com.tickaroo.apimodel.ISectionHeadlineRow;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.names.PlayerNameFormat;
import com.tickaroo.rubik.names.TeamNameFormat;
import com.tickaroo.rubik.names.TournamentNameFormat;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;
import com.tickaroo.sync.IGame;

public class ScoreRowBuilder {

    /**
     * Codes for buildScoreRow's refType; being compile-time constants lets them serve as switch
     * case labels. Any other value leaves the row without a ref.
     */
    public class TickerRef {
        public static final int Write = 10;
        public static final int Read = 20;
    }

    public static int DefaultScoreRowSort = 10;

    public static IScoreRow buildScoreRow(IRubikEnvironment environment, IRubikSportstypeManager sportstypeManager, IGame game) {
        IRubikSportstype sportstypePresenter = sportstypeManager.findSportstype(game.getSportstype());
        // This entry point always passes Write, so the game's local id given as refId is never
        // read.
        return buildScoreRow(environment, sportstypePresenter, game, TickerRef.Write, game.getLocalId());
    }

    public static IScoreRow buildScoreRow(IRubikEnvironment environment, IRubikSportstype sportstypePresenter, IGame game, int refType, String refId) {
        IAbstractScoreboard scoreboard = ScoreboardBuilder.buildScoreboard(environment, sportstypePresenter,
                new RenderingOptionsBuilder()
                        .withPlayerNameFormat(PlayerNameFormat.Default)
                        .withTeamNameFormat(TeamNameFormat.Default)
                        .withTournamentNameFormat(TournamentNameFormat.Default)
                        .withAffiliationFormat(AffiliationFormat.SportstypeAndTournament)
                        .build(), game);


        // Game-state, extra and play-by-play scores are cleared before the row gets the
        // scoreboard; other scoreboard kinds pass through unchanged.
        if (environment.getModelOperations().isInstanceOf(scoreboard, IMultiScoreboard.class)) {

            IMultiScoreboard multiScoreboard = (IMultiScoreboard) scoreboard;
            multiScoreboard.setGamestateScores(null);
            multiScoreboard.setExtraScores(null);
            multiScoreboard.setPlayByPlayScores(null);
        }

        return buildScoreRow(environment, game, scoreboard, refType, refId);
    }

    public static IScoreRow buildScoreRow(IRubikEnvironment environment, IGame game, IAbstractScoreboard scoreboard, int refType, String refId) {
        IScoreRow row = environment.getApiFactory().createScoreRow();

        // Both the row id and the local id are the game's local id.
        row.set_id(game.getLocalId());
        row.set_group("ticker");
        row.setLocalId(game.getLocalId());

        switch (refType) {
            case TickerRef.Write:
                row.setRef(RefBuilder.makeTickerWriteRef(environment, game));
                break;
            case TickerRef.Read:
                row.setRef(RefBuilder.makeTickeRef(environment, refId));
        }


        // The sort combines the default weight 10 with the scoreboard's start time.
        row.set_sort(SortBuilder.createSort(DefaultScoreRowSort, 0, 0, scoreboard.getStartsAt()));
        row.setScore(scoreboard);

        return row;
    }

    public static ISectionHeadlineRow makeCurrentHeadline(IRubikEnvironment environment) {
        // taken from the home screen
        ISectionHeadlineRow row = environment.getApiFactory().createSectionHeadlineRow();
        row.set_id("head_current");
        row.set_group("ticker");
        // Shares the ticker group and default weight with score rows, but passes -1 where they
        // pass a start time.
        row.set_sort(SortBuilder.createSort(ScoreRowBuilder.DefaultScoreRowSort, 0, 0, -1));
        row.setTitle(environment.locale().general().homeScreenCurrentHeadline());
        return row;
    }
}
