/*
 * Builds request paths for two screens by collecting named query parameters in a ParamsBuilder and
 * handing them to the matching ApiEndpoint, which produces the final path. makeTickerUrl copies
 * most of the values of a ticker reference and leaves some out under conditions;
 * makeRankedTeamScoreTableUrl copies each of its arguments.
 */
package com.tickaroo.rubik.util;

import com.tickaroo.apimodel.ITickerRef;

public class UrlBuilder {

    public static String makeTickerUrl(ITickerRef tickerRef) {
        ApiEndpoint endpoint = ApiEndpoint.TickerShowScreen;

        ParamsBuilder p = new ParamsBuilder();

        // The id, more, event_local_id and show_navigation parameters are left out when their
        // getters return null, so a reference without them yields a path without those keys.
        if (tickerRef.getTickerId() != null)
            p.addParam("id", tickerRef.getTickerId());
        if (tickerRef.getMore() != null)
            p.addParam("more", tickerRef.getMore());
        if (tickerRef.getEventLocalId() != null)
            p.addParam("event_local_id", tickerRef.getEventLocalId());
        if (tickerRef.getShowNavigation() != null)
            p.addParam("show_navigation", tickerRef.getShowNavigation());
        // refresh and limit are added without any check, so they appear in every ticker path.
        p.addParam("refresh", tickerRef.getRefresh());
        p.addParam("limit", tickerRef.getLimit());
        // A load-more limit of zero or below is left out, so 0 gives no load_more_limit key while
        // 5 adds load_more_limit=5.
        if (tickerRef.getLoadMoreLimit() > 0)
            p.addParam("load_more_limit", tickerRef.getLoadMoreLimit());

        // The display flags, deep_link and reverse are added without any check.
        p.addParam("show_scoreboard", tickerRef.getShowScoreboard());
        p.addParam("show_matches", tickerRef.getShowMatches());
        p.addParam("show_events", tickerRef.getShowEvents());
        p.addParam("show_lineup", tickerRef.getShowLineup());
        p.addParam("show_meta", tickerRef.getShowMeta());
        p.addParam("show_event_meta", tickerRef.getShowEventMeta());
        p.addParam("deep_link", tickerRef.getDeepLink());
        p.addParam("reverse", tickerRef.getReverse());

        return endpoint.getEndpointPathWithParams(p);
    }

    /**
     * Each of the five arguments is added under its own key, in this order.
     */
    public static String makeRankedTeamScoreTableUrl(String localId, String teamId, int gamestateId, int recurrence, int sort) {
        ApiEndpoint endpoint = ApiEndpoint.TickerTeamScoresScreen;

        ParamsBuilder p = new ParamsBuilder();

        p.addParam("local_id", localId);
        p.addParam("team_id", teamId);
        p.addParam("gamestate_id", gamestateId);
        p.addParam("recurrence", recurrence);
        p.addParam("sort", sort);

        return endpoint.getEndpointPathWithParams(p);
    }
}
