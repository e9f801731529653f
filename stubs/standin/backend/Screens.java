// Stand-in backend (part of the local stand-in of the app's server): the app config, the team, ticker and
// comment screens and the write endpoints, each built from the store's data and what the app sent.
package standin.backend;

import standin.backend.Backend.Fail;
import standin.backend.Backend.Req;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static standin.backend.Models.api;
import static standin.backend.Models.ent;
import static standin.backend.Models.list;
import static standin.backend.Models.listOf;
import static standin.backend.Models.map;
import static standin.backend.Models.maps;
import static standin.backend.Models.num;
import static standin.backend.Models.row;
import static standin.backend.Models.sort;
import static standin.backend.Models.str;

final class Screens {

    private static final ZoneId ZONE = ZoneId.of("Europe/Berlin");
    private static final Locale DE = Locale.GERMANY;
    private static final int PRE = 0;
    private static final int POST = 31;
    private static final List<String> POSITIONS = Arrays.asList("Trainer", "Torwart", "Abwehr", "Mittelfeld", "Sturm");

    private final Backend b;
    private final Store s;

    Screens(Backend b) {
        this.b = b;
        this.s = b.store;
    }

    void routes() {
        b.route("GET /api/v5/public/home/screen", this::home);
        b.route("GET /api/v5/public/squad/screen", this::squad);
        b.route("GET /api/v5/public/player/screen", this::player);
        b.route("GET /api/v5/public/location/screen", this::location);
        b.route("GET /api/v5/public/about_us/screen", this::aboutUs);
        b.route("GET /api/v5/public/about/screen", this::about);
        b.route("GET /api/v6/public/calendar/screen", this::calendar);
        b.route("GET /api/v5/public/schedule/screen", this::schedule);
        b.route("GET /api/v5/public/gameday/screen", this::gameday);
        b.route("GET /api/v5/public/table/screen", this::table);
        b.route("GET /api/v5/public/ticker_summary/screen", this::tickerSummary);
        b.route("GET /api/v6/admin/team/screen", this::admin);
        b.route("GET /api/v5/ticker/show_screen.json", this::tickerShow);
        b.route("GET /api/v5/event/show_screen.json", this::eventShow);
        b.route("GET /api/v5/ticker/meta_info_screen.json", this::metaInfo);
        b.route("GET /api/v5/media/slideshow_screen.json", this::slideshow);
        b.route("GET /api/v6/comments/index_screen.json", this::comments);
        b.route("GET /api/v5/comments/index_screen.json", this::comments);
        b.route("POST /api/v6/comments/post.json", this::postComment);
        b.route("POST /api/v6/comments/update_status.json", this::commentStatus);
        b.route("POST /api/v6/sharing/create_event_sharing.json", this::share);
        b.route("GET /ticker", this::tickerPage);
        b.route("GET /api/mediaservice/v3/web_embed.json", r -> oembed(r, r.need("url")));
        b.route("POST /v2/sandbox/web_embed_request.json", r -> oembed(r, r.body == null ? r.p("embed") : str(r.body, "embed")));
        b.route("GET /api/v5/write/person/show", r -> person(r));
        b.route("POST /api/v5/write/person/update", this::updatePerson);
        b.route("POST /api/v5/write/person/delete", this::deletePerson);
        b.route("GET /api/v5/write/person/country_suggestions", this::countries);
        b.route("GET /api/v5/write/team/show", r -> teamWriteModel(adminTeam(r)));
        b.route("POST /api/v5/write/team/update", this::updateTeam);
        b.route("GET /api/v5/write/ticker_summary/show", this::summaryShow);
        b.route("POST /api/v5/write/ticker_summary/update", this::summaryUpdate);
        b.route("POST /api/v5/write/ticker_summary/delete", this::summaryDelete);
        b.route("GET /api/v5/write/event_push_notification/show", this::eventPushShow);
        b.route("POST /api/v5/write/event_push_notification/create", this::eventPushCreate);
        b.route("POST /api/v5/write/section_push_notification/create", this::sectionPush);
        b.route("GET /api/v5/global/team_suggest.json", r -> suggest(r, "team"));
        b.route("GET /api/v5/global/tournament_suggest.json", r -> suggest(r, "tournament"));
        b.route("GET /api/v5/global/player_suggest.json", r -> suggest(r, "player"));
        b.route("GET /api/v5/global/location_suggest.json", r -> suggest(r, "location"));
        b.route("GET /api/v5/write/location/search.json", r -> Models.obj("Tik::Model::Collection", "items", locations(r.p("q")),
                "total", locations(r.p("q")).size()));
        b.route("GET /api/v5/location/geocode.json", this::geocode);
        b.route("GET /api/v5/location/geoip.json", r -> apiLocation(s.location(str(map(s.seed, "club"), "location_id"))));
        b.route("POST /api/v5/report/create.json", this::report);
    }

    // ---------------------------------------------------------------- app config

    Object appConfig(Req r) {
        Map<String, Object> app = map(s.seed, "app");
        if (r.user == null && !String.valueOf(s.seed.get("client_id")).equals(r.clientId)) {
            throw new Fail(401, Models.error("Unbekannte App"));
        }
        List<Object> items = new ArrayList<>();
        List<Map<String, Object>> teams = s.teams();
        for (int i = 0; i < teams.size(); i++) {
            Map<String, Object> t = teams.get(i);
            items.add(ent("TreeNavigationItem", "_id", t.get("_id"), "title", t.get("name"), "subtitle", t.get("subtitle"),
                    "icon", t.get("image"), "is_active", i == 0, "items", teamTabs(r, t), "target_screen_config", screenConfig()));
        }
        String first = (String) teams.get(0).get("_id");
        Map<String, Object> club = map(s.seed, "club");
        items.add(ent("TreeNavigationItem", "_id", "club", "title", "Verein", "subtitle", club.get("name"),
                "ref", api("TeamAboutUsRef", "scope_team_id", first, "team_id", first)));
        Map<String, Object> home = s.location(str(club, "location_id"));
        items.add(ent("TreeNavigationItem", "_id", "location", "title", "Sportstätte", "subtitle", home.get("name"),
                "ref", api("TeamLocationRef", "location_id", home.get("_id"), "scope_team_id", first)));
        items.add(ent("TreeNavigationItem", "_id", "login", "ref", api("ActionRef", "action", api("LoginAction", "_id", "login", "title", "Anmelden"))));
        items.add(ent("TreeNavigationItem", "_id", "logout", "logged_in_only", true,
                "ref", api("ActionRef", "action", api("LogoutAction", "_id", "logout", "title", "Abmelden"))));
        items.add(ent("TreeNavigationItem", "_id", "privacy", "title", "Datenschutz-Einstellungen", "ref", ent("ConsentActionRef")));
        items.add(ent("TreeNavigationItem", "_id", "about", "title", "Über die App", "subtitle", "Version " + app.get("version"),
                "ref", api("AboutRef")));
        return ent("App", "_id", app.get("_id"), "title", app.get("title"), "config", screenConfig(),
                "default_push_channels", app.get("default_push_channels"), "tracking_at_internet_active", Models.bool(app, "tracking_at_internet_active"),
                "navigation", ent("TreeNavigation", "items", items));
    }

    private Map<String, Object> screenConfig() {
        Map<String, Object> app = map(s.seed, "app");
        return ent("ScreenConfig", "main_color", app.get("main_color"), "main_font_color", app.get("main_font_color"),
                "sub_color", app.get("sub_color"), "link_color", app.get("link_color"), "nav_color", app.get("nav_color"),
                "nav_font_color", app.get("nav_font_color"));
    }

    /** The tabs of a team; the admin tab only for its admins (or, before a login, for whoever logs in). */
    private List<Object> teamTabs(Req r, Map<String, Object> t) {
        String id = (String) t.get("_id");
        String trn = (String) t.get("tournament_id");
        List<Object> tabs = listOf(
                tab("home", "Übersicht", api("TeamHomeRef", "navigation_id", "home", "scope_team_id", id)),
                tab("schedule", "Spielplan", api("TeamTournamentScheduleRef", "navigation_id", "schedule", "scope_team_id", id, "team_id", id, "tournament_id", trn)),
                tab("gameday", "Spieltag", api("TeamTournamentGamedayRef", "navigation_id", "gameday", "scope_team_id", id, "tournament_id", trn)),
                tab("table", "Tabelle", api("TeamTournamentTableRef", "navigation_id", "table", "scope_team_id", id, "team_id", id, "tournament_id", trn)),
                tab("squad", "Kader", api("TeamSquadRef", "navigation_id", "squad", "scope_team_id", id, "team_id", id)),
                tab("calendar", "Termine", ent("TeamCalendarRef", "navigation_id", "calendar", "scope_team_id", id)));
        if (r.user == null || Store.isAdmin(r.user, id)) {
            Map<String, Object> admin = tab("admin", "Verwaltung", ent("AdminTeamDashboardRef", "navigation_id", "admin", "scope_team_id", id));
            admin.put("logged_in_only", true);
            tabs.add(admin);
        }
        return tabs;
    }

    private static Map<String, Object> tab(String id, String title, Map<String, Object> ref) {
        return ent("TreeNavigationItem", "_id", id, "title", title, "ref", ref);
    }

    // ---------------------------------------------------------------- helpers: teams, games

    private Map<String, Object> team(Req r) {
        String id = r.p("scope_team_id") != null ? r.p("scope_team_id") : r.p("team_id");
        Map<String, Object> t = s.team(id);
        if (t == null) {
            throw new Fail(404, Models.error("Unbekannte Mannschaft " + id));
        }
        return t;
    }

    private Map<String, Object> game(String id) {
        Map<String, Object> g = s.game(id);
        if (g == null || num(g, "local_status") >= 100) {
            throw new Fail(404, Models.error("Unbekannter Ticker " + id));
        }
        return g;
    }

    private static Map<String, Object> side(Map<String, Object> g, boolean home) {
        return map(map(g, "meta_info"), home ? "home_team" : "away_team");
    }

    private static int gamestate(Map<String, Object> g) {
        return num(map(g, "state_info"), "gamestate");
    }

    private static int startsAt(Map<String, Object> g) {
        return num(map(g, "meta_info"), "starts_at");
    }

    private static String title(Map<String, Object> g) {
        String t = str(side(g, true), "name") + " – " + str(side(g, false), "name");
        Map<String, Object> score = map(g, "score_info");
        return gamestate(g) == PRE || score == null ? t : t + " " + num(score, "home_score") + ":" + num(score, "away_score");
    }

    private static List<Map<String, Object>> events(Map<String, Object> g, boolean writer) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : maps(g, "events")) {
            int status = num(e, "local_status");
            if (status < 60 || (writer && status < 100)) {
                out.add(e);
            }
        }
        out.sort((a, c) -> eventSort(c).compareTo(eventSort(a)));
        return out;
    }

    private static String eventSort(Map<String, Object> e) {
        return str(e, "sort") != null ? str(e, "sort") : String.format("%016x", num(e, "created_at"));
    }

    private static boolean canWrite(Map<String, Object> user, Map<String, Object> g) {
        if (user == null) {
            return false;
        }
        for (Map<String, Object> p : maps(g, "permissions")) {
            String perm = str(p, "permission");
            boolean mine = user.get("_id").equals(p.get("refid")) || list(user, "organization_ids").contains(p.get("refid"));
            if (mine && ("o".equals(perm) || "w".equals(perm))) {
                return true;
            }
        }
        return Store.isAdmin(user, str(side(g, true), "_id")) || Store.isAdmin(user, str(side(g, false), "_id"));
    }

    /** A game with events or a running game opens the ticker; any other game its summary. */
    private static Map<String, Object> gameRef(Map<String, Object> g, String scopeTeamId) {
        String id = (String) g.get("local_id");
        if (!maps(g, "events").isEmpty() || (gamestate(g) != PRE && gamestate(g) != POST)) {
            return api("TickerRef", "ticker_id", id);
        }
        return api("TeamTickerSummaryRef", "scope_team_id", scopeTeamId, "ticker_summary_id", id);
    }

    private Map<String, Object> opponent(Map<String, Object> team, String scopeTeamId, Boolean winner) {
        String id = str(team, "_id");
        Map<String, Object> own = s.team(id);
        return api("Opponent", "title", str(team, "name"), "is_scope", id != null && id.equals(scopeTeamId), "is_winner", winner,
                "image", Models.image(own != null ? str(own, "image") : null),
                "ref", own != null ? api("TeamHomeRef", "navigation_id", "home", "scope_team_id", id) : null);
    }

    private static Map<String, Object> state(Map<String, Object> g) {
        int gs = gamestate(g);
        if (gs == PRE) {
            return api("TimeState", "ts", startsAt(g), "activestate", "pre",
                    "today", LocalDate.now(ZONE).equals(date(startsAt(g))));
        }
        if (gs == POST) {
            return api("LiveState", "text", "Ende", "activestate", "post", "ts", num(g, "updated_at"));
        }
        return api("LiveState", "text", num(map(g, "state_info"), "minute") + "'", "activestate", "running", "ts", num(g, "updated_at"));
    }

    private Map<String, Object> scoreboard(Map<String, Object> g, String scopeTeamId) {
        Map<String, Object> score = map(g, "score_info");
        int gs = gamestate(g);
        List<Object> scores = new ArrayList<>();
        Boolean homeWins = null;
        if (gs != PRE && score != null) {
            int h = num(score, "home_score");
            int a = num(score, "away_score");
            scores.add(api("Score", "score1", String.valueOf(h), "score2", String.valueOf(a), "active", gs != POST));
            homeWins = gs == POST && h != a ? h > a : null;
        }
        Map<String, Object> trn = map(map(g, "meta_info"), "tournament");
        return api("MultiScoreboard", "_id", g.get("local_id"), "sportstype", g.get("sportstype"),
                "opponent1", opponent(side(g, true), scopeTeamId, homeWins),
                "opponent2", opponent(side(g, false), scopeTeamId, homeWins == null ? null : !homeWins),
                "main_scores", scores, "starts_at", startsAt(g), "state", state(g),
                "group", trn != null ? str(trn, "name") : "Freundschaftsspiel", "ref", gameRef(g, scopeTeamId));
    }

    private Map<String, Object> scoreRow(Map<String, Object> g, String scopeTeamId, int n) {
        return row("MultiScoreRow", "game-" + g.get("local_id"), sort(n), "score", scoreboard(g, scopeTeamId),
                "local_id", g.get("local_id"), "ref", gameRef(g, scopeTeamId));
    }

    private static Map<String, Object> screen(String type, String id, String title, List<Object> items, Object... kv) {
        Map<String, Object> m = api(type, kv);
        m.put("_id", id);
        m.put("title", title);
        m.put("reset", true);
        m.put("items", items);
        return m;
    }

    private static LocalDate date(int ts) {
        return Instant.ofEpochSecond(ts).atZone(ZONE).toLocalDate();
    }

    static String formatTime(int ts) {
        return DateTimeFormatter.ofPattern("EE, dd.MM.yyyy, HH:mm 'Uhr'", DE).format(Instant.ofEpochSecond(ts).atZone(ZONE));
    }

    private static String formatDate(int ts) {
        return DateTimeFormatter.ofPattern("dd.MM.yyyy", DE).format(Instant.ofEpochSecond(ts).atZone(ZONE));
    }

    private static Map<String, Object> meta(String id, int n, String key, String value) {
        return value == null ? null : row("MetaInfoRow", id, sort(n), "key", key, "value", value);
    }

    // ---------------------------------------------------------------- team screens

    private Object home(Req r) {
        Map<String, Object> t = team(r);
        String id = (String) t.get("_id");
        List<Map<String, Object>> games = s.games(id, null);
        Map<String, Object> last = null;
        Map<String, Object> next = null;
        for (Map<String, Object> g : games) {
            if (gamestate(g) != PRE) {
                last = g;
            } else if (next == null) {
                next = g;
            }
        }
        List<Object> items = new ArrayList<>();
        int n = 0;
        if (str(t, "image") != null) {
            items.add(row("ImageRow", "team-image", sort(n++), "image", Models.image(str(t, "image"))));
        }
        if (last != null) {
            items.add(row("SectionHeadlineRow", "last-headline", sort(n++), "title", gamestate(last) == POST ? "Letztes Spiel" : "Jetzt live"));
            items.add(scoreRow(last, id, n++));
            items.add(row("LinkRow", "ticker-web", sort(n++), "title", "Liveticker im Web",
                    "ref", api("UrlRef", "url", r.base + "/ticker/" + last.get("local_id"))));
        }
        if (next != null) {
            items.add(row("SectionHeadlineRow", "next-headline", sort(n++), "title", "Nächstes Spiel"));
            items.add(scoreRow(next, id, n++));
        }
        Map<String, Object> standing = standing(id, (String) t.get("tournament_id"));
        if (standing != null) {
            items.add(row("LinkRow", "table-link", sort(n++), "title", "Tabelle", "text", standing.get("rank") + ". Platz · "
                    + standing.get("points") + " Punkte", "ref", api("TeamTournamentTableRef", "scope_team_id", id, "team_id", id,
                    "tournament_id", t.get("tournament_id"))));
        }
        items.add(row("LinkRow", "squad-link", sort(n++), "title", "Kader", "text", maps(t, "players").size() + " Personen",
                "ref", api("TeamSquadRef", "scope_team_id", id, "team_id", id)));
        items.add(row("TextRow", "about", sort(n), "text", t.get("about")));
        Map<String, Object> current = last != null && gamestate(last) != POST ? last : next;
        boolean admin = Store.isAdmin(r.user, id);
        return screen("Screen", "home-" + id, str(t, "name"), items, "can_edit", admin,
                "edit_ref", admin && current != null ? api("TickerWriteRef", "local_id", current.get("local_id")) : null);
    }

    private Object squad(Req r) {
        Map<String, Object> t = team(r);
        String id = (String) t.get("_id");
        List<Object> items = new ArrayList<>();
        int n = 0;
        for (String position : POSITIONS) {
            boolean headline = false;
            for (Map<String, Object> p : maps(t, "players")) {
                if (!position.equals(str(p, "position"))) {
                    continue;
                }
                if (!headline) {
                    items.add(row("SectionHeadlineRow", "pos-" + position, sort(n++), "title", position));
                    headline = true;
                }
                items.add(row("Tik::EnterpriseModel::PlayerRow", (String) p.get("_id"), sort(n++), "title", p.get("name"),
                        "subtitle", p.get("position"), "shirt_number", p.get("number"), "is_captain", p.get("_id").equals(t.get("captain_id")),
                        "image", Models.image(str(p, "image")),
                        "ref", api("TeamPlayerRef", "player_id", p.get("_id"), "scope_team_id", id, "team_id", id)));
            }
        }
        Map<String, Object> header = api("TeamProfileHeader", "_id", id, "title", t.get("name"), "subtitle", "Kader",
                "image", Models.image(str(t, "image")));
        return screen("ProfileScreen", "squad-" + id, "Kader", items, "profile_header", header, "can_edit", Store.isAdmin(r.user, id));
    }

    private Object player(Req r) {
        Map<String, Object> p = s.player(r.need("player_id"));
        if (p == null) {
            throw new Fail(404, Models.error("Unbekannte Person"));
        }
        Map<String, Object> t = s.team(str(p, "team_id"));
        int n = 0;
        List<Object> items = new ArrayList<>();
        items.add(meta("position", n++, "Position", str(p, "position")));
        items.add(meta("number", n++, "Rückennummer", str(p, "number")));
        if (num(p, "birthdate") != 0) {
            LocalDate born = date(num(p, "birthdate"));
            items.add(meta("birthdate", n++, "Geburtstag", formatDate(num(p, "birthdate")) + " (" + born.until(LocalDate.now(ZONE)).getYears() + " Jahre)"));
        }
        String countries = country(str(p, "country"));
        if (str(p, "country2") != null) {
            countries = countries + ", " + country(str(p, "country2"));
        }
        items.add(meta("country", n++, "Nationalität", countries));
        items.add(meta("height", n++, "Größe", num(p, "height") == 0 ? null : num(p, "height") + " cm"));
        items.add(meta("weight", n++, "Gewicht", num(p, "weight") == 0 ? null : num(p, "weight") + " kg"));
        items.add(meta("license", n++, "Lizenz", str(p, "license")));
        items.add(meta("since", n++, "Im Team seit", num(p, "team_member_since") == 0 ? null : formatDate(num(p, "team_member_since"))));
        int goals = 0;
        int cards = 0;
        for (Map<String, Object> g : s.games()) {
            for (Map<String, Object> e : events(g, false)) {
                Map<String, Object> info = map(e, "event_info");
                if (p.get("_id").equals(str(map(info, "player"), "_id"))) {
                    int type = num(info, "event_type");
                    goals += type == 100 ? 1 : 0;
                    cards += type >= 201 && type <= 203 ? 1 : 0;
                }
            }
        }
        if (!"Trainer".equals(str(p, "position"))) {
            items.add(row("SectionHeadlineRow", "stats", sort(n++), "title", "Saison"));
            items.add(meta("goals", n++, "Tore", String.valueOf(goals)));
            items.add(meta("cards", n, "Karten", String.valueOf(cards)));
        }
        items.removeIf(o -> o == null);
        Map<String, Object> header = api("PlayerProfileHeader", "_id", p.get("_id"), "title", p.get("name"),
                "subtitle", str(p, "position") + " · " + str(t, "name"), "shirt_number", p.get("number"), "image", Models.image(str(p, "image")));
        return screen("ProfileScreen", "player-" + p.get("_id"), str(p, "name"), items, "profile_header", header,
                "can_edit", Store.isAdmin(r.user, str(t, "_id")));
    }

    private static String country(String code) {
        return code == null ? null : new Locale("", code).getDisplayCountry(DE);
    }

    private Object location(Req r) {
        String id = r.p("location_id") != null ? r.p("location_id") : str(map(s.seed, "club"), "location_id");
        Map<String, Object> l = s.location(id);
        if (l == null) {
            throw new Fail(404, Models.error("Unbekannte Sportstätte"));
        }
        String address = str(l, "address") + ", " + str(l, "zip") + " " + str(l, "city");
        List<Object> items = new ArrayList<>();
        int n = 0;
        items.add(row("LocationMetaRow", "address", sort(n++), "key", "Adresse", "title", l.get("name"), "subtitle", address,
                "lat", l.get("latitude"), "lng", l.get("longitude")));
        items.add(row("SectionHeadlineRow", "games-here", sort(n++), "title", "Nächste Spiele hier"));
        for (Map<String, Object> g : s.games(null, null)) {
            if (id.equals(str(map(map(g, "meta_info"), "location"), "_id")) && gamestate(g) == PRE) {
                items.add(scoreRow(g, r.p("scope_team_id"), n++));
            }
        }
        Map<String, Object> header = api("LocationProfileHeader", "_id", id, "title", l.get("name"), "subtitle", l.get("city"),
                "lat", l.get("latitude"), "lng", l.get("longitude"));
        return screen("ProfileScreen", "location-" + id, str(l, "name"), items, "profile_header", header);
    }

    private Object aboutUs(Req r) {
        Map<String, Object> t = team(r);
        Map<String, Object> club = map(s.seed, "club");
        Map<String, Object> home = s.location(str(t, "location_id"));
        int n = 0;
        List<Object> items = listOf(
                row("TextRow", "club-about", sort(n++), "text", club.get("about")),
                meta("founded", n++, "Gegründet", String.valueOf(club.get("founded"))),
                meta("members", n++, "Mitglieder", String.valueOf(club.get("members"))),
                meta("teams", n++, "Mannschaften", String.valueOf(s.teams().size())),
                row("LinkRow", "mail", sort(n++), "title", "Kontakt", "text", club.get("email"),
                        "ref", api("MailRef", "email", club.get("email"), "subject", "Anfrage an " + club.get("name"))),
                home == null ? null : row("LinkRow", "location", sort(n++), "title", "Sportstätte", "text", home.get("name"),
                        "ref", api("TeamLocationRef", "location_id", home.get("_id"), "scope_team_id", t.get("_id"))),
                r.user == null ? row("LinkRow", "login", sort(n++), "title", "Anmelden",
                        "ref", api("ActionRef", "action", api("LoginAction", "_id", "login", "title", "Anmelden")))
                        : row("LinkRow", "logout", sort(n++), "title", "Abmelden",
                        "ref", api("ActionRef", "action", api("LogoutAction", "_id", "logout", "title", "Abmelden"))),
                row("SectionHeadlineRow", "team-headline", sort(n++), "title", t.get("name")),
                row("TextRow", "team-about", sort(n), "text", t.get("about")));
        items.removeIf(o -> o == null);
        Map<String, Object> header = api("TeamProfileHeader", "_id", club.get("_id"), "title", club.get("name"),
                "subtitle", t.get("subtitle"), "image", Models.image(str(t, "image")));
        return screen("ProfileScreen", "about-us-" + t.get("_id"), str(club, "name"), items, "profile_header", header,
                "can_edit", Store.isAdmin(r.user, str(t, "_id")));
    }

    /** The about page: app info, push subscriptions of the club and its teams, reset. */
    private Object about(Req r) {
        Map<String, Object> app = map(s.seed, "app");
        Map<String, Object> club = map(s.seed, "club");
        List<Object> items = new ArrayList<>();
        int n = 0;
        items.add(row("TextRow", "about-app", sort(n++), "text", app.get("about")));
        items.add(meta("version", n++, "Version", str(app, "version")));
        items.add(row("SectionHeadlineRow", "push", sort(n++), "title", "Push-Benachrichtigungen"));
        List<Object> channels = new ArrayList<>(list(app, "default_push_channels"));
        for (Map<String, Object> t : s.teams()) {
            channels.add(t.get("push_channel"));
        }
        for (Object c : channels) {
            Map<String, Object> t = null;
            for (Map<String, Object> team : s.teams()) {
                t = c.equals(team.get("push_channel")) ? team : t;
            }
            String name = t != null ? str(t, "name") : str(club, "name");
            Map<String, Object> action = api("SubscribeToNotificationsAction", "_id", "push-" + c, "title", name,
                    "channels", listOf(api("NotificationChannel", "_id", c, "title", name)));
            items.add(row("ToggleRow", "push-" + c, sort(n++), "title", name, "subtitle", t != null ? "Spiele und Ergebnisse" : "Vereinsnachrichten",
                    "on", false, "ref", api("ActionRef", "action", action)));
        }
        items.add(row("LinkRow", "reset", sort(n), "title", "App zurücksetzen",
                "ref", api("RubikActionRef", "action", api("RubikMenuAction", "_id", "reset_app", "title", "App zurücksetzen"))));
        return screen("Screen", "about", "Über die App", items);
    }

    private Object calendar(Req r) {
        Map<String, Object> t = team(r);
        String id = (String) t.get("_id");
        List<Object> items = new ArrayList<>();
        String month = null;
        int n = 0;
        for (Map<String, Object> g : s.games(id, null)) {
            String m = DateTimeFormatter.ofPattern("MMMM yyyy", DE).format(date(startsAt(g)));
            if (!m.equals(month)) {
                items.add(row("SectionHeadlineRow", "month-" + m, sort(n++), "title", m));
                month = m;
            }
            items.add(scoreRow(g, id, n++));
        }
        if (items.isEmpty()) {
            items.add(row("EmptyMessageRow", "empty", sort(0), "title", "Keine Termine"));
        }
        return screen("Screen", "calendar-" + id, "Termine", items, "can_edit", Store.isAdmin(r.user, id));
    }

    /** Gamedays are the calendar weeks in which a tournament's games are played, in order. */
    private List<List<Map<String, Object>>> gamedays(String tournamentId) {
        TreeMap<Integer, List<Map<String, Object>>> weeks = new TreeMap<>();
        for (Map<String, Object> g : s.games(null, tournamentId)) {
            LocalDate d = date(startsAt(g));
            weeks.computeIfAbsent(d.getYear() * 100 + d.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR), k -> new ArrayList<>()).add(g);
        }
        return new ArrayList<>(weeks.values());
    }

    private Object schedule(Req r) {
        Map<String, Object> t = team(r);
        String id = (String) t.get("_id");
        String trn = r.p("tournament_id") != null ? r.p("tournament_id") : str(t, "tournament_id");
        List<Object> items = new ArrayList<>();
        int n = 0;
        List<List<Map<String, Object>>> days = gamedays(trn);
        for (int d = 0; d < days.size(); d++) {
            for (Map<String, Object> g : days.get(d)) {
                if (id.equals(str(side(g, true), "_id")) || id.equals(str(side(g, false), "_id"))) {
                    items.add(row("SectionHeadlineRow", "day-" + d, sort(n++), "title", (d + 1) + ". Spieltag · " + formatDate(startsAt(g))));
                    items.add(scoreRow(g, id, n++));
                }
            }
        }
        for (Map<String, Object> g : s.games(id, null)) {
            if (map(map(g, "meta_info"), "tournament") == null) {
                items.add(row("SectionHeadlineRow", "friendly-" + g.get("local_id"), sort(n++), "title", "Freundschaftsspiel · " + formatDate(startsAt(g))));
                items.add(scoreRow(g, id, n++));
            }
        }
        Map<String, Object> tournament = s.tournament(trn);
        return screen("Screen", "schedule-" + id, tournament != null ? str(tournament, "name") : "Spielplan", items,
                "can_edit", Store.isAdmin(r.user, id));
    }

    private Object gameday(Req r) {
        Map<String, Object> t = team(r);
        String id = (String) t.get("_id");
        String trn = r.p("tournament_id") != null ? r.p("tournament_id") : str(t, "tournament_id");
        List<List<Map<String, Object>>> days = gamedays(trn);
        if (days.isEmpty()) {
            return screen("Screen", "gameday-" + trn, "Spieltag", listOf(row("EmptyMessageRow", "empty", sort(0), "title", "Keine Spiele")));
        }
        int current = 0;
        for (int d = 0; d < days.size(); d++) {
            boolean started = false;
            for (Map<String, Object> g : days.get(d)) {
                started |= gamestate(g) != PRE;
                if (r.p("date") != null && date(startsAt(g)).toString().equals(r.p("date"))) {
                    return gamedayScreen(r, id, trn, days, d);
                }
            }
            current = started ? d : current;
        }
        return gamedayScreen(r, id, trn, days, current);
    }

    private Object gamedayScreen(Req r, String teamId, String trn, List<List<Map<String, Object>>> days, int shown) {
        List<Object> navigation = new ArrayList<>();
        for (int d = 0; d < days.size(); d++) {
            String date = date(startsAt(days.get(d).get(0))).toString();
            navigation.add(api("NavigationItem", "_id", "day-" + d, "title", (d + 1) + ". Spieltag", "is_active", d == shown,
                    "ref", api("TeamTournamentGamedayRef", "scope_team_id", teamId, "tournament_id", trn, "date", date)));
        }
        List<Object> items = new ArrayList<>();
        int n = 0;
        items.add(row("HeadlineRow", "gamedays-headline", sort(n++), "_group", "gamedays", "title", (shown + 1) + ". Spieltag"));
        items.add(row("NavigationRow", "gamedays", sort(n++), "_group", "gamedays", "navigation", api("FlatNavigation", "items", navigation)));
        for (Map<String, Object> g : days.get(shown)) {
            items.add(scoreRow(g, teamId, n++));
        }
        return screen("Screen", "gameday-" + trn, (shown + 1) + ". Spieltag", items);
    }

    /** The table of a tournament, computed from its finished games. */
    private List<Map<String, Object>> standings(String tournamentId) {
        Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
        Map<String, Object> trn = s.tournament(tournamentId);
        for (Map<String, Object> team : maps(trn, "participants")) {
            Map<String, Object> st = new LinkedHashMap<>();
            st.put("team", team);
            for (String k : new String[]{"played", "won", "drawn", "lost", "for", "against", "points"}) {
                st.put(k, 0);
            }
            rows.put(str(team, "_id"), st);
        }
        for (Map<String, Object> g : s.games(null, tournamentId)) {
            Map<String, Object> score = map(g, "score_info");
            Map<String, Object> home = rows.get(str(side(g, true), "_id"));
            Map<String, Object> away = rows.get(str(side(g, false), "_id"));
            if (gamestate(g) != POST || score == null || home == null || away == null) {
                continue;
            }
            count(home, num(score, "home_score"), num(score, "away_score"));
            count(away, num(score, "away_score"), num(score, "home_score"));
        }
        List<Map<String, Object>> out = new ArrayList<>(rows.values());
        out.sort((a, c) -> {
            int d = num(c, "points") - num(a, "points");
            d = d != 0 ? d : (num(c, "for") - num(c, "against")) - (num(a, "for") - num(a, "against"));
            return d != 0 ? d : num(c, "for") - num(a, "for");
        });
        for (int i = 0; i < out.size(); i++) {
            out.get(i).put("rank", i + 1);
        }
        return out;
    }

    private static void count(Map<String, Object> st, int scored, int conceded) {
        st.put("played", num(st, "played") + 1);
        String result = scored > conceded ? "won" : scored == conceded ? "drawn" : "lost";
        st.put(result, num(st, result) + 1);
        st.put("for", num(st, "for") + scored);
        st.put("against", num(st, "against") + conceded);
        st.put("points", num(st, "points") + (scored > conceded ? 3 : scored == conceded ? 1 : 0));
    }

    private Map<String, Object> standing(String teamId, String tournamentId) {
        if (s.tournament(tournamentId) == null) {
            return null;
        }
        for (Map<String, Object> st : standings(tournamentId)) {
            if (teamId.equals(str(map(st, "team"), "_id"))) {
                return st;
            }
        }
        return null;
    }

    private Object table(Req r) {
        Map<String, Object> t = team(r);
        String trn = r.p("tournament_id") != null ? r.p("tournament_id") : str(t, "tournament_id");
        Map<String, Object> tournament = s.tournament(trn);
        if (tournament == null) {
            throw new Fail(404, Models.error("Unbekannter Wettbewerb"));
        }
        List<Object> rows = new ArrayList<>();
        rows.add(api("Tables::HeaderRow", "_id", "header", "items", columns("#", "Mannschaft", "Sp", "S", "U", "N", "Tore", "Pkt")));
        for (Map<String, Object> st : standings(trn)) {
            Map<String, Object> team = map(st, "team");
            boolean scope = str(team, "_id").equals(t.get("_id"));
            rows.add(api("Tables::Row", "_id", str(team, "_id"), "appearance", scope ? listOf("h") : null,
                    "ref", s.team(str(team, "_id")) != null ? api("TeamHomeRef", "scope_team_id", str(team, "_id")) : null,
                    "items", columns(st.get("rank") + ".", str(team, "name"), st.get("played"), st.get("won"), st.get("drawn"),
                            st.get("lost"), st.get("for") + ":" + st.get("against"), st.get("points"))));
        }
        List<Object> items = listOf(row("HeadlineRow", "table-headline", sort(0), "title", tournament.get("name") + " " + tournament.get("season")),
                row("TableRow", "table-" + trn, sort(1), "items", rows));
        return screen("Screen", "table-" + trn, "Tabelle", items);
    }

    private static List<Object> columns(Object... values) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            out.add(api("Tables::Column", "_id", "c" + i, "value", String.valueOf(values[i])));
        }
        return out;
    }

    // ---------------------------------------------------------------- tickers

    private Object tickerSummary(Req r) {
        Map<String, Object> g = game(r.need("ticker_summary_id"));
        String scope = r.p("scope_team_id");
        List<Object> items = new ArrayList<>();
        int n = 0;
        items.addAll(metaRows(g, n));
        n += items.size();
        items.add(row("SectionHeadlineRow", "goals", sort(n++), "title", "Tore"));
        boolean any = false;
        for (Map<String, Object> e : events(g, false)) {
            Map<String, Object> info = map(e, "event_info");
            if (num(info, "event_type") == 100 || num(info, "event_type") == 101) {
                String scorer = str(map(info, "player"), "name");
                String team = str(side(g, Models.bool(info, "is_home_team")), "name");
                items.add(row("TextRow", "goal-" + e.get("local_id"), sort(1000 - num(map(e, "state_info"), "minute")),
                        "text", num(map(e, "state_info"), "minute") + "'  " + (scorer != null ? scorer + " (" + team + ")" : team)));
                any = true;
            }
        }
        if (!any) {
            items.add(row("EmptyMessageRow", "no-goals", sort(n++), "title", gamestate(g) == PRE ? "Das Spiel hat noch nicht begonnen" : "Keine Tore"));
        }
        if (!maps(g, "events").isEmpty()) {
            items.add(row("LinkRow", "ticker", sort(2000), "title", "Zum Liveticker", "ref", api("TickerRef", "ticker_id", g.get("local_id"))));
        }
        boolean admin = scope != null && Store.isAdmin(r.user, scope);
        return screen("TickerShowScreen", (String) g.get("local_id"), title(g), items, "scoreboard", scoreboard(g, scope),
                "sportstype", g.get("sportstype"), "version", num(g, "version"), "can_edit", admin,
                "edit_ref", admin ? api("TeamTickerSummaryEditRef", "scope_team_id", scope, "ticker_summary_id", g.get("local_id")) : null);
    }

    private List<Object> metaRows(Map<String, Object> g, int from) {
        Map<String, Object> meta = map(g, "meta_info");
        Map<String, Object> trn = map(meta, "tournament");
        Map<String, Object> loc = map(meta, "location");
        List<Object> rows = listOf(
                meta("meta-start", from, "Anstoß", startsAt(g) == 0 ? null : formatTime(startsAt(g))),
                meta("meta-tournament", from + 1, "Wettbewerb", trn != null ? str(trn, "name") : "Freundschaftsspiel"),
                meta("meta-location", from + 2, "Ort", loc == null ? null : str(loc, "name") + (str(loc, "city") != null ? ", " + str(loc, "city") : "")));
        for (Object o : rows) {
            ((Map<String, Object>) o).put("_group", "meta");
        }
        return rows;
    }

    /** The meta info row with the count of the game's published events. */
    private Map<String, Object> eventCount(Map<String, Object> g) {
        Map<String, Object> row = meta("meta-events", 3, "Einträge", String.valueOf(events(g, false).size()));
        row.put("_group", "meta");
        return row;
    }

    private Object tickerShow(Req r) {
        Map<String, Object> g = game(r.p("id") != null ? r.p("id") : r.need("local_id"));
        boolean writer = canWrite(r.user, g);
        List<Object> items = new ArrayList<>();
        List<Map<String, Object>> shown = events(g, writer);
        for (Map<String, Object> e : shown) {
            items.add(eventRow(r, g, e));
        }
        // The app merges this screen into the one it shows (its info rows came from the meta info screen), so a
        // row this user no longer gets is sent with _delete.
        for (Map<String, Object> e : maps(g, "events")) {
            if (!shown.contains(e)) {
                items.add(row("EventRow", (String) e.get("local_id"), eventSort(e), "_delete", true));
            }
        }
        List<Map<String, Object>> ads = maps(s.seed, "ticker_ads");
        for (int i = 0; i < ads.size(); i++) {
            int after = num(ads.get(i), "after_event");
            items.add(after > 0 && after < shown.size() ? adRow(g, ads.get(i), i, eventSort(shown.get(after)))
                    : row("AdRow", "ad-" + i, sort(0), "_delete", true));
        }
        items.add(shown.isEmpty() ? row("EmptyMessageRow", "no-events", sort(0), "title", "Noch keine Einträge")
                : row("EmptyMessageRow", "no-events", sort(0), "_delete", true));
        // The event count as the meta info screen sends it (loaded on a reset only), so the merge keeps it current.
        items.add(eventCount(g));
        boolean live = gamestate(g) != PRE && gamestate(g) != POST;
        String self = "/api/v5/ticker/show_screen.json?id=" + g.get("local_id");
        List<Object> actions = listOf(live ? api("RefreshAction", "_id", "refresh", "_sort", sort(0), "url", self, "interval", 30000) : null);
        Map<String, Object> screen = screen("TickerShowScreen", (String) g.get("local_id"), title(g), items, "scoreboard", scoreboard(g, null),
                "sportstype", g.get("sportstype"), "version", num(g, "version"), "actions", actions, "can_edit", writer,
                "edit_ref", writer ? api("TickerWriteRef", "local_id", g.get("local_id")) : null);
        screen.remove("reset");
        return screen;
    }

    /**
     * An ad row between the events, sorted just above the event it precedes: an ad of the ad server's zone or an HTML
     * ad, with its impression (of this ticker) to track.
     */
    private static Map<String, Object> adRow(Map<String, Object> g, Map<String, Object> ad, int i, String nextSort) {
        boolean html = str(ad, "html") != null;
        Map<String, Object> track = api("TrackAction", "_id", "ad-" + i + "-impression", "event", api("Analytics::AdImpression",
                "ad_type", html ? "html" : "adbutler", "ref", api("TickerRef", "ticker_id", g.get("local_id"))));
        return row("AdRow", "ad-" + i, nextSort + "-" + i, "stack", listOf(html
                ? api("Ad::HtmlAd", "html", ad.get("html"), "height", ad.get("height"), "trackable", track)
                : api("Ad::AdbutlerAd", "placement_id", ad.get("placement_id"), "keywords", ad.get("keywords"), "trackable", track)));
    }

    private Map<String, Object> eventRow(Req r, Map<String, Object> g, Map<String, Object> e) {
        Map<String, Object> info = map(e, "event_info");
        Map<String, Object> st = map(e, "state_info");
        String title = str(info, "title");
        for (Map<String, Object> block : maps(e, "contents")) {
            title = title == null ? str(block, "text") : title;
        }
        Object attrs = null;
        if (str(info, "attributes_json") != null) {
            try {
                attrs = Json.parseObject(str(info, "attributes_json")).get("attrs");
            } catch (java.io.IOException ex) {
                throw new Fail(422, Models.error("attributes_json ist kein JSON"));
            }
        }
        Map<String, Object> icons = map(s.seed, "event_icons");
        List<Object> media = new ArrayList<>();
        for (Map<String, Object> m : maps(e, "media")) {
            media.add(mediaItem(r, g, m));
        }
        int status = num(e, "local_status");
        return row("EventRow", (String) e.get("local_id"), eventSort(e), "_group", "events", "headline", str(e, "headline"),
                "title", title, "attrs", attrs, "icon", icons.get(String.valueOf(num(info, "event_type"))),
                "state", num(st, "minute") > 0 ? api("LiveState", "text", num(st, "minute") + "'", "ts", num(e, "created_at"))
                        : api("TimeState", "ts", num(e, "created_at")),
                "media", media.isEmpty() ? null : media, "appearance", status >= 60 ? listOf("u") : null,
                "meta_text", status >= 60 ? "Nicht veröffentlicht" : null, "menu", status >= 60 ? null : api("Menu", "items",
                        listOf(api("ShareAction", "_id", "share", "title", "Teilen", "icon", "tik-iconpack://action_share_smaller.png",
                                "share_data_url", "/api/v6/sharing/create_event_sharing.json?event_local_id=" + e.get("local_id")))));
    }

    private String url(Req r, Map<String, Object> media) {
        String url = str(media, "url") != null ? str(media, "url") : str(media, "asset");
        return url != null && !url.startsWith("http") && str(media, "asset") != null ? b.mediaUrl(r, str(media, "asset")) : url;
    }

    private Map<String, Object> mediaItem(Req r, Map<String, Object> g, Map<String, Object> m) {
        boolean video = "v".equals(str(m, "subtype"));
        int w = num(m, "width");
        int h = num(m, "height");
        return api("RowMediaItem", "_id", m.get("local_id"), "preview", url(r, m), "preview_ratio", w > 0 && h > 0 ? w + ":" + h : null,
                "width", w, "height", h, "title", m.get("title"), "credit", m.get("credit"), "is_playable", video,
                "length_ms", num(m, "duration_ms"), "video", video ? listOf(api("VideoAlternative", "key", "default", "url", url(r, m))) : null,
                "ref", g == null ? null : api("MediaSlideshowRef", "refid", g.get("local_id"), "reftype", "Ticker", "media_id", m.get("local_id")));
    }

    private Object[] findEvent(String eventId) {
        for (Map<String, Object> g : s.games()) {
            for (Map<String, Object> e : maps(g, "events")) {
                if (eventId != null && eventId.equals(e.get("local_id")) && num(e, "local_status") < 100) {
                    return new Object[]{g, e};
                }
            }
        }
        throw new Fail(404, Models.error("Unbekannter Eintrag " + eventId));
    }

    @SuppressWarnings("unchecked")
    private Object eventShow(Req r) {
        Object[] found = findEvent(r.need("local_id"));
        Map<String, Object> g = (Map<String, Object>) found[0];
        Map<String, Object> e = (Map<String, Object>) found[1];
        if (num(e, "local_status") >= 60 && !canWrite(r.user, g)) {
            throw new Fail(404, Models.error("Unbekannter Eintrag"));
        }
        List<Object> items = listOf(eventRow(r, g, e));
        int n = 1;
        for (Map<String, Object> block : maps(e, "contents")) {
            if (str(block, "text") != null) {
                items.add(row("TextRow", "content-" + block.get("local_id"), sort(n++), "text", block.get("text")));
            }
        }
        for (Map<String, Object> m : maps(e, "media")) {
            items.add(row("ImageRow", "media-" + m.get("local_id"), sort(n++), "image", Models.image(url(r, m)),
                    "ref", api("MediaSlideshowRef", "refid", g.get("local_id"), "reftype", "Ticker", "media_id", m.get("local_id"))));
        }
        return screen("Screen", (String) e.get("local_id"), title(g), items);
    }

    private Object metaInfo(Req r) {
        Map<String, Object> g = game(r.p("id") != null ? r.p("id") : r.need("local_id"));
        boolean writer = canWrite(r.user, g);
        List<Object> items = metaRows(g, 0);
        items.add(eventCount(g));
        int count = 0;
        synchronized (s.comments) {
            for (Map<String, Object> c : s.comments) {
                count += g.get("local_id").equals(c.get("refid")) ? 1 : 0;
            }
        }
        // The write screen takes its comments action from here (MetaInfoLoader).
        List<Object> actions = listOf(Models.bool(map(g, "meta_info"), "allow_comments") ? api("CommentsAction", "_id", "comments", "title", "Kommentare",
                "icon", "tik-iconpack://action_comments.png", "count", String.valueOf(count),
                "ref", api("CommentsRef", "refid", g.get("local_id"), "reftype", "Ticker")) : null);
        Map<String, Object> screen = screen("TickerShowScreen", (String) g.get("local_id"), title(g), items, "can_edit", writer,
                "actions", actions, "edit_ref", writer ? api("TickerWriteRef", "local_id", g.get("local_id")) : null);
        screen.remove("reset");
        return screen;
    }

    private Object slideshow(Req r) {
        Map<String, Object> g = game(r.need("refid"));
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> e : events(g, canWrite(r.user, g))) {
            for (Map<String, Object> m : maps(e, "media")) {
                boolean video = "v".equals(str(m, "subtype"));
                items.add(row("SlideshowRow", (String) m.get("local_id"), eventSort(e), "url", url(r, m), "ts", num(e, "created_at"),
                        "title", m.get("title") != null ? m.get("title") : e.get("headline"), "credit", m.get("credit"),
                        "width", num(m, "width"), "height", num(m, "height"), "is_playable", video, "length_ms", num(m, "duration_ms"),
                        "video", video ? listOf(api("VideoAlternative", "key", "default", "url", url(r, m))) : null,
                        "share", api("ShareData", "title", title(g), "url", r.base + "/ticker/" + g.get("local_id") + "#" + e.get("local_id"))));
            }
        }
        return screen("SlideshowScreen", (String) g.get("local_id"), title(g), items, "ref", api("TickerRef", "ticker_id", g.get("local_id")));
    }

    private Object share(Req r) {
        Object[] found = findEvent(r.need("event_local_id"));
        @SuppressWarnings("unchecked") Map<String, Object> g = (Map<String, Object>) found[0];
        @SuppressWarnings("unchecked") Map<String, Object> e = (Map<String, Object>) found[1];
        String text = str(e, "headline");
        String body = str(map(e, "event_info"), "title");
        return api("ShareData", "title", title(g), "text", body == null ? text : text == null ? body : text + " – " + body,
                "url", r.base + "/ticker/" + g.get("local_id") + "#" + e.get("local_id"));
    }

    /** The public web page of a ticker, where shared links lead. */
    private Object tickerPage(Req r) {
        Map<String, Object> g = game(r.path.substring("/ticker/".length()));
        StringBuilder html = new StringBuilder("<p>").append(Models.esc(formatTime(startsAt(g)))).append("</p><ul>");
        for (Map<String, Object> e : events(g, false)) {
            html.append("<li id=\"").append(e.get("local_id")).append("\"><b>").append(Models.esc(str(e, "headline"))).append("</b> ")
                    .append(Models.esc(str(map(e, "event_info"), "title"))).append("</li>");
        }
        return Backend.html(title(g), html.append("</ul>").toString());
    }

    private Object oembed(Req r, String url) {
        java.net.URI uri;
        try {
            uri = url == null ? null : new java.net.URI(url.trim());
        } catch (java.net.URISyntaxException e) {
            uri = null;
        }
        if (uri == null || uri.getHost() == null || !("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()))) {
            throw new Fail(404, Models.error("Kein einbettbarer Link"));
        }
        String title = uri.getHost() + (uri.getPath() == null ? "" : uri.getPath());
        String own = r.base + "/ticker/";
        if (url.startsWith(own)) {
            String id = url.substring(own.length()).split("[#?]")[0];
            if (s.game(id) != null) {
                title = title(s.game(id));
            }
        }
        return api("OEmbed", "_id", url, "_original", url, "type", "link", "version", "1.0", "title", title, "url", url,
                "domain", uri.getHost(), "provider_name", uri.getHost());
    }

    // ---------------------------------------------------------------- comments

    private Object comments(Req r) {
        String refid = r.need("refid");
        String eventId = r.p("event_local_id");
        Map<String, Object> g = s.game(refid);
        boolean writer = g != null && canWrite(r.user, g);
        List<Object> items = new ArrayList<>();
        synchronized (s.comments) {
            for (Map<String, Object> c : s.comments) {
                boolean match = refid.equals(c.get("refid")) && (eventId == null || eventId.equals(str(map(c, "event"), "local_id")));
                int status = num(c, "local_status");
                boolean own = r.user != null && r.user.get("_id").equals(c.get("user_id"));
                if (!match || status >= 100 || (status >= 60 && !writer && !own)) {
                    continue;
                }
                Map<String, Object> author = s.userById((String) c.get("user_id"));
                List<Object> media = new ArrayList<>();
                for (Map<String, Object> m : maps(c, "media")) {
                    media.add(mediaItem(r, null, m));
                }
                items.add(row("CommentRow", (String) c.get("_id"), String.format("%012d", num(c, "created_at")), "text", c.get("text"),
                        "ts", num(c, "created_at"), "is_own", own, "appearance", status >= 60 ? listOf("l") : null,
                        "owner", api("Owner", "name", author != null ? author.get("username") : "Gast",
                                "ref", api("UserRef", "user_id", c.get("user_id"))),
                        "media", media.isEmpty() ? null : media));
            }
        }
        if (items.isEmpty()) {
            items.add(row("EmptyMessageRow", "no-comments", sort(0), "title", "Noch keine Kommentare"));
        }
        boolean open = g == null || Models.bool(map(g, "meta_info"), "allow_comments");
        Map<String, Object> input = api("KeyboardInput", "_id", "comment-input", "needsLoggedInUser", true, "placeholder", "Kommentar schreiben …",
                "submit_enabled", open, "status", "default", "icon", "tik-iconpack://action_camera_send.png", "actions", listOf(api("MediaPickAction",
                "_id", "media_upload", "icon", "tik-iconpack://action_media_upload.png", "title", "Foto oder Video")));
        return screen("CommentsScreen", refid, g != null ? "Kommentare · " + title(g) : "Kommentare", items,
                "inputs", open ? listOf(input) : null, "can_edit", writer);
    }

    private Object postComment(Req r) {
        if (r.user == null) {
            throw new Fail(401, Models.error("Zum Kommentieren bitte anmelden"));
        }
        Map<String, Object> c = r.body;
        if (c == null || str(c, "refid") == null) {
            throw new Fail(400, Models.error("Kommentar fehlt"));
        }
        if (str(c, "text") == null && maps(c, "media").isEmpty()) {
            throw new Fail(422, Backend.validation("text", "darf nicht leer sein"));
        }
        Map<String, Object> g = s.game(str(c, "refid"));
        if (g != null && !Models.bool(map(g, "meta_info"), "allow_comments")) {
            throw new Fail(403, Models.error("Kommentare sind für diesen Ticker geschlossen"));
        }
        String id = str(c, "_id") != null ? str(c, "_id") : Backend.token();
        synchronized (s.comments) {
            s.comments.removeIf(old -> id.equals(old.get("_id")));
            c.put("_id", id);
            c.put("user_id", r.user.get("_id"));
            c.put("created_at", Backend.now());
            c.put("local_status", 0);
            s.comments.add(c);
        }
        r.params.put("refid", str(c, "refid"));
        return comments(r);
    }

    private Object commentStatus(Req r) {
        Map<String, Object> body = r.body;
        if (body == null || str(body, "_id") == null) {
            throw new Fail(400, Models.error("Kommentar fehlt"));
        }
        synchronized (s.comments) {
            for (Map<String, Object> c : s.comments) {
                if (c.get("_id").equals(body.get("_id"))) {
                    Map<String, Object> g = s.game(str(c, "refid"));
                    boolean own = r.user != null && r.user.get("_id").equals(c.get("user_id"));
                    if (!(g != null && canWrite(r.user, g)) && !own) {
                        throw new Fail(r.user == null ? 401 : 403, Models.error("Keine Berechtigung"));
                    }
                    c.put("local_status", num(body, "local_status"));
                    r.params.put("refid", str(c, "refid"));
                    return comments(r);
                }
            }
        }
        throw new Fail(404, Models.error("Unbekannter Kommentar"));
    }

    // ---------------------------------------------------------------- lookups

    private static boolean matches(String q, Object... texts) {
        for (Object t : texts) {
            if (q == null || (t != null && t.toString().toLowerCase(DE).contains(q.toLowerCase(DE)))) {
                return true;
            }
        }
        return false;
    }

    private List<Map<String, Object>> locations(String q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> l : maps(s.seed, "locations")) {
            if (matches(q, l.get("name"), l.get("city"), l.get("address"))) {
                out.add(l);
            }
        }
        return out;
    }

    /** Suggestions of the teams, tournaments, players or locations the server knows, matching q. */
    private Object suggest(Req r, String kind) {
        String q = r.p("q");
        List<String> teamIds = r.p("team_ids") == null ? null : Arrays.asList(r.p("team_ids").split(","));
        Map<String, Map<String, Object>> items = new LinkedHashMap<>();
        for (Map<String, Object> trn : maps(s.seed, "tournaments")) {
            for (Map<String, Object> t : maps(trn, "participants")) {
                if (kind.equals("team") && matches(q, t.get("name"))) {
                    items.put(str(t, "_id"), api("SuggestionItem", "_id", t.get("_id"), "title", t.get("name"), "subtitle", trn.get("name")));
                }
                if (kind.equals("tournament") && matches(q, trn.get("name")) && (teamIds == null || teamIds.contains(str(t, "_id")))) {
                    items.put(str(trn, "_id"), api("SuggestionItem", "_id", trn.get("_id"), "title", trn.get("name"), "subtitle", trn.get("season")));
                }
            }
        }
        for (Map<String, Object> t : s.teams()) {
            for (Map<String, Object> p : maps(t, "players")) {
                if (kind.equals("player") && matches(q, p.get("name"), p.get("number")) && (teamIds == null || teamIds.contains(str(t, "_id")))) {
                    items.put(str(p, "_id"), api("SuggestionItem", "_id", p.get("_id"), "title", p.get("name"),
                            "subtitle", (p.get("number") != null ? "#" + p.get("number") + " · " : "") + t.get("name")));
                }
            }
        }
        for (Map<String, Object> l : kind.equals("location") ? locations(q) : new ArrayList<Map<String, Object>>()) {
            items.put(str(l, "_id"), api("SuggestionItem", "_id", l.get("_id"), "title", l.get("name"), "subtitle", l.get("city")));
        }
        return api("SuggestionList", "items", new ArrayList<>(items.values()));
    }

    private static Map<String, Object> apiLocation(Map<String, Object> l) {
        return api("Location", "_id", l.get("_id"), "name", l.get("name"), "address", l.get("address"), "zip", l.get("zip"),
                "city", l.get("city"), "state", l.get("state"), "country", l.get("country"), "lat", l.get("latitude"), "lng", l.get("longitude"));
    }

    /** The known place that fits the given address parts best, or the nearest one to lat/lng. */
    private Object geocode(Req r) {
        Map<String, Object> best = null;
        double bestScore = 0;
        for (Map<String, Object> l : maps(s.seed, "locations")) {
            double score = 0;
            for (String[] k : new String[][]{{"address", "address"}, {"city", "city"}, {"zip", "zip"}}) {
                score += r.p(k[0]) != null && matches(r.p(k[0]), l.get(k[1])) ? 1 : 0;
            }
            if (r.p("lat") != null && r.p("lng") != null) {
                double d = Math.hypot(Double.parseDouble(r.p("lat")) - Double.parseDouble(str(l, "latitude")),
                        Double.parseDouble(r.p("lng")) - Double.parseDouble(str(l, "longitude")));
                score += 1 / (1 + 100 * d);
            }
            if (score > bestScore) {
                best = l;
                bestScore = score;
            }
        }
        if (best == null) {
            throw new Fail(404, Models.error("Adresse nicht gefunden"));
        }
        return apiLocation(best);
    }

    private Object report(Req r) {
        List<String> types = Arrays.asList("spam", "nudity", "violence", "copyright", "other");
        if (!types.contains(r.p("report_content_type")) || r.p("refid") == null) {
            throw new Fail(422, Backend.validation("report_content_type", "muss einer von " + types + " sein"));
        }
        Map<String, Object> report = new LinkedHashMap<>(r.params);
        report.put("user_id", r.user != null ? r.user.get("_id") : null);
        b.outbox.add(report);
        return api("Success");
    }

    // ---------------------------------------------------------------- admin

    private Map<String, Object> adminTeam(Req r) {
        if (r.user == null) {
            throw new Fail(401, Models.error("Bitte anmelden"));
        }
        Map<String, Object> t = team(r);
        if (!Store.isAdmin(r.user, (String) t.get("_id"))) {
            throw new Fail(403, Models.error("Keine Berechtigung für " + t.get("name")));
        }
        return t;
    }

    private Object admin(Req r) {
        if (r.user == null) {
            throw new Fail(401, Models.error("Bitte anmelden"));
        }
        Map<String, Object> t = team(r);
        String id = (String) t.get("_id");
        List<Object> items = new ArrayList<>();
        int n = 0;
        items.add(row("Tik::EnterpriseModel::AdminHeadlineRow", "admin-headline", sort(n++), "title", "Verwaltung · " + t.get("name")));
        if (!Store.isAdmin(r.user, id)) {
            items.add(row("Tik::EnterpriseModel::AdminTextRow", "no-rights", sort(n), "text", "Du bist für diese Mannschaft nicht als Betreuer eingetragen."));
            return screen("Screen", "admin-" + id, "Verwaltung", items);
        }
        items.add(row("Tik::EnterpriseModel::AdminSectionHeadlineRow", "games-headline", sort(n++), "title", "Spiele"));
        for (Map<String, Object> g : s.games(id, null)) {
            int gs = gamestate(g);
            String gid = (String) g.get("local_id");
            if (gs != POST && canWrite(r.user, g)) {
                items.add(row("Tik::EnterpriseModel::AdminTaskRow", "write-" + gid, sort(n++), "title", "Liveticker: " + title(g),
                        "subtitle", formatTime(startsAt(g)), "icon", "tik-iconpack://action_write.png", "is_completed", false,
                        "ref", api("TickerWriteRef", "local_id", gid)));
            }
            items.add(row("Tik::EnterpriseModel::AdminTaskRow", "result-" + gid, sort(n++), "title", "Spieldaten: " + title(g),
                    "subtitle", gs == POST ? "Ergebnis eingetragen" : formatTime(startsAt(g)), "is_completed", gs == POST,
                    "ref", api("TeamTickerSummaryEditRef", "scope_team_id", id, "ticker_summary_id", gid)));
        }
        items.add(row("Tik::EnterpriseModel::AdminButtonRow", "new-friendly", sort(n++), "title", "Freundschaftsspiel anlegen",
                "ref", api("TeamTickerSummaryEditRef", "scope_team_id", id)));
        items.add(row("Tik::EnterpriseModel::AdminButtonRow", "new-ticker", sort(n++), "title", "Liveticker anlegen",
                "ref", api("EnterProcessRef", "initialRef", api("CreateTickerRef", "sportstype_id", t.get("sportstype"),
                        "organization_id", str(map(s.seed, "club"), "_id")))));
        items.add(row("Tik::EnterpriseModel::AdminSectionHeadlineRow", "squad-headline", sort(n++), "title", "Kader"));
        for (Map<String, Object> p : maps(t, "players")) {
            items.add(row("Tik::EnterpriseModel::AdminPlayerRow", "edit-" + p.get("_id"), sort(n++), "title", p.get("name"),
                    "subtitle", p.get("position"), "shirt_number", p.get("number"), "is_captain", p.get("_id").equals(t.get("captain_id")),
                    "ref", api("TeamPlayerEditRef", "scope_team_id", id, "player_id", p.get("_id"))));
        }
        items.add(row("Tik::EnterpriseModel::AdminSectionHeadlineRow", "push-headline", sort(n++), "title", "Push-Nachrichten"));
        items.add(row("Tik::EnterpriseModel::AdminMetaInfoRow", "push-devices", sort(n++), "key", "Abonnenten",
                "value", String.valueOf(b.devicesFor(str(t, "push_channel")).size())));
        items.add(row("Tik::EnterpriseModel::AdminButtonRow", "push-team", sort(n++), "title", "Push an alle Fans senden",
                "ref", api("RubikActionRef", "action", api("RubikMenuAction", "_id", "send_section_push_button", "internal", id))));
        for (Map<String, Object> g : s.games(id, null)) {
            List<Map<String, Object>> events = events(g, true);
            if (!events.isEmpty() && gamestate(g) != PRE) {
                Map<String, Object> e = events.get(0);
                boolean sent = s.eventPushes.containsKey(g.get("local_id") + "/" + e.get("local_id"));
                items.add(row("Tik::EnterpriseModel::AdminButtonRow", "push-" + e.get("local_id"), sort(n++),
                        "title", (sent ? "Push gesendet: " : "Push zu „") + str(e, "headline") + (sent ? "" : "“"), "button_type", "s",
                        "ref", api("RubikActionRef", "action", api("RubikMenuAction", "_id", "send_push_button",
                                "internal", g.get("local_id") + ";" + e.get("local_id")))));
            }
        }
        int comments = 0;
        synchronized (s.comments) {
            for (Map<String, Object> c : s.comments) {
                Map<String, Object> g = s.game(str(c, "refid"));
                comments += g != null && canWrite(r.user, g) ? 1 : 0;
            }
        }
        items.add(row("Tik::EnterpriseModel::AdminMetaInfoRow", "comments", sort(n), "key", "Kommentare zu deinen Tickern", "value", String.valueOf(comments)));
        return screen("Screen", "admin-" + id, "Verwaltung", items, "can_edit", true);
    }

    // ---------------------------------------------------------------- write endpoints

    private Map<String, Object> person(Req r) {
        Map<String, Object> t = adminTeam(r);
        String pid = r.need("player_id");
        for (Map<String, Object> p : maps(t, "players")) {
            if (p.get("_id").equals(pid)) {
                return p;
            }
        }
        throw new Fail(404, Models.error("Unbekannte Person"));
    }

    private static final List<String> PERSON_FIELDS = Arrays.asList("name", "short_name", "nickname", "number", "position", "license",
            "height", "weight", "country", "country2", "birthdate", "team_member_since", "gender", "about");

    private Object updatePerson(Req r) {
        Map<String, Object> p = person(r);
        Map<String, Object> body = requireBody(r);
        if (setImage(r, p, body)) {
            return p;
        }
        if (body.containsKey("name") && str(body, "name") == null) {
            throw new Fail(422, Backend.validation("name", "darf nicht leer sein"));
        }
        for (String k : PERSON_FIELDS) {
            if (body.containsKey(k)) {
                p.put(k, body.get(k));
            }
        }
        return p;
    }

    private Object deletePerson(Req r) {
        Map<String, Object> p = person(r);
        list(s.team(str(p, "team_id")), "players").remove(p);
        return Models.obj("Tik::Model::ApiSuccess");
    }

    private Map<String, Object> requireBody(Req r) {
        if (r.body == null) {
            throw new Fail(400, Models.error("Inhalt fehlt"));
        }
        return r.body;
    }

    /** A posted Tik::Model::Media (an uploaded photo) becomes the object's image. */
    private boolean setImage(Req r, Map<String, Object> target, Map<String, Object> body) {
        if (!"Tik::Model::Media".equals(body.get("_type"))) {
            return false;
        }
        String asset = str(body, "asset");
        if (!b.hasMedia(asset)) {
            throw new Fail(422, Backend.validation("asset", "wurde nicht hochgeladen"));
        }
        target.put("image", b.mediaUrl(r, asset));
        return true;
    }

    private static Map<String, Object> teamWriteModel(Map<String, Object> t) {
        return Models.obj("Tik::Model::Team", "_id", t.get("_id"), "name", t.get("name"), "short_name", t.get("short_name"),
                "sportstype", t.get("sportstype"), "image", t.get("image"));
    }

    private Object updateTeam(Req r) {
        Map<String, Object> t = adminTeam(r);
        Map<String, Object> body = requireBody(r);
        if (!setImage(r, t, body)) {
            for (String k : new String[]{"name", "short_name"}) {
                if (str(body, k) != null) {
                    t.put(k, body.get(k));
                }
            }
        }
        return teamWriteModel(t);
    }

    private Object countries(Req r) {
        List<Object> items = new ArrayList<>();
        String q = r.p("q") == null ? "" : r.p("q").toLowerCase(DE);
        for (String code : Locale.getISOCountries()) {
            String name = country(code);
            if (name.toLowerCase(DE).contains(q)) {
                items.add(api("SuggestionItem", "_id", code, "title", name));
            }
        }
        items.sort((a, c) -> str((Map<String, Object>) a, "title").compareTo(str((Map<String, Object>) c, "title")));
        return api("SuggestionList", "items", items);
    }

    private Map<String, Object> summaryGame(Req r, Map<String, Object> t) {
        Map<String, Object> g = game(r.need("ticker_summary_id"));
        String id = (String) t.get("_id");
        if (!id.equals(str(side(g, true), "_id")) && !id.equals(str(side(g, false), "_id"))) {
            throw new Fail(404, Models.error("Das Spiel gehört nicht zu " + t.get("name")));
        }
        return g;
    }

    private Object summaryShow(Req r) {
        Map<String, Object> t = adminTeam(r);
        if (r.p("ticker_summary_id") != null) {
            return summaryGame(r, t);
        }
        Map<String, Object> own = teamWriteModel(t);
        own.remove("image");
        Map<String, Object> meta = Models.obj("Tik::Model::GameMetaInfo::TeamGameMetaInfo", "starts_at", Backend.now() + 7 * 24 * 3600,
                "allow_comments", true, "home_team", own, "away_team", Models.obj("Tik::Model::Team", "_id", Backend.token(), "name", "",
                        "sportstype", t.get("sportstype")),
                "location", s.location(str(t, "location_id")));
        return Models.obj("Tik::Model::Game", "local_id", "", "sportstype", t.get("sportstype"), "version", 0, "meta_info", meta);
    }

    private Object summaryUpdate(Req r) {
        Map<String, Object> t = adminTeam(r);
        Map<String, Object> body = requireBody(r);
        Map<String, Object> meta = map(body, "meta_info");
        Map<String, Object> home = map(meta, "home_team");
        Map<String, Object> away = map(meta, "away_team");
        if (home == null || away == null || str(home, "name") == null || str(away, "name") == null) {
            throw new Fail(422, Backend.validation("opponent", "Gegner fehlt"));
        }
        String id = (String) t.get("_id");
        if (!id.equals(str(home, "_id")) && !id.equals(str(away, "_id"))) {
            throw new Fail(422, Backend.validation("opponent", t.get("name") + " muss mitspielen"));
        }
        Map<String, Object> g;
        if (r.p("ticker_summary_id") != null) {
            g = summaryGame(r, t);
            Map<String, Object> stored = map(g, "meta_info");
            stored.put("home_team", home);
            stored.put("away_team", away);
            stored.put("starts_at", num(meta, "starts_at"));
            if (map(meta, "location") != null) {
                stored.put("location", map(meta, "location"));
            }
        } else {
            meta.remove("tournament");
            g = s.newGame(r.user, t);
            if (str(body, "local_id") != null) {
                g.put("local_id", str(body, "local_id"));
            }
            g.put("meta_info", meta);
        }
        g.put("version", num(g, "version") + 1);
        g.put("updated_at", Backend.now());
        s.putGame(g);
        return g;
    }

    private Object summaryDelete(Req r) {
        Map<String, Object> g = summaryGame(r, adminTeam(r));
        g.put("local_status", 100);
        g.put("version", num(g, "version") + 1);
        s.putGame(g);
        return Models.obj("Tik::Model::ApiSuccess");
    }

    @SuppressWarnings("unchecked")
    private Object[] pushTarget(Req r) {
        if (r.user == null) {
            throw new Fail(401, Models.error("Bitte anmelden"));
        }
        Map<String, Object> g = game(r.need("ticker_local_id"));
        if (!canWrite(r.user, g)) {
            throw new Fail(403, Models.error("Keine Berechtigung"));
        }
        for (Map<String, Object> e : maps(g, "events")) {
            if (e.get("local_id").equals(r.need("event_id"))) {
                return new Object[]{g, e};
            }
        }
        throw new Fail(404, Models.error("Unbekannter Eintrag"));
    }

    @SuppressWarnings("unchecked")
    private Object eventPushShow(Req r) {
        Object[] t = pushTarget(r);
        Map<String, Object> g = (Map<String, Object>) t[0];
        Map<String, Object> e = (Map<String, Object>) t[1];
        Map<String, Object> sent = s.eventPushes.get(g.get("local_id") + "/" + e.get("local_id"));
        return sent != null ? sent : api("EventPushNotification", "_id", e.get("local_id"), "created_at", 0, "title", title(g),
                "message", str(e, "headline") != null ? str(e, "headline") : str(map(e, "event_info"), "title"));
    }

    @SuppressWarnings("unchecked")
    private Object eventPushCreate(Req r) {
        Object[] t = pushTarget(r);
        Map<String, Object> g = (Map<String, Object>) t[0];
        Map<String, Object> e = (Map<String, Object>) t[1];
        String message = r.p("message");
        if (message == null) {
            throw new Fail(422, Backend.validation("message", "darf nicht leer sein"));
        }
        String title = r.p("title") != null ? r.p("title") : title(g);
        for (boolean home : new boolean[]{true, false}) {
            Map<String, Object> team = s.team(str(side(g, home), "_id"));
            if (team != null) {
                b.sendPush(str(team, "push_channel"), title, message, api("TickerRef", "ticker_id", g.get("local_id"), "event_local_id", e.get("local_id")));
            }
        }
        Map<String, Object> sent = api("EventPushNotification", "_id", e.get("local_id"), "created_at", Backend.now(), "title", title, "message", message);
        s.eventPushes.put(g.get("local_id") + "/" + e.get("local_id"), sent);
        return sent;
    }

    private Object sectionPush(Req r) {
        String message = r.p("message");
        Map<String, Object> team = r.p("scope_team_id") != null ? adminTeam(r) : null;
        if (team == null && (r.user == null || list(r.user, "admin_team_ids").isEmpty())) {
            throw new Fail(r.user == null ? 401 : 403, Models.error("Keine Berechtigung"));
        }
        if (message == null) {
            throw new Fail(422, Backend.validation("message", "darf nicht leer sein"));
        }
        String channel = team != null ? str(team, "push_channel") : (String) list(map(s.seed, "app"), "default_push_channels").get(0);
        b.sendPush(channel, r.p("title") != null ? r.p("title") : str(map(s.seed, "app"), "title"), message,
                team != null ? api("TeamHomeRef", "scope_team_id", team.get("_id")) : null);
        return api("Success");
    }
}
