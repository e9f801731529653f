/*
 * Walks the team pages the way the app does. It reads the app config, takes the tabs of its first
 * navigation item, and builds each screen's path from an ApiEndpoint plus the tab's ref through
 * ParamsBuilder, as the app's providers do. The responses are parsed by the rule's model
 * operations and searched by row type. The tests rely on the order of the tabs in the seed config:
 * home at 0, table at 3, squad at 4 and the admin dashboard at 6. They also rely on the fixed
 * values of the seed data.
 */
package com.tickaroo.apimodel.android;

import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IEventRow;
import com.tickaroo.apimodel.IMetaInfoRow;
import com.tickaroo.apimodel.IMultiScoreboard;
import com.tickaroo.apimodel.IProfileScreen;
import com.tickaroo.apimodel.IScoreRow;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.ITableRow;
import com.tickaroo.apimodel.ITeamPlayerRef;
import com.tickaroo.apimodel.ITickerRef;
import com.tickaroo.apimodel.ITickerShowScreen;
import com.tickaroo.apimodel.tables.IColumn;
import com.tickaroo.apimodel.tables.IDefaultRow;
import com.tickaroo.enterprisemodel.IApp;
import com.tickaroo.enterprisemodel.IPlayerRow;
import com.tickaroo.enterprisemodel.ITreeNavigation;
import com.tickaroo.enterprisemodel.ITreeNavigationItem;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.ParamsBuilder;

import org.junit.Rule;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The team pages: each screen is requested with the endpoint and the
 * ref parameters the app's providers use, and parsed by the app's model operations.
 */
public class TeamScreensBackendTest {

    @Rule
    public StandinBackendRule server = new StandinBackendRule();

    /**
     * Builds the path from the endpoint and the ref's parameters, then fails with the response
     * body as the message unless the status is 200.
     */
    private IScreen screen(ApiEndpoint endpoint, IAbstractRef ref, String token) throws Exception {
        IScreen s = server.get(endpoint.getEndpointPathWithParams(new ParamsBuilder().addParam(ref)), token, IScreen.class);
        assertEquals(server.body, 200, server.status);
        return s;
    }

    /**
     * Keeps the rows of the given type in the order the screen lists them.
     */
    private static <T> List<T> rows(IScreen screen, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (IAbstractRow row : screen.getItems()) {
            if (type.isInstance(row)) {
                out.add(type.cast(row));
            }
        }
        return out;
    }

    private ITreeNavigationItem[] tabs(String token) throws Exception {
        IApp app = server.get("/api/v6/container_app/android_app_config", token, IApp.class);
        // The tabs are the children of the navigation's first item, so their order decides which
        // endpoint fits which index.
        return ((ITreeNavigation) app.getNavigation()).getItems()[0].getItems();
    }

    @Test
    public void browsesFromTheAppConfigToTheLiveTickerAndToAPlayer() throws Exception {
        ITreeNavigationItem[] tabs = tabs(null);

        IScreen home = screen(ApiEndpoint.TeamHomeScreen, tabs[0].getRef(), null);
        // The first score row of the home screen is expected to carry a ticker ref, whose ticker
        // id becomes the id parameter of the ticker screen.
        IScoreRow live = rows(home, IScoreRow.class).get(0);
        ITickerShowScreen ticker = server.get(ApiEndpoint.TickerShowScreen.getEndpointPathWithParams(
                new ParamsBuilder().addParam("id", ((ITickerRef) live.getRef()).getTickerId())), null, ITickerShowScreen.class);
        IMultiScoreboard board = (IMultiScoreboard) ticker.getScoreboard();
        assertEquals("TSV Beispielstadt", board.getOpponent1().getTitle());
        assertEquals("1", board.getMainScores()[0].getScore1());
        List<IEventRow> events = rows(ticker, IEventRow.class);
        assertEquals("1:0 durch Yilmaz!", events.get(0).getHeadline());
        // The goal comes before the kickoff, so the ticker lists the latest event first.
        assertEquals("Anpfiff", events.get(1).getHeadline());

        IProfileScreen squad = (IProfileScreen) screen(ApiEndpoint.TeamSquadScreen, tabs[4].getRef(), null);
        // The loop keeps the last row with the wanted title; if none matches, huber stays null and
        // the next line throws NullPointerException.
        IPlayerRow huber = null;
        for (IPlayerRow p : rows(squad, IPlayerRow.class)) {
            huber = "Max Huber".equals(p.getTitle()) ? p : huber;
        }
        assertTrue(huber.getIsCaptain());
        IScreen player = screen(ApiEndpoint.TeamPlayerScreen, (ITeamPlayerRef) huber.getRef(), null);
        assertEquals("Max Huber", ((IProfileScreen) player).getProfileHeader().getTitle());
        // The value is checked only where a row with this key exists; a player screen without such
        // a row passes.
        for (IMetaInfoRow meta : rows(player, IMetaInfoRow.class)) {
            if (meta.getKey().equals("Tore")) {
                assertEquals("1", meta.getValue());
            }
        }
    }

    @Test
    public void tableCountsOnlyFinishedGames() throws Exception {
        IScreen table = screen(ApiEndpoint.TeamTableScreen, tabs(null)[3].getRef(), null);
        IDefaultRow[] lines = rows(table, ITableRow.class).get(0).getItems();
        // Row 1 is the first team line checked; its columns 1, 2 and 7 are compared with fixed
        // seed values.
        IColumn[] first = lines[1].getItems();
        assertEquals("TSV Beispielstadt", first[1].getValue());
        assertEquals("1", first[2].getValue());
        assertEquals("3", first[7].getValue());
        // That line's first appearance code must be "h".
        assertEquals("h", lines[1].getAppearance()[0]);
        assertEquals("SG Talheim", lines[4].getItems()[1].getValue());
    }

    @Test
    public void everyTabOfTheConfigGivesAScreen() throws Exception {
        String reporter = server.login("rita@tsv-beispielstadt.example", "anpfiff1920");
        // The endpoints are listed in the same order as the config's tabs, so endpoints[i] is
        // paired with tabs[i].
        ApiEndpoint[] endpoints = {ApiEndpoint.TeamHomeScreen, ApiEndpoint.TeamScheduleScreen, ApiEndpoint.TeamGamedayScreen,
                ApiEndpoint.TeamTableScreen, ApiEndpoint.TeamSquadScreen, ApiEndpoint.TeamCalendarScreen, ApiEndpoint.AdminTeamDashboard};
        ITreeNavigationItem[] tabs = tabs(reporter);
        for (int i = 0; i < endpoints.length; i++) {
            // Each tab's screen, read with the reporter's token, must have more than one row.
            assertTrue(screen(endpoints[i], tabs[i].getRef(), reporter).getItems().length > 1);
        }
        assertTrue(screen(ApiEndpoint.AdminTeamDashboard, tabs[6].getRef(), reporter).getCanEdit());
        // The same dashboard path without a token must answer 401.
        server.call("GET", ApiEndpoint.AdminTeamDashboard.getEndpointPathWithParams(new ParamsBuilder().addParam(tabs[6].getRef())), null, null, null);
        assertEquals(401, server.status);
    }
}
