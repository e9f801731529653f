// Stand-in backend (part of the local stand-in of the app's server): the modal web forms the app opens in its
// web view (transfer a player in or out, edit a player, add or edit a friendly game, calendar). Each form posts
// back to its own path; the change goes into the store and the page then leads to the app's close URL.
package standin.backend;

import standin.backend.Backend.Fail;
import standin.backend.Backend.Req;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Map;

import static standin.backend.Models.esc;
import static standin.backend.Models.maps;
import static standin.backend.Models.str;

final class Modals {

    static final String CLOSE_URL = "tickaroo://modal/close";

    private final Backend b;
    private final Store s;

    Modals(Backend b) {
        this.b = b;
        this.s = b.store;
    }

    void routes() {
        for (String m : new String[]{"GET", "POST"}) {
            b.route(m + " /api/v5/modal/transfer-in", r -> player(r, false));
            b.route(m + " /api/v5/modal/edit-player", r -> player(r, true));
            b.route(m + " /api/v5/modal/transfer-out", this::transferOut);
            b.route(m + " /api/v5/modal/friendly-game", r -> friendly(r, false));
            b.route(m + " /api/v5/modal/calendar", r -> friendly(r, false));
            b.route(m + " /api/v5/modal/friendly-game-edit", r -> friendly(r, true));
        }
    }

    private Map<String, Object> team(Req r) {
        Map<String, Object> t = s.team(r.need("scope_team_id"));
        if (t == null || !Store.isAdmin(r.user, (String) t.get("_id"))) {
            throw new Fail(r.user == null ? 401 : 403, Models.error("Keine Berechtigung"));
        }
        return t;
    }

    private static Backend.Raw form(Req r, String title, String fields) {
        return Backend.html(title, "<form method=\"post\" action=\"" + esc(r.path + "?" + query(r)) + "\">" + fields
                + "<p><button type=\"submit\">Speichern</button></p></form>");
    }

    private static String query(Req r) {
        StringBuilder q = new StringBuilder();
        for (String k : new String[]{"scope_team_id", "player_id", "game_id", "access_token"}) {
            if (r.p(k) != null) {
                q.append(q.length() == 0 ? "" : "&").append(k).append('=').append(Backend.enc(r.p(k)));
            }
        }
        return q.toString();
    }

    private static String input(String name, String label, Object value) {
        return "<p><label>" + esc(label) + "<br><input name=\"" + name + "\" value=\"" + esc(value == null ? "" : value.toString()) + "\"></label></p>";
    }

    private static Backend.Raw done(String title) {
        return Backend.html(title, "<meta http-equiv=\"refresh\" content=\"0;url=" + CLOSE_URL + "\"><p><a href=\"" + CLOSE_URL + "\">Schließen</a></p>");
    }

    private Map<String, Object> findPlayer(Map<String, Object> t, String id) {
        for (Map<String, Object> p : maps(t, "players")) {
            if (p.get("_id").equals(id)) {
                return p;
            }
        }
        throw new Fail(404, Models.error("Unbekannte Person"));
    }

    private Object player(Req r, boolean edit) {
        Map<String, Object> t = team(r);
        Map<String, Object> p = edit ? findPlayer(t, r.need("player_id")) : null;
        if ("GET".equals(r.method)) {
            return form(r, edit ? "Person bearbeiten" : "Zugang", input("name", "Name", str(p, "name")) + input("number", "Rückennummer", str(p, "number"))
                    + input("position", "Position (Trainer, Torwart, Abwehr, Mittelfeld, Sturm)", str(p, "position")));
        }
        String name = r.p("name");
        if (name == null) {
            return Backend.html("Zugang", "<p>Bitte einen Namen angeben.</p>");
        }
        if (p == null) {
            boolean coach = "Trainer".equals(r.p("position"));
            p = Models.obj("Tik::Model::Player", "_id", (coach ? "coach-" : "player-") + Backend.token().substring(0, 12),
                    "team_id", t.get("_id"), "sportstype", t.get("sportstype"), "team_member_since", Backend.now());
            Models.list(t, "players").add(p);
        }
        p.put("name", name);
        p.put("short_name", name.substring(name.lastIndexOf(' ') + 1));
        p.put("number", r.p("number"));
        p.put("position", r.p("position"));
        return done(name);
    }

    private Object transferOut(Req r) {
        Map<String, Object> t = team(r);
        if ("GET".equals(r.method)) {
            StringBuilder options = new StringBuilder("<p><select name=\"player_id\">");
            for (Map<String, Object> p : maps(t, "players")) {
                options.append("<option value=\"").append(esc((String) p.get("_id"))).append('"')
                        .append(p.get("_id").equals(r.p("player_id")) ? " selected" : "").append('>').append(esc(str(p, "name"))).append("</option>");
            }
            return form(r, "Abgang", options.append("</select></p>").toString());
        }
        Map<String, Object> p = findPlayer(t, r.need("player_id"));
        Models.list(t, "players").remove(p);
        return done(str(p, "name"));
    }

    private Object friendly(Req r, boolean edit) {
        Map<String, Object> t = team(r);
        Map<String, Object> g = edit ? s.game(r.need("game_id")) : null;
        if (edit && g == null) {
            throw new Fail(404, Models.error("Unbekanntes Spiel"));
        }
        Map<String, Object> meta = g == null ? null : Models.map(g, "meta_info");
        boolean home = g == null || t.get("_id").equals(str(Models.map(meta, "home_team"), "_id"));
        if ("GET".equals(r.method)) {
            Map<String, Object> other = Models.map(meta, home ? "away_team" : "home_team");
            LocalDateTime at = g == null ? null : LocalDateTime.ofEpochSecond(Models.num(meta, "starts_at"), 0,
                    ZoneId.of("Europe/Berlin").getRules().getOffset(java.time.Instant.ofEpochSecond(Models.num(meta, "starts_at"))));
            return form(r, edit ? "Spiel bearbeiten" : "Spiel anlegen", input("opponent", "Gegner", str(other, "name"))
                    + input("date", "Datum (JJJJ-MM-TT)", at == null ? null : at.toLocalDate()) + input("time", "Anstoß (HH:MM)", at == null ? "15:00" : at.toLocalTime())
                    + "<p><label><input type=\"checkbox\" name=\"home\" value=\"1\"" + (home ? " checked" : "") + "> Heimspiel</label></p>");
        }
        String opponent = r.p("opponent");
        LocalDateTime at;
        try {
            at = LocalDateTime.parse(r.need("date") + "T" + (r.p("time") != null ? r.p("time") : "15:00"));
        } catch (RuntimeException e) {
            return Backend.html("Spiel", "<p>Bitte Gegner, Datum und Anstoß angeben.</p>");
        }
        if (opponent == null) {
            return Backend.html("Spiel", "<p>Bitte Gegner, Datum und Anstoß angeben.</p>");
        }
        Map<String, Object> own = Models.obj("Tik::Model::Team", "_id", t.get("_id"), "name", t.get("name"), "short_name", t.get("short_name"),
                "sportstype", t.get("sportstype"));
        Map<String, Object> before = Models.map(meta, home ? "away_team" : "home_team");
        Map<String, Object> other = Models.obj("Tik::Model::Team", "_id", before != null ? before.get("_id") : "team-" + Backend.token().substring(0, 8),
                "name", opponent, "sportstype", t.get("sportstype"));
        boolean isHome = r.p("home") != null;
        int startsAt = (int) at.atZone(ZoneId.of("Europe/Berlin")).toEpochSecond();
        Map<String, Object> newMeta = Models.obj("Tik::Model::GameMetaInfo::TeamGameMetaInfo", "starts_at", startsAt, "allow_comments", true,
                "home_team", isHome ? own : other, "away_team", isHome ? other : own,
                "location", isHome ? s.location(str(t, "location_id")) : null);
        g = g != null ? g : s.newGame(r.user, t);
        g.put("meta_info", newMeta);
        g.put("version", Models.num(g, "version") + 1);
        g.put("updated_at", Backend.now());
        s.putGame(g);
        return done(opponent);
    }
}
