// Stand-in backend (part of the local stand-in of the app's server): the in-memory data, seeded from
// /standin/backend/seed.json, plus everything the app has sent since the start.
package standin.backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Store {

    public final Map<String, Object> seed;
    public final List<Map<String, Object>> users;
    /** session token -> user id */
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** user id -> continuation token of the verification process */
    private final Map<String, String> continuation = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> games = new ConcurrentHashMap<>();
    public final List<Map<String, Object>> comments = Collections.synchronizedList(new ArrayList<>());
    /** "<ticker local id>/<event id>" -> sent event push */
    public final Map<String, Map<String, Object>> eventPushes = new ConcurrentHashMap<>();

    Store() throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("/standin/backend/seed.json")) {
            if (in == null) {
                throw new IOException("/standin/backend/seed.json is not on the class path");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            seed = Json.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        }
        users = Collections.synchronizedList(Models.maps(seed, "users"));
        for (Map<String, Object> g : Models.maps(seed, "games")) {
            // A running timed game (gamestate 1) without check time: its clock runs on from its minute at the start.
            Map<String, Object> state = Models.map(g, "state_info");
            if (Models.num(state, "gamestate") == 1 && Models.num(state, "check_time") == 0) {
                state.put("check_seconds", Models.num(state, "minute") * 60);
                state.put("check_time", Backend.now());
            }
            games.put((String) g.get("local_id"), g);
        }
    }

    // ---------------------------------------------------------------- users

    Map<String, Object> userByEmail(String email) {
        synchronized (users) {
            for (Map<String, Object> u : users) {
                if (email != null && email.equalsIgnoreCase((String) u.get("email"))) {
                    return u;
                }
            }
        }
        return null;
    }

    public Map<String, Object> userById(String id) {
        synchronized (users) {
            for (Map<String, Object> u : users) {
                if (u.get("_id").equals(id)) {
                    return u;
                }
            }
        }
        return null;
    }

    Map<String, Object> userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : userById(id);
    }

    String continuationToken(Map<String, Object> u) {
        return continuation.computeIfAbsent((String) u.get("_id"), k -> Backend.token());
    }

    Map<String, Object> userByContinuation(String token) {
        for (Map.Entry<String, String> e : continuation.entrySet()) {
            if (e.getValue().equals(token)) {
                return userById(e.getKey());
            }
        }
        return null;
    }

    /** User ids are 24 hex digits: the app reads the first ten as a number. */
    String newUserId() {
        return Backend.token().substring(0, 24);
    }

    static boolean isAdmin(Map<String, Object> user, String teamId) {
        return user != null && teamId != null && Models.list(user, "admin_team_ids").contains(teamId);
    }

    // ---------------------------------------------------------------- club data

    public Map<String, Object> team(String id) {
        for (Map<String, Object> t : Models.maps(seed, "teams")) {
            if (t.get("_id").equals(id)) {
                return t;
            }
        }
        return null;
    }

    public List<Map<String, Object>> teams() {
        return Models.maps(seed, "teams");
    }

    Map<String, Object> location(String id) {
        for (Map<String, Object> l : Models.maps(seed, "locations")) {
            if (l.get("_id").equals(id)) {
                return l;
            }
        }
        return null;
    }

    Map<String, Object> tournament(String id) {
        for (Map<String, Object> t : Models.maps(seed, "tournaments")) {
            if (t.get("_id").equals(id)) {
                return t;
            }
        }
        return null;
    }

    /** A player of one of the club's teams, with the team it belongs to. */
    Map<String, Object> player(String id) {
        for (Map<String, Object> t : teams()) {
            for (Map<String, Object> p : Models.maps(t, "players")) {
                if (p.get("_id").equals(id)) {
                    return p;
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- games (tickers and schedule)

    public Collection<Map<String, Object>> games() {
        return games.values();
    }

    public Map<String, Object> game(String localId) {
        return localId == null ? null : games.get(localId);
    }

    public void putGame(Map<String, Object> game) {
        games.put((String) game.get("local_id"), game);
    }

    /** A new game of the team, owned by the user's organization (or the user), shown on the platform. */
    Map<String, Object> newGame(Map<String, Object> user, Map<String, Object> team) {
        List<Object> orgs = Models.list(user, "organization_ids");
        Object owner = orgs.isEmpty() ? user.get("_id") : orgs.get(0);
        List<Object> permissions = new ArrayList<>();
        permissions.add(Models.obj("Tik::Model::Permission", "refid", owner, "reftype", orgs.isEmpty() ? "User" : "Organization", "permission", "o"));
        permissions.add(Models.obj("Tik::Model::Permission", "refid", "000000000000000000000000", "reftype", "Organization", "permission", "r"));
        return Models.obj("Tik::Model::Game", "local_id", newUserId(), "sportstype", team.get("sportstype"), "created_at", Backend.now(),
                "version", 0, "state_info", Models.obj("Tik::Model::GameStateInfo::TimeBasedGameStateInfo", "gamestate", 0),
                "permissions", permissions, "events", new ArrayList<>());
    }

    /** Games in which the team plays (or of the tournament, if teamId is null), by kick-off. */
    List<Map<String, Object>> games(String teamId, String tournamentId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : games()) {
            Map<String, Object> meta = Models.map(g, "meta_info");
            boolean plays = teamId == null || teamId.equals(Models.str(Models.map(meta, "home_team"), "_id"))
                    || teamId.equals(Models.str(Models.map(meta, "away_team"), "_id"));
            boolean inTournament = tournamentId == null || tournamentId.equals(Models.str(Models.map(meta, "tournament"), "_id"));
            if (plays && inTournament && Models.num(g, "local_status") < 100) {
                out.add(g);
            }
        }
        out.sort(Comparator.comparingInt(g -> Models.num(Models.map(g, "meta_info"), "starts_at")));
        return out;
    }
}
