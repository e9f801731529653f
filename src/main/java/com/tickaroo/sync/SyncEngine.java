/*
 * Keeps each user's games, queued modifications, reporter meta infos and batches in memory and as
 * JSON files, and syncs them with the server. Public methods hand their work to one worker thread,
 * which owns the maps and flags, and results reach listeners through main(). A modification is
 * applied to a copy of the local game, queued in pending and persisted, and then sync() starts a
 * round. A round runs push, which sends one game's queue at a time, then pull for meta infos and
 * batches, and ends with a timer for the next round. Server games are rebased by reapplying the
 * changes still queued for them before they are stored.
 */
package com.tickaroo.sync;

import com.tickaroo.sync.api.GameShowResponse;
import com.tickaroo.sync.modification.BasicModification;
import com.tickaroo.sync.modification.CreateMediaModification;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.UpdateMediaUploadStatusModification;
import com.tickaroo.sync.modification.UserModification;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The sync engine behind Api, in place of the former native library. It keeps a store per user
 * under root_dir (one JSON file per game, the queue of changes not yet sent, the reporter meta
 * infos and the batches), applies modifications to the local games at once, and syncs with the
 * backend over the ApiDelegate bridge (the protocol is in the backend stand-in's SyncService).
 * All state is touched on one worker thread; listeners and observers are called on the main looper.
 */
final class SyncEngine {

    /**
     * Paths appended to serverUrl by request(); every request also gets the user_id query
     * parameter.
     */
    static final String META_INFOS = "/api/v5/sync/reporter_meta_infos.json";
    static final String BATCHES = "/api/v5/sync/batches.json";
    static final String GAME = "/api/v5/sync/game.json";
    static final String CHANGES = "/api/v5/sync/changes.json";
    static final String MEDIA = "/media/";
    /**
     * Delay before the next round after an offline failure; POLL_SECONDS is the delay after a
     * finished round, and that timer also sets pullWanted.
     */
    static final int RETRY_SECONDS = 10;
    static final int POLL_SECONDS = 60;

    /**
     * Callback for a finished request; request() always runs it on the worker thread, with the
     * body decoded as UTF-8, or null when no data came.
     */
    private interface Response {
        void done(int status, String body);
    }

    private final Api api;
    private final String serverUrl;
    private final File rootDir;
    /**
     * The single thread that serializes all state changes and also runs the poll and retry timers;
     * it is a daemon, so it never keeps the process alive.
     */
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "tik-sync");
        t.setDaemon(true);
        return t;
    });
    /**
     * Each entry is {listener, name, sender}; the copy-on-write list lets post iterate while other
     * threads add or remove observers.
     */
    private final List<Object[]> observers = new CopyOnWriteArrayList<>();
    /**
     * Upload states by media id; concurrent maps because preupload and the upload callbacks run on
     * the caller's thread, not the worker.
     */
    private final Map<String, MediaUploadState> uploads = new ConcurrentHashMap<>();
    /**
     * Media ids whose finish or failure goes to Api's generic callbacks instead of being written
     * into a game event.
     */
    private final Set<String> genericUploads = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    /**
     * Urls of finished uploads, kept so stamp can fill a CreateMediaModification that arrives
     * after its upload ended.
     */
    private final Map<String, String> uploadedUrls = new ConcurrentHashMap<>();

    /**
     * Volatile because currentUser and currentSyncState read these from any thread, while the
     * worker writes them.
     */
    private volatile String userId;
    private volatile String syncState = TikConstants.TikApiSyncStateInitial;
    /**
     * The user's store directory, null without a user; games and pending keep insertion order, so
     * push sends games in the order they were first queued.
     */
    private File dir;
    private final Map<String, Game> games = new LinkedHashMap<>();
    private final Map<String, List<BasicModification>> pending = new LinkedHashMap<>();
    private ReporterMetaInfos metaInfos;
    private BatchList batches;
    private final NetworkState network = new NetworkState();
    private boolean paused;
    /**
     * busy is true while a round is in flight; again records that sync was asked for meanwhile, so
     * done starts another round instead of waiting for the timer.
     */
    private boolean busy;
    private boolean again;
    /**
     * Asks the next round to fetch meta infos and batches after pushing; set on a user change, by
     * resume(true), after a rejected push and on each timer tick.
     */
    private boolean pullWanted;
    private ScheduledFuture<?> timer;
    private long taskCount;

    /**
     * The casts throw ClassCastException if a value is not a String, and new File throws
     * NullPointerException when the root dir is missing. A configured user is set without reset,
     * which loads its store and starts a sync on the worker.
     */
    SyncEngine(Api api, Map<String, Object> config) {
        this.api = api;
        this.serverUrl = (String) config.get(TikConstants.TikConfigKeyServerURL);
        this.rootDir = new File((String) config.get(TikConstants.TikConfigKeyRootDIR));
        String user = (String) config.get(TikConstants.TikConfigKeyUserID);
        if (user != null) {
            setUser(user, false, null);
        }
    }

    String serverUrl() {
        return serverUrl;
    }

    //==== lifecycle and user

    void setUser(final String id, final boolean reset, final CompletionListener listener) {
        worker.execute(() -> {
            // A new id or a reset drops all in-memory state, points dir at rootDir/tik_sync/<id>,
            // deletes that folder only on reset, then reloads from disk. The same id without reset
            // keeps everything. A null id leaves dir null, so load reads nothing and sync returns
            // at once.
            if (reset || !Objects.equals(id, userId)) {
                userId = id;
                games.clear();
                pending.clear();
                metaInfos = null;
                batches = null;
                dir = id != null ? new File(rootDir, "tik_sync/" + id) : null;
                if (dir != null && reset) {
                    delete(dir);
                }
                load();
                // A fresh store always pulls in its first round, and syncState turns Initial while
                // batches is still null.
                pullWanted = true;
                updateSyncState();
                post(TikConstants.TikNotificationUserDidChange, null, null);
            }
            if (listener != null) {
                // The listener is posted once the user change is done, before the sync round that
                // starts next has any result.
                main(listener::onComplete);
            }
            sync();
        });
    }

    String currentUser() {
        return userId;
    }

    String currentSyncState() {
        return syncState;
    }

    String currentDBFile() {
        // d holds one read of dir, so the check and getPath use the same value.
        File d = dir;
        return d != null ? d.getPath() : null;
    }

    void resume(boolean pull) {
        worker.execute(() -> {
            paused = false;
            // The or keeps a pull already asked for even when pull is false.
            pullWanted |= pull;
            sync();
        });
    }

    void pause() {
        worker.execute(() -> {
            // A request already in flight still finishes and calls done, which then schedules no
            // timer while paused.
            paused = true;
            cancelTimer();
        });
    }

    //==== observers

    void addObserver(NotificationListener listener, String name, String sender) {
        // Duplicates are allowed; adding the same triple twice makes post call the listener twice.
        observers.add(new Object[]{listener, name, sender});
    }

    void removeObserver(NotificationListener listener, String name, String sender) {
        // Matches by listener identity and equal name and sender, and removes every matching
        // entry; iterating the copy-on-write snapshot allows removing inside the loop.
        for (Object[] o : observers) {
            if (o[0] == listener && Objects.equals(o[1], name) && Objects.equals(o[2], sender)) {
                observers.remove(o);
            }
        }
    }

    void removeAllObservers() {
        observers.clear();
    }

    /**
     * Calls, on the main looper, every observer of the name whose sender is null or the given one.
     */
    void post(final String name, final String sender, final Object userInfo) {
        for (final Object[] o : observers) {
            // A null sender in the observer matches every sender, while a null sender in the post
            // only reaches observers registered with null.
            if (Objects.equals(o[1], name) && (o[2] == null || o[2].equals(sender))) {
                main(() -> {
                    // Checked again on the main looper, so an observer removed after the post was
                    // queued is not called.
                    if (observers.contains(o)) {
                        ((NotificationListener) o[0]).onNotification(userInfo, name, sender);
                    }
                });
            }
        }
    }

    //==== data

    ITask getGame(final String id, final GameListener listener) {
        final Task task = task();
        worker.execute(() -> {
            // A known game is answered from memory; a missing game without a user gives the
            // Unknown game error. Otherwise the game is fetched by local id and rebased over
            // queued changes, which also stores it.
            Game game = games.get(id);
            if (game != null || userId == null) {
                deliverGame(task, listener, game, "Unknown game " + id);
                return;
            }
            request(GAME, "local_id=" + encode(id), null, (status, body) -> {
                Game loaded = null;
                if (ok(status)) {
                    // Only a 2xx body is parsed; any other status, offline ones included, delivers
                    // an error naming the status.
                    loaded = rebase(id, (Game) ((GameShowResponse) ModelJson.read(body)).getGame());
                }
                deliverGame(task, listener, loaded, "Game " + id + " not loaded (" + status + ")");
            });
        });
        return task;
    }

    ITask insertModifications(final String gameId, List<IBasicModification> modifications, final GameListener listener) {
        final Task task = task();
        // Copies are made on the caller's thread, so changes the caller makes to its objects later
        // do not reach the queue.
        final List<BasicModification> mods = new ArrayList<>();
        for (IBasicModification m : modifications) {
            mods.add(ModelJson.copy((BasicModification) m));
        }
        worker.execute(() -> {
            // Each copy is stamped and applied in order to the local game, or to null when the
            // game is unknown. If any application throws, nothing is queued or stored and the
            // listener gets the message.
            Game game = null;
            try {
                if (userId == null) {
                    throw new IllegalArgumentException("No user");
                }
                // Working on a copy leaves games unchanged when a later modification in the list
                // fails.
                game = games.get(gameId) != null ? ModelJson.copy(games.get(gameId)) : null;
                for (BasicModification mod : mods) {
                    stamp(mod);
                    game = ModificationApplier.apply(gameId, game, mod);
                }
            } catch (RuntimeException e) {
                deliverGame(task, listener, null, e.getMessage());
                return;
            }
            // Queued before store, so store sees the new entries and marks the game LocalChanges.
            pending.computeIfAbsent(gameId, k -> new ArrayList<>()).addAll(mods);
            savePending();
            store(game);
            post(TikConstants.TikNotificationGameDidChangeLocal, gameId, ModelJson.copy(game));
            deliverGame(task, listener, game, null);
            sync();
        });
        return task;
    }

    ITask getGames(final Map<String, Object> filter, final GamesListener listener) {
        final Task task = task();
        worker.execute(() -> {
            final List<IGame> result = new ArrayList<>();
            for (Game game : games.values()) {
                if (matches(game, filter)) {
                    result.add(ModelJson.copy(game));
                }
            }
            // Newest start first; e.g. starts 300, 100, 200 come back as 300, 200, 100, and games
            // without meta info count as 0 and come last.
            Collections.sort(result, (a, b) -> Integer.compare(startsAt(b), startsAt(a)));
            // more is true while syncState is Initial, meaning a user is set but no batch list is
            // stored yet.
            final boolean more = TikConstants.TikApiSyncStateInitial.equals(syncState);
            main(() -> {
                if (!task.canceled) {
                    listener.onGamesLoad(result, more);
                }
            });
        });
        return task;
    }

    ITask getBatches(final BatchesListener listener) {
        final Task task = task();
        worker.execute(() -> {
            final List<IBatch> result = new ArrayList<>();
            if (batches != null) {
                // storeBatches cleared every batch's games, so these carry batch data only.
                result.addAll(Arrays.asList(ModelJson.copy(batches).getBatches()));
            }
            main(() -> {
                if (!task.canceled) {
                    listener.onBatchesLoad(result);
                }
            });
        });
        return task;
    }

    /**
     * Until the first sync brought them, the meta infos hold only the user as editor.
     */
    ITask getReporterMetaInfos(final ReporterMetaInfoListener listener) {
        final Task task = task();
        worker.execute(() -> {
            // emptyMetaInfos uses the current userId, which is null without a user.
            final ReporterMetaInfos infos = metaInfos != null ? ModelJson.copy(metaInfos) : emptyMetaInfos();
            main(() -> {
                if (!task.canceled) {
                    listener.onReporterMetaInfoLoad(infos);
                }
            });
        });
        return task;
    }

    INetworkState networkState() {
        return ModelJson.copy(network);
    }

    //==== media

    void preupload(String contextId, String mediaId, String asset, boolean generic) {
        // Runs on the caller's thread. The upload is registered as Waiting and announced before
        // Api gets the asset; the thumb path is set only afterwards, so the first notification
        // carries none.
        MediaUploadState state = new MediaUploadState();
        state.setMediaId(mediaId);
        state.setContextId(contextId);
        state.setTmpFilePath(asset);
        state.setState(TikConstants.TikModelMediaUploadStateWaiting);
        uploads.put(mediaId, state);
        if (generic) {
            genericUploads.add(mediaId);
        }
        post(TikConstants.TikNotificationMediaUploadStatusDidChange, mediaId, ModelJson.copy(state));
        api.uploadMedia(mediaId, asset);
        state.setThumbFilePath(api.getMediaUploader().getThumbPath(mediaId));
    }

    IMediaUploadState uploadState(String mediaId) {
        MediaUploadState state = uploads.get(mediaId);
        return state != null ? ModelJson.copy(state) : null;
    }

    void cancelUpload(String mediaId) {
        uploads.remove(mediaId);
        api.cancelUpload(mediaId);
    }

    void uploadStateChanged(String mediaId, MediaUploadState update, String state) {
        // Ignores ids that preupload never registered or that were canceled. A new state from the
        // uploader replaces the known one but keeps the context and event ids set here; a non-null
        // state string then overrides its state.
        MediaUploadState known = uploads.get(mediaId);
        if (known == null) {
            return;
        }
        if (update != null) {
            update.setContextId(known.getContextId());
            update.setEventId(known.getEventId());
            known = update;
        }
        if (state != null) {
            known.setState(state);
        }
        uploads.put(mediaId, known);
        post(TikConstants.TikNotificationMediaUploadStatusDidChange, mediaId, ModelJson.copy(known));
    }

    /**
     * A finished game media is written into its event; one not in an event yet gets its url
     * when its CreateMedia comes.
     */
    void uploadFinished(final String mediaId, String key) {
        // e.g. key k1 gives serverUrl + /media/k1. The state is read before uploadStateChanged
        // marks it Finished.
        final String url = serverUrl + MEDIA + key;
        final MediaUploadState state = uploads.get(mediaId);
        uploadStateChanged(mediaId, null, TikConstants.TikModelMediaUploadStateFinished);
        // The remove both tests and clears the generic mark, so the generic callback fires at most
        // once.
        if (state != null && genericUploads.remove(mediaId)) {
            main(() -> api.onMediaUploadFinished(state.getContextId(), mediaId, url));
        } else if (state != null) {
            // Stored before the worker task, so a CreateMedia inserted later still finds the url.
            uploadedUrls.put(mediaId, url);
            worker.execute(() -> {
                Game game = games.get(state.getContextId());
                // Nothing matches when the context game is unknown or the media is in no event
                // yet; then only uploadedUrls carries the url.
                for (IEvent event : game != null && game.getEvents() != null ? game.getEvents() : new IEvent[0]) {
                    for (IMedia media : event.getMedia() != null ? event.getMedia() : new IMedia[0]) {
                        if (mediaId.equals(media.getLocalId())) {
                            UpdateMediaUploadStatusModification mod = new UpdateMediaUploadStatusModification();
                            // A fresh id without dashes; the base is the version of the local game
                            // the change is made on.
                            mod.set_id(UUID.randomUUID().toString().replace("-", ""));
                            mod.setBase(game.getVersion());
                            mod.setEventLocalId(event.getLocalId());
                            mod.setMediaLocalId(mediaId);
                            mod.setAsset(media.getAsset());
                            mod.setUrl(url);
                            mod.setNeedsUploadFromDevice("");
                            // From the worker this queues another worker task, so the change is
                            // applied after this loop ends.
                            insertModifications(game.getLocalId(), Collections.<IBasicModification>singletonList(mod), null);
                        }
                    }
                }
            });
        }
    }

    /** The generic listener gets the media's id, which the comments' queue drops from its comment. */
    void uploadFailed(final String mediaId, String state) {
        final MediaUploadState known = uploads.get(mediaId);
        // state is the failure state given by the uploader; only generic uploads get a callback,
        // and removing the mark stops a second one.
        uploadStateChanged(mediaId, null, state);
        if (known != null && genericUploads.remove(mediaId)) {
            main(() -> api.onMediaUploadFailed(known.getContextId(), mediaId));
        }
    }

    //==== sync

    private void sync() {
        // One round at a time: a call during a round sets again, and done starts a new round when
        // the current one ends. Starting a round cancels the waiting timer.
        if (userId == null || paused) {
            return;
        }
        if (busy) {
            again = true;
            return;
        }
        busy = true;
        again = false;
        cancelTimer();
        push();
    }

    /**
     * Sends the queued changes game by game, then pulls when a pull is due.
     */
    private void push() {
        String gameId = null;
        // Picks the first game, in queue order, that has queued changes.
        for (Map.Entry<String, List<BasicModification>> e : pending.entrySet()) {
            if (!e.getValue().isEmpty()) {
                gameId = e.getKey();
                break;
            }
        }
        if (gameId == null) {
            if (pullWanted) {
                pull();
            } else {
                done(POLL_SECONDS);
            }
            return;
        }
        final String id = gameId;
        // A snapshot: modifications queued while the request is in flight stay queued, because
        // only sent is removed afterwards.
        final List<BasicModification> sent = new ArrayList<>(pending.get(id));
        ChangeSet changes = new ChangeSet();
        changes.setModifications(sent.toArray(new IBasicModification[0]));
        request(CHANGES, "local_id=" + encode(id), changes, (status, body) -> {
            // An offline status keeps the queue and ends the round via failed; any other answer
            // drops the sent changes, even a rejection.
            if (offline(status)) {
                failed();
                return;
            }
            pending.get(id).removeAll(sent);
            savePending();
            if (ok(status)) {
                Game game = rebase(id, (Game) ((GameShowResponse) ModelJson.read(body)).getGame());
                post(TikConstants.TikNotificationGameDidSync, id, game);
            } else {
                // A rejection forces a pull, reports the error to Api and posts the local game, or
                // null if it is unknown.
                pullWanted = true;
                api.onError(error(status, body));
                post(TikConstants.TikNotificationGameFailedSync, id, games.containsKey(id) ? ModelJson.copy(games.get(id)) : null);
            }
            // Each step runs in a new worker task from the response, so the chain does not deepen
            // the stack; it ends when no game has queued changes.
            push();
        });
    }

    private void pull() {
        // Meta infos first, then batches. Offline at either step ends the round through failed
        // with pullWanted still set, so the retry pulls again; a non-offline error is skipped.
        request(META_INFOS, null, null, (status, body) -> {
            if (offline(status)) {
                failed();
                return;
            }
            if (ok(status)) {
                metaInfos = (ReporterMetaInfos) ModelJson.read(body);
                save("meta_infos.json", metaInfos);
                post(TikConstants.TikNotificationReporterMetaInfosDidChange, null, ModelJson.copy(metaInfos));
            }
            request(BATCHES, null, null, (batchStatus, batchBody) -> {
                if (offline(batchStatus)) {
                    failed();
                    return;
                }
                if (ok(batchStatus)) {
                    storeBatches((BatchList) ModelJson.read(batchBody));
                }
                pullWanted = false;
                done(POLL_SECONDS);
            });
        });
    }

    /**
     * Takes the games of every batch whose version changed, then keeps the batches without
     * their games.
     */
    private void storeBatches(BatchList list) {
        // versions maps each stored batch id to its version. A new batch or one with another
        // version has its games rebased; e.g. with a:3 stored, a:4 and a new b:1 refresh, while
        // a:3 does not.
        Map<String, String> versions = new HashMap<>();
        for (IBatch b : batches != null ? batches.getBatches() : new IBatch[0]) {
            versions.put(b.get_id(), b.getVersion());
        }
        for (IBatch batch : list.getBatches()) {
            if (!Objects.equals(versions.get(batch.get_id()), batch.getVersion())) {
                for (IGame game : batch.getGames()) {
                    rebase(game.getLocalId(), (Game) game);
                }
                post(TikConstants.TikNotificationBatchDidSync, batch.get_id(), ModelJson.copy(batch));
            }
            // Every batch loses its games before the list is saved, so batches.json holds no
            // games.
            batch.setGames(new IGame[0]);
        }
        batches = list;
        save("batches.json", list);
        // Once batches is set, syncState leaves Initial.
        updateSyncState();
        post(TikConstants.TikNotificationBatchListDidSync, null, ModelJson.copy(list));
    }

    private void done(int nextInSeconds) {
        // A sync asked for meanwhile starts the next round at once; otherwise, unless paused, a
        // timer runs a round with a pull after nextInSeconds.
        busy = false;
        if (again) {
            sync();
        } else if (!paused) {
            timer = worker.schedule(() -> {
                pullWanted = true;
                sync();
            }, nextInSeconds, TimeUnit.SECONDS);
        }
    }

    /**
     * Offline: the changes stay queued and the whole sync is tried again later.
     */
    private void failed() {
        int now = now();
        // Counts the error overall and in the current streak; firstErrorAt is set only while still
        // 0, and request resets the streak count on the next non-offline answer.
        network.setOverallErrorCount(network.getOverallErrorCount() + 1);
        network.setCurrentErrorCount(network.getCurrentErrorCount() + 1);
        if (network.getFirstErrorAt() == 0) {
            network.setFirstErrorAt(now);
        }
        network.setLastErrorAt(now);
        post(TikConstants.TikNotificationNetworkStateDidChange, null, ModelJson.copy(network));
        done(RETRY_SECONDS);
    }

    private void request(String path, String query, WriteModel body, final Response response) {
        // user_id always comes first and the caller's encoded query follows with &; e.g. id a b
        // gives game.json?user_id=...&local_id=a+b.
        String url = serverUrl + path + "?user_id=" + encode(userId) + (query != null ? "&" + query : "");
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        // The handler hops back onto the worker, so response callbacks run in line with all other
        // state changes.
        NativeCallbackHandler handler = new NativeCallbackHandler((infos, data, h, status) -> worker.execute(() -> {
            // A non-offline answer ends an error streak and announces the reset network state.
            if (!offline(status) && network.getCurrentErrorCount() > 0) {
                network.setCurrentErrorCount(0);
                post(TikConstants.TikNotificationNetworkStateDidChange, null, ModelJson.copy(network));
            }
            try {
                response.done(status, data != null ? new String(data, StandardCharsets.UTF_8) : null);
            } catch (RuntimeException e) {
                api.trackJavaException(e);
                failed();
            }
        }));
        if (body != null) {
            // A model is POSTed as UTF-8 JSON; requests without one are GETs.
            api.postData(url, headers, ModelJson.write(body).getBytes(StandardCharsets.UTF_8), handler);
        } else {
            api.getData(url, headers, handler);
        }
    }

    //==== store

    /**
     * The server's game with the changes still queued for it applied on top.
     */
    private Game rebase(String id, Game game) {
        List<BasicModification> queued = pending.get(id);
        // Queued changes are applied in order; one that throws IllegalArgumentException is logged
        // and skipped but stays in the queue.
        for (BasicModification mod : queued != null ? queued : Collections.<BasicModification>emptyList()) {
            try {
                game = ModificationApplier.apply(id, game, mod);
            } catch (IllegalArgumentException e) {
                api.log(TikConstants.TikLogLevelWarning, "Sync", "Queued change " + mod.get_id() + " no longer applies: " + e.getMessage());
            }
        }
        // Stores the rebased game itself and returns a copy of it.
        store(game);
        return ModelJson.copy(game);
    }

    private void store(Game game) {
        List<BasicModification> queued = pending.get(game.getLocalId());
        // An empty or missing queue means OK, otherwise LocalChanges; the game replaces the
        // in-memory one and its file games/<localId>.json.
        game.setSyncState(queued == null || queued.isEmpty() ? TikConstants.TikModelGameSyncStateOK : TikConstants.TikModelGameSyncStateLocalChanges);
        games.put(game.getLocalId(), game);
        save("games/" + game.getLocalId() + ".json", game);
        updateSyncState();
    }

    private void load() {
        if (dir == null) {
            return;
        }
        // listFiles gives null when the folder is missing; a file that can not be read throws
        // IllegalStateException out of load.
        File[] files = new File(dir, "games").listFiles();
        for (File f : files != null ? files : new File[0]) {
            Game game = (Game) read(f);
            games.put(game.getLocalId(), game);
        }
        // Collection is the model class here: one facet per game, its id the game id and its items
        // the queued modifications in order.
        Collection queue = (Collection) read(new File(dir, "pending.json"));
        for (ICollection facet : queue != null ? queue.getFacets() : new ICollection[0]) {
            List<BasicModification> mods = new ArrayList<>();
            for (IWriteModel mod : facet.getItems()) {
                mods.add((BasicModification) mod);
            }
            pending.put(facet.get_id(), mods);
        }
        // Missing files leave these null, and a null batches keeps syncState Initial.
        metaInfos = (ReporterMetaInfos) read(new File(dir, "meta_infos.json"));
        batches = (BatchList) read(new File(dir, "batches.json"));
    }

    private void savePending() {
        List<ICollection> facets = new ArrayList<>();
        // Writes the whole queue each time, empty lists included, then recomputes syncState.
        for (Map.Entry<String, List<BasicModification>> e : pending.entrySet()) {
            Collection facet = new Collection();
            facet.set_id(e.getKey());
            facet.setItems(e.getValue().toArray(new IWriteModel[0]));
            facets.add(facet);
        }
        Collection queue = new Collection();
        queue.setFacets(facets.toArray(new ICollection[0]));
        save("pending.json", queue);
        updateSyncState();
    }

    private void save(String name, WriteModel model) {
        // Writes name.tmp and renames it over the target, so the target is only replaced by a
        // fully written file. I/O errors are only reported to Api; the in-memory state stays
        // changed.
        File f = new File(dir, name);
        try {
            f.getParentFile().mkdirs();
            File tmp = new File(f.getPath() + ".tmp");
            Files.write(tmp.toPath(), ModelJson.write(model).getBytes(StandardCharsets.UTF_8));
            if (!tmp.renameTo(f)) {
                throw new IOException("Can not write " + f);
            }
        } catch (IOException e) {
            api.trackJavaException(e);
        }
    }

    private static NativeObject read(File f) {
        try {
            // A missing file gives null; read errors become IllegalStateException.
            return f.exists() ? ModelJson.read(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)) : null;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void delete(File f) {
        // Depth first, since a directory must be empty before File.delete removes it; failures are
        // ignored.
        File[] children = f.listFiles();
        for (File c : children != null ? children : new File[0]) {
            delete(c);
        }
        f.delete();
    }

    private void updateSyncState() {
        boolean queued = false;
        for (List<BasicModification> mods : pending.values()) {
            queued |= !mods.isEmpty();
        }
        // Initial while a user is set and no batch list is stored; otherwise LocalChanges if any
        // game has queued changes, else Default.
        syncState = userId != null && batches == null ? TikConstants.TikApiSyncStateInitial
                : queued ? TikConstants.TikApiSyncStateLocalChanges : TikConstants.TikApiSyncStateDefault;
    }

    //==== helpers

    /**
     * Fills what the caller left open: the creation time, the user, and the url of a media
     * whose upload already finished.
     */
    private void stamp(BasicModification mod) {
        // createdAt 0 counts as unset and gets the current time in seconds.
        if (mod.getCreatedAt() == 0) {
            mod.setCreatedAt(now());
        }
        if (mod instanceof UserModification && ((UserModification) mod).getUserId() == null) {
            ((UserModification) mod).setUserId(userId);
        }
        if (mod instanceof CreateMediaModification) {
            CreateMediaModification create = (CreateMediaModification) mod;
            // A media whose upload finished before its CreateMedia gets the url and the same
            // needsUploadFromDevice value that uploadFinished sets.
            String url = uploadedUrls.get(create.getMediaLocalId());
            if (url != null) {
                create.setUrl(url);
                create.setNeedsUploadFromDevice("");
            }
            // Records the event on the upload state, which uploadStateChanged carries over to new
            // states.
            MediaUploadState state = uploads.get(create.getMediaLocalId());
            if (state != null) {
                state.setEventId(create.getEventLocalId());
            }
        }
    }

    private boolean matches(Game game, Map<String, Object> filter) {
        // The sportstype option may be a String[], a String or a collection, and the game's type
        // must be among them.
        Object sportstypes = filter != null ? filter.get(TikConstants.TikApiOptionClientSportstype) : null;
        if (sportstypes instanceof String[]) {
            sportstypes = Arrays.asList((String[]) sportstypes);
        } else if (sportstypes instanceof String) {
            sportstypes = Collections.singletonList(sportstypes);
        }
        if (sportstypes != null && !((java.util.Collection<?>) sportstypes).contains(game.getSportstype())) {
            return false;
        }
        int startsAt = startsAt(game);
        Object start = filter != null ? filter.get(TikConstants.TikApiOptionClientStartDate) : null;
        Object end = filter != null ? filter.get(TikConstants.TikApiOptionClientEndDate) : null;
        // Both bounds are inclusive; e.g. start 100 and end 200 keep a game starting at 200 and
        // drop one at 201.
        if ((start != null && startsAt < ((Number) start).intValue()) || (end != null && startsAt > ((Number) end).intValue())) {
            return false;
        }
        Object tournament = filter != null ? filter.get(TikConstants.TikApiOptionClientTournamentID) : null;
        if (tournament != null) {
            // The tournament is read by reflection from the meta info's tournament field, so meta
            // infos without that field never match a tournament filter.
            Object t = game.getMetaInfo() != null && ModelJson.field(game.getMetaInfo().getClass(), "tournament") != null
                    ? ModelJson.get(ModelJson.field(game.getMetaInfo().getClass(), "tournament"), game.getMetaInfo()) : null;
            if (t == null || !tournament.equals(((Tournament) t).get_id())) {
                return false;
            }
        }
        // Relevant: starting within the last week or later, or changed within the last week.
        int weekAgo = now() - TikConstants.TikBatchSizeWeek;
        // Only Boolean.TRUE turns the check on, and the bounds are strict.
        return !Boolean.TRUE.equals(filter != null ? filter.get(TikConstants.TikApiOptionClientRelevant) : null)
                || startsAt > weekAgo || game.getUpdatedAt() > weekAgo;
    }

    private static int startsAt(IGame game) {
        return game.getMetaInfo() != null ? game.getMetaInfo().getStartsAt() : 0;
    }

    private ReporterMetaInfos emptyMetaInfos() {
        ReporterMetaInfos infos = (ReporterMetaInfos) JNIObjectFactory.instance().createReporterMetaInfos();
        Editor editor = new Editor();
        editor.set_id(userId);
        infos.setEditor(editor);
        return infos;
    }

    /**
     * A null game always means a validation error with code 422 and the given message. Nothing is
     * sent without a listener or when the task was canceled before the main looper ran it.
     */
    private void deliverGame(final Task task, final GameListener listener, Game game, String message) {
        if (listener == null) {
            return;
        }
        final Game copy = game != null ? ModelJson.copy(game) : null;
        final Error error = game == null ? new Error(TikConstants.TikErrorDomainValidation, 422, message) : null;
        main(() -> {
            if (!task.canceled) {
                if (copy != null) {
                    listener.onGameLoad(copy);
                } else {
                    listener.onError(error);
                }
            }
        });
    }

    /**
     * Uses the body's ApiError message when it parses as one; otherwise, e.g. for a plain-text
     * 500, the message stays Sync failed with status 500.
     */
    private static Error error(int status, String body) {
        String message = "Sync failed with status " + status;
        try {
            message = ((ApiError) ModelJson.read(body)).getMessage();
        } catch (RuntimeException e) {
            // not an ApiError: keep the status
        }
        return new Error(TikConstants.TikErrorDomainDefault, status, message);
    }

    private Task task() {
        // Pre-increment makes the first id 1.
        return new Task(++taskCount);
    }

    private void cancelTimer() {
        if (timer != null) {
            // false lets a round already running finish; only a waiting timer is dropped.
            timer.cancel(false);
            timer = null;
        }
    }

    private static void main(final Runnable r) {
        // Wraps r in a NativeCallbackHandler and finishes it at once, ignoring the callback's
        // arguments; every listener and observer call goes through here.
        new NativeCallbackHandler((infos, data, headers, status) -> r.run()).finish(null, true);
    }

    private static boolean ok(int status) {
        return status >= 200 && status < 300;
    }

    private static boolean offline(int status) {
        // 5xx, 0 and 600 all count as offline and keep changes queued; e.g. 404 is not offline, so
        // push drops its changes.
        return status == 600 || status == 0 || status >= 500;
    }

    private static int now() {
        // Seconds since the epoch as an int, the unit of createdAt, startsAt and the error times.
        return (int) (System.currentTimeMillis() / 1000);
    }

    private static String encode(String s) {
        try {
            // A null string throws NullPointerException here.
            return URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
