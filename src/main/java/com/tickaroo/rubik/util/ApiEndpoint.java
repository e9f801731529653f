/*
 * Lists the API endpoint paths as enum constants exported to JavaScript and builds full request
 * paths from them. getEndpointPath picks a version prefix by comparing this constant's path string
 * with those of a fixed set of constants. The comments, sharing, admin team dashboard and team
 * calendar paths get "/api/v6", the video metadata path gets "/api/mediaproxy/v1", and everything
 * else gets "/api/v5". getEndpointPathWithParams appends a query string built by ParamsBuilder
 * when there are any parameters.
 */
package com.tickaroo.rubik.util;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;

/**
 * Rubik Api endpoints
 */
@JsExport()
@JsType
public enum ApiEndpoint {

    // Home
    HomeIndexScreen("/home/index_screen.json"),
    LiveScreen("/home/live_screen.json"),
    UserLiveScreen("/home/user_live_screen.json"),
    /**
     * Has the same path as HomeIndexScreen, so both resolve to the identical URL.
     */
    IndexScreen("/home/index_screen.json"),
    UserIndexScreen("/home/user_index_screen.json"),
    WidgetScreen("/home/widget_screen.json"),
    UserWidgetScreen("/home/user_widget_screen.json"),

    // Globals
    GlobalTeamSuggest("/global/team_suggest.json"),
    GlobalTournamentSuggest("/global/tournament_suggest.json"),
    GlobalLocationSuggest("/global/location_suggest.json"),
    GlobalPlayerSuggest("/global/player_suggest.json"),

    // Sharing
    SharingCreateEventSharing("/sharing/create_event_sharing.json"),
    SharingCreateMediaSharing("/sharing/create_media_sharing.json"),

    // Ticker
    TickerMetaInfoScreen("/ticker/meta_info_screen.json"),
    TickerShowScreen("/ticker/show_screen.json"),
    TickerEventShowScreen("/event/show_screen.json"),
    TickerTeamScoresScreen("/ticker/team_scores_screen.json"),

    // Report
    ReportContentCreate("/report/create.json"),

    /**
     * Search screen
     */
    GlobalSearchScreen("/global/search_screen.json"),

    /**
     * Profile Endpoints
     */
    OrganizationProfileScreen("/organization/profile_screen.json"),
    LocationProfileScreen("/location/profile_screen.json"),
    TeamProfileScreen("/team/profile_screen.json"),
    TournamentProfileScreen("/tournament/profile_screen.json"),
    UserProfileScreen("/user/profile_screen.json"),
    ProfileFollowersScreen("/global/profile_followers_screen.json"),


    /**
     * Team Endpoints
     */
    AboutScreen("/public/about/screen"),
    /**
     * Paths in this group have no .json suffix. Apart from AdminTeamDashboard and
     * TeamCalendarScreen, which are in the v6 list, they get the v5 prefix.
     */
    TeamAboutUsScreen("/public/about_us/screen"),
    TeamArticleScreen("/public/article/screen"),
    TeamHomeScreen("/public/home/screen"),
    AdminTeamDashboard("/admin/team/screen"),
    TeamLocationScreen("/public/location/screen"),
    TeamPlayerScreen("/public/player/screen"),
    TeamSquadScreen("/public/squad/screen"),
    TeamGamedayScreen("/public/gameday/screen"),
    TeamTickerSummaryScreen("/public/ticker_summary/screen"),
    TeamTickerLineupScreen("/public/ticker_lineup/screen"),
    TeamScheduleScreen("/public/schedule/screen"),
    TeamTableScreen("/public/table/screen"),
    TeamCalendarScreen("/public/calendar/screen"),

    /**
     * Write Endpoints
     */
    WriteTickerShowBulk("/write/ticker/show_bulk.json"),
    WriteTickerSearch("/write/ticker/search.json"),

    WritePersonShow("/write/person/show"),
    WritePersonUpdate("/write/person/update"),
    WritePersonDelete("/write/person/delete"),
    WritePersonCountrySuggest("/write/person/country_suggestions"),

    WriteTeamShow("/write/team/show"),
    WriteTeamUpdate("/write/team/update"),

    WriteTickerSummaryShow("/write/ticker_summary/show"),
    WriteTickerSummaryUpdate("/write/ticker_summary/update"),
    WriteTickerSummaryDelete("/write/ticker_summary/delete"),

    WriteLocationSearch("/write/location/search.json"),
    /**
     * LocationGeocode and LocationCurrent are the targets of ApiCallController's EnpointType
     * values.
     */
    LocationGeocode("/location/geocode.json"),
    LocationCurrent("/location/geoip.json"),

    CommentsScreen("/comments/index_screen.json"),
    CommentsPost("/comments/post.json"),
    CommentsUpdateStatus("/comments/update_status.json"),

    /**
     * OnAir Endpoints
     */
    OnAirOrganizationSelectScreen("/onair/organization_list_screen.json"),

    /**
     * Video metadata endpoint (served via the media proxy)
     */
    VideoMetadata("/video_metadata.json"),

    /**
     * News push endpoints
     */
    NewsPushMetaData("/write/event_push_notification/show"),
    NewsPushSend("/write/event_push_notification/create"),
    NewsSectionPushSend("/write/section_push_notification/create"),

    /**
     * Enterprise Endpoints
     */
    EnterpriseFriendlyGame("/modal/friendly-game"),
    /**
     * The enterprise modal paths are in neither the v6 list nor the media proxy check, so they
     * resolve under the v5 prefix, for example "/api/v5/modal/calendar".
     */
    EnterpriseFriendlyGameEdit("/modal/friendly-game-edit"),

    EnterpriseTransferIn("/modal/transfer-in"),
    EnterpriseTransferOut("/modal/transfer-out"),
    EnterpriseEditPlayer("/modal/edit-player"),

    EnterpriseCalendar("/modal/calendar");


    /**
     * The path without its version prefix; getEndpointPath adds the prefix.
     */
    private String endpoint;

    private ApiEndpoint(String endpoint){
        this.endpoint = endpoint;
    }

    /**
     * Private, so outside callers get only the prefixed paths. Inside the enum it supplies the raw
     * strings compared in getEndpointPath.
     */
    private String getEndpoint() {
        return endpoint;
    }

    /**
     * Get the endpoint path (including the api version prefix)
     */
    public String getEndpointPath() {
        // The test compares path strings, not constants, so any constant whose path equals a
        // listed one takes the same prefix. For example, CommentsPost becomes
        // "/api/v6/comments/post.json".
        if(getEndpoint().equals(CommentsScreen.getEndpoint()) ||
                getEndpoint().equals(CommentsPost.getEndpoint()) ||
                getEndpoint().equals(CommentsUpdateStatus.getEndpoint()) ||
                getEndpoint().equals(SharingCreateEventSharing.getEndpoint()) ||
                getEndpoint().equals(SharingCreateMediaSharing.getEndpoint()) ||
                getEndpoint().equals(AdminTeamDashboard.getEndpoint()) ||
                getEndpoint().equals(TeamCalendarScreen.getEndpoint())){
            return "/api/v6"+getEndpoint();
        }
        else if (getEndpoint().equals(VideoMetadata.getEndpoint())) {
            // For example, VideoMetadata becomes "/api/mediaproxy/v1/video_metadata.json".
            return "/api/mediaproxy/v1" + this.getEndpoint();
        }

        // For example, LocationGeocode becomes "/api/v5/location/geocode.json", and
        // ApiCallController's LocationCurrent becomes "/api/v5/location/geoip.json".
        return "/api/v5"+getEndpoint();
    }

    /**
     * Get the endpoint path and add params
     */
    public String getEndpointPathWithParams(ParamsBuilder params) {
        // A null builder, or one without parameters, gives the plain path with no trailing "?".
        if(params == null || !params.hasParams()) return getEndpointPath();

        // The query part is whatever params.toString() yields, appended after a single "?". None
        // of the paths above already holds a "?", so the result has exactly one.
        return getEndpointPath().concat("?").concat(params.toString());
    }
}
