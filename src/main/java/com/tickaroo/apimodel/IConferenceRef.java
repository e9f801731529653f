/*
 * A reference that can be deep-linked and also carries the "deep_link" flag from IDeepLinkable. It
 * holds a tournament id, a date string, an int limit, an int refresh and a more string. It also
 * has two boolean show_* flags plus a show_event_meta string.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * ConferenceRef Model
 */
@JsType
public interface IConferenceRef extends IAbstractRef, IDeepLinkable, IModel {

    @JsProperty("date")
    String getDate();

    @JsProperty("date")
    void setDate(String date);

    /**
     * The limit is a primitive int, so it always has a value, and no bound is set here.
     */
    @JsProperty("limit")
    int getLimit();

    @JsProperty("limit")
    void setLimit(int limit);

    @JsProperty("more")
    String getMore();

    @JsProperty("more")
    void setMore(String more);

    @JsProperty("refresh")
    int getRefresh();

    @JsProperty("refresh")
    void setRefresh(int refresh);

    /**
     * Although it sits with the show_* flags, this one is a String, not a boolean like show_events
     * and show_scoreboard.
     */
    @JsProperty("show_event_meta")
    String getShowEventMeta();

    @JsProperty("show_event_meta")
    void setShowEventMeta(String showEventMeta);

    @JsProperty("show_events")
    boolean getShowEvents();

    @JsProperty("show_events")
    void setShowEvents(boolean showEvents);

    @JsProperty("show_scoreboard")
    boolean getShowScoreboard();

    @JsProperty("show_scoreboard")
    void setShowScoreboard(boolean showScoreboard);

    @JsProperty("tournament_id")
    String getTournamentId();

    @JsProperty("tournament_id")
    void setTournamentId(String tournamentId);

}
