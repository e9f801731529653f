// Stand-in backend (part of the local stand-in of the app's server): the server side of the sync protocol the
// app's sync engine (com.tickaroo.sync.SyncEngine) speaks. It keeps the games in the Store as the Tik::Model
// JSON maps the screens read, applies the app's modifications with the app's own ModificationApplier, and
// builds a reporter's meta infos from the seed's users, club and teams.
//   GET  /api/v5/sync/reporter_meta_infos.json?user_id=U         -> Tik::Model::ReporterMetaInfos
//   GET  /api/v5/sync/batches.json?user_id=U                     -> Tik::Model::BatchList (the games U may write)
//   GET  /api/v5/sync/game.json?user_id=U&local_id=G             -> Tik::Model::Api::GameShowResponse, 404
//   POST /api/v5/sync/changes.json?user_id=U&local_id=G  ChangeSet -> GameShowResponse, 404, 422
package standin.backend;

import com.sun.net.httpserver.HttpExchange;
import com.tickaroo.sync.ApiError;
import com.tickaroo.sync.Batch;
import com.tickaroo.sync.BatchList;
import com.tickaroo.sync.Editor;
import com.tickaroo.sync.Game;
import com.tickaroo.sync.IBatch;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IPermission;
import com.tickaroo.sync.ModelJson;
import com.tickaroo.sync.ModificationApplier;
import com.tickaroo.sync.ReporterMetaInfos;
import com.tickaroo.sync.TikConstants;
import com.tickaroo.sync.api.GameShowResponse;
import com.tickaroo.sync.gamestateinfo.BasicGameStateInfo;
import com.tickaroo.sync.ChangeSet;
import com.tickaroo.sync.modification.BasicModification;
import com.tickaroo.sync.modification.CreateGameModification;
import com.tickaroo.sync.modification.IBasicModification;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class SyncService {

    static final String PREFIX = "/api/v5/sync/";

    /** An answer other than 200: its status and the ApiError message. */
    static final class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final Store store;
    /** ids of the modifications applied so far; one sent again is skipped */
    private final Set<String> applied = new HashSet<>();

    public SyncService(Store store) {
        this.store = store;
    }

    /** Answers a request under /api/v5/sync/; returns false, answering nothing, for any other path. */
    public boolean handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (!path.startsWith(PREFIX)) {
            return false;
        }
        Map<String, String> query = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw != null ? raw.split("&") : new String[0]) {
            int i = pair.indexOf('=');
            if (i > 0) {
                query.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        int status = 200;
        String json;
        try {
            json = answer(ex.getRequestMethod() + " " + path.substring(PREFIX.length()), query, new String(read(ex.getRequestBody()), StandardCharsets.UTF_8));
        } catch (Failure f) {
            status = f.status;
            json = ModelJson.write(error(f.getMessage()));
        }
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        return true;
    }

    synchronized String answer(String request, Map<String, String> query, String body) {
        String user = query.get("user_id");
        switch (request) {
            case "GET reporter_meta_infos.json":
                return ModelJson.write(metaInfos(user));
            case "GET batches.json":
                return ModelJson.write(batches(user));
            case "GET game.json":
                Game game = game(query.get("local_id"));
                if (game == null) {
                    throw new Failure(404, "Ticker nicht gefunden");
                }
                return ModelJson.write(show(game));
            case "POST changes.json":
                return ModelJson.write(show(apply(query.get("local_id"), body)));
            default:
                throw new Failure(404, "Unbekannte Anfrage " + request);
        }
    }

    /**
     * The game as the app's write model, or null. A game of the seed without a state is in the pre-game state (0), and
     * its events without a sort get one from their time, as the app's games have them.
     */
    public Game game(String localId) {
        Map<String, Object> map = store.game(localId);
        if (map == null) {
            return null;
        }
        Game game = (Game) ModelJson.read(Json.write(map));
        if (game.getStateInfo() == null) {
            game.setStateInfo(new BasicGameStateInfo());
        }
        if (game.getOwner() == null) {
            game.setOwner(ModificationApplier.owner(game));
        }
        for (IEvent event : game.getEvents() != null ? game.getEvents() : new IEvent[0]) {
            if (event.getSort() == null) {
                event.setSort(ModificationApplier.sort(event.getCreatedAt()));
            }
        }
        return game;
    }

    private Game apply(String localId, String body) {
        IBasicModification[] mods = ((ChangeSet) ModelJson.read(body)).getModifications();
        Game game = game(localId);
        if (game == null && (mods.length == 0 || !(mods[0] instanceof CreateGameModification))) {
            throw new Failure(404, "Ticker nicht gefunden");
        }
        List<String> ids = new ArrayList<>();
        try {
            for (IBasicModification mod : mods) {
                if (!applied.contains(mod.get_id())) {
                    game = ModificationApplier.apply(localId, game, (BasicModification) mod);
                    ids.add(mod.get_id());
                }
            }
        } catch (IllegalArgumentException e) {
            throw new Failure(422, e.getMessage());
        }
        applied.addAll(ids);
        try {
            store.putGame(Json.parseObject(ModelJson.write(game)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return game;
    }

    /** The games the user may write (owner or write permission for the user or one of their organizations), in 30-day batches of their start. */
    private BatchList batches(String user) {
        Set<String> refs = new HashSet<>(organizationIds(user));
        refs.add(user);
        Map<Integer, List<IGame>> windows = new TreeMap<>();
        for (Map<String, Object> map : store.games()) {
            Game game = game((String) map.get("local_id"));
            for (IPermission p : game.getPermissions() != null ? game.getPermissions() : new IPermission[0]) {
                if (refs.contains(p.getRefid()) && Arrays.asList("o", "w").contains(p.getPermission())) {
                    int startsAt = game.getMetaInfo() != null ? game.getMetaInfo().getStartsAt() : 0;
                    windows.computeIfAbsent(startsAt / TikConstants.TikBatchSizeMonth, k -> new ArrayList<>()).add(game);
                    break;
                }
            }
        }
        List<IBatch> batches = new ArrayList<>();
        for (Map.Entry<Integer, List<IGame>> w : windows.entrySet()) {
            Batch batch = new Batch();
            batch.set_id("m" + w.getKey());
            int versions = 0;
            batch.setMin(Integer.MAX_VALUE);
            for (IGame g : w.getValue()) {
                int startsAt = g.getMetaInfo() != null ? g.getMetaInfo().getStartsAt() : 0;
                versions += g.getVersion();
                batch.setMin(Math.min(batch.getMin(), startsAt));
                batch.setMax(Math.max(batch.getMax(), startsAt));
                batch.setUpdatedAt(Math.max(batch.getUpdatedAt(), g.getUpdatedAt()));
            }
            batch.setVersion(versions + "-" + w.getValue().size());
            batch.setGames(w.getValue().toArray(new IGame[0]));
            batches.add(batch);
        }
        BatchList list = new BatchList();
        list.setBatches(batches.toArray(new IBatch[0]));
        return list;
    }

    /** The user as editor, with the organizations of the seed they belong to (as owner): teams, players, tournaments. */
    @SuppressWarnings("unchecked")
    private ReporterMetaInfos metaInfos(String user) {
        Map<String, Object> u = user(user);
        Map<String, Object> editor = typed("Tik::Model::Editor");
        editor.put("_id", user);
        editor.put("name", u != null ? u.get("username") : null);
        List<Object> organizations = new ArrayList<>();
        Set<String> sportstypes = new LinkedHashSet<>();
        Map<String, Object> club = (Map<String, Object>) store.seed.get("club");
        if (club != null && organizationIds(user).contains(club.get("_id"))) {
            Map<String, Object> org = typed("Tik::Model::Organization");
            org.put("_id", club.get("_id"));
            org.put("name", club.get("name"));
            org.put("permission_inheritance", TikConstants.TikPermissionRightWrite);
            Map<String, Object> role = typed("Tik::Model::EditorRole");
            role.put("editor_id", user);
            role.put("role", TikConstants.TikModelOrganizationRoleOwner);
            org.put("editor_roles", Arrays.asList(role));
            List<Object> teams = new ArrayList<>();
            List<Object> players = new ArrayList<>();
            for (Map<String, Object> t : (List<Map<String, Object>>) store.seed.get("teams")) {
                Map<String, Object> team = typed("Tik::Model::Team");
                for (String key : new String[]{"_id", "name", "short_name", "sportstype"}) {
                    team.put(key, t.get(key));
                }
                teams.add(team);
                players.addAll((List<Object>) t.get("players"));
                sportstypes.add((String) t.get("sportstype"));
            }
            List<Object> tournaments = new ArrayList<>();
            for (Map<String, Object> t : (List<Map<String, Object>>) store.seed.get("tournaments")) {
                Map<String, Object> tournament = typed("Tik::Model::Tournament");
                tournament.put("_id", t.get("_id"));
                tournament.put("name", t.get("name"));
                // A tournament is of its participants' sportstype (the create form filters by it).
                List<Map<String, Object>> participants = (List<Map<String, Object>>) t.get("participants");
                tournament.put("sportstype", participants != null && !participants.isEmpty() ? participants.get(0).get("sportstype") : null);
                tournaments.add(tournament);
            }
            Map<String, Object> defaults = typed("Tik::Model::GameDefaults");
            defaults.put("allow_comments", true);
            defaults.put("show_on_tickaroo", true);
            Map<String, Object> abilities = typed("Tik::Model::OrganizationAbilities");
            abilities.put("tickaroo_platform", true);
            abilities.put("can_use_video_clip", true);
            org.put("teams", teams);
            org.put("players", players);
            org.put("tournaments", tournaments);
            org.put("sportstypes", new ArrayList<>(sportstypes));
            org.put("game_defaults", defaults);
            org.put("abilities", abilities);
            organizations.add(org);
        }
        Map<String, Object> infos = typed("Tik::Model::ReporterMetaInfos");
        infos.put("editor", editor);
        infos.put("organizations", organizations);
        infos.put("sportstypes", new ArrayList<>(sportstypes));
        return (ReporterMetaInfos) ModelJson.read(Json.write(infos));
    }

    @SuppressWarnings("unchecked")
    private List<String> organizationIds(String user) {
        Map<String, Object> u = user(user);
        return u != null && u.get("organization_ids") != null ? (List<String>) u.get("organization_ids") : new ArrayList<String>();
    }

    private Map<String, Object> user(String id) {
        synchronized (store.users) {
            for (Map<String, Object> u : store.users) {
                if (id != null && id.equals(u.get("_id"))) {
                    return u;
                }
            }
        }
        return null;
    }

    private static Map<String, Object> typed(String type) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("_type", type);
        return map;
    }

    private static GameShowResponse show(Game game) {
        GameShowResponse response = new GameShowResponse();
        response.setGame(game);
        return response;
    }

    private static ApiError error(String message) {
        ApiError error = new ApiError();
        error.setMessage(message);
        return error;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
