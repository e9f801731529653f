package com.tickaroo.sync;

import com.tickaroo.sync.api.GameShowResponse;
import com.tickaroo.sync.modification.BasicModification;
import com.tickaroo.sync.modification.IBasicModification;

import java.util.LinkedHashMap;
import java.util.Map;

/** Class which allows access to the tiki mock server. It can be used for
 * developing new features where a real backend is not avail. It runs in process: it answers the
 * sync requests of SyncEngine (the paths of its constants, with their query) from games it keeps
 * in memory, applying the posted change sets with ModificationApplier. */
public class MockServer {
    /**
     * Unused since the server runs in process; kept for the existing layout.
     */
    private long nativePointer;
    private final Map<String, Game> games = new LinkedHashMap<>();
    private String user;

    private void startUp(MockServer server) {
        games.clear();
    }

    private void startOrResetSession(MockServer server, String session) {
        user = session;
        games.clear();
    }

    private void shutDown(MockServer server) {
        games.clear();
    }

    private String get(MockServer server, String path) {
        String id = query(path, "local_id");
        if (path.startsWith(SyncEngine.GAME)) {
            return games.containsKey(id) ? ModelJson.write(show(games.get(id))) : error("Unknown game " + id);
        } else if (path.startsWith(SyncEngine.BATCHES)) {
            Batch batch = new Batch();
            batch.set_id("all");
            batch.setVersion(String.valueOf(games.size()));
            batch.setGames(games.values().toArray(new IGame[0]));
            BatchList list = new BatchList();
            list.setBatches(new IBatch[]{batch});
            return ModelJson.write(list);
        } else if (path.startsWith(SyncEngine.META_INFOS)) {
            ReporterMetaInfos infos = new ReporterMetaInfos();
            Editor editor = new Editor();
            editor.set_id(user);
            infos.setEditor(editor);
            return ModelJson.write(infos);
        }
        return error("Unknown path " + path);
    }

    /**
     * Applies the ChangeSet in params to the game named by local_id in the path.
     */
    private String post(MockServer server, String path, String params) {
        String id = query(path, "local_id");
        try {
            Game game = games.get(id) != null ? ModelJson.copy(games.get(id)) : null;
            for (IBasicModification mod : ((ChangeSet) ModelJson.read(params)).getModifications()) {
                game = ModificationApplier.apply(id, game, (BasicModification) mod);
            }
            games.put(id, game);
            return ModelJson.write(show(game));
        } catch (IllegalArgumentException e) {
            return error(e.getMessage());
        }
    }

    private static String query(String path, String key) {
        for (String pair : path.substring(path.indexOf('?') + 1).split("&")) {
            if (pair.startsWith(key + "=")) {
                return pair.substring(key.length() + 1);
            }
        }
        return null;
    }

    private static GameShowResponse show(Game game) {
        GameShowResponse response = new GameShowResponse();
        response.setGame(game);
        return response;
    }

    private static String error(String message) {
        ApiError error = new ApiError();
        error.setMessage(message);
        return ModelJson.write(error);
    }

    /**
     * Startup runs in the constructor, so every instance is a running server.
     */
    public MockServer() { startUp(this); }

    /**
     * Starts or resets the mock session for the given user.
     */
    public void startOrResetSession(String user_id) {
        startOrResetSession(this, user_id);
    }

    /**
     * @param path
     *            the subpath of the request
     * @return the response
     */
    public String get(String path) {
        return get(this, path);
    }

    /**
     * @param path
     *            the subpath of the request
     * @param params
     *            the body of the request
     * @return the response
     */
    public String post(String path, String params) {
        return post(this, path, params);
    }
}
