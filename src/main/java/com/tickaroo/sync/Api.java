/*
 * Serves as the single process-wide entry point to sync: a static initialize builds one Api, whose
 * constructor completes the config and creates a SyncEngine and a MediaUploader, and instance()
 * hands it out afterwards. Calls for games, batches, users, observers and uploads forward to the
 * engine, and the JSON variants wrap the typed listeners so results come back serialized by
 * ModelJson. The engine and uploader are given this object, and its callback methods route HTTP,
 * errors, exceptions, timing and log lines to the ApiDelegate or, with no delegate, to Logcat.
 * Results of generic uploads go to an optional listener that can be set at any time.
 */
package com.tickaroo.sync;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.tickaroo.sync.modification.IBasicModification;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Process-wide sync API; the engine (SyncEngine, in place of the former native library) does the
 * work, and this class forwards its logging, tracking, errors and HTTP to the ApiDelegate, falling
 * back to Logcat when no delegate is set.
 */
public class Api implements NativeLogger, MediaUploadDelegate, IApi, GenericMediaUploadListener {
    /**
     * Set by the first initialize call and not replaced afterwards; null until then.
     */
    private static Api _instance;
    /**
     * May be null; each method that uses it checks for null first.
     */
    private ApiDelegate delegate;
    private Context appContext;
    /**
     * Created in initialize after the engine; the protected upload helpers use it.
     */
    private MediaUploader mediaUploader;
    /**
     * Optional; generic upload results are dropped while it is null.
     */
    private GenericMediaUploadListener genericMediaUploadListener;
    private SyncEngine engine;
    private List<String> logScopes;

    /**
     * Same as the four-argument form with a null main looper.
     */
    public static void initialize(Context ctx, Map<String, Object> config, ApiDelegate delegate) {
        initialize(ctx, config, delegate, null);
    }

    public static void initialize(Context ctx, Map<String, Object> config, ApiDelegate delegate, Looper mainLooper) {
        // Only the first call builds the instance; later calls keep it and ignore their context,
        // config and delegate, only logging a note through the new delegate or Logcat.
        if (_instance == null) {
            // The main looper is set before the Api is built, because construction already starts
            // the engine.
            NativeCallbackHandler.setMainLooper(mainLooper);
            _instance = new Api(ctx, config, delegate);
        } else {
            if (delegate != null) {
                delegate.log(Log.INFO, "Error", "Api already initialized. Repeated calls will be ignored.");
            } else {
                Log.d("Error", "Api already initialized. Repeated calls will be ignored.");
            }
        }
    }

    /**
     * Returns null until initialize has run.
     */
    public static Api instance() {
        return _instance;
    }

    /**
     * ctx and config must be non-null and config must accept put, since the constructor writes
     * root_dir and asset_dir into it.
     */
    private Api(Context ctx, Map<String, Object> config, ApiDelegate delegate) {
        appContext = ctx;
        this.delegate = delegate;
        if (delegate == null) {
            Log.e("Error", "Delegate missing");
        }
        // Both directories are overwritten with the app's internal files dir, whatever the caller
        // put there.
        config.put("root_dir", ctx.getFilesDir().toString());
        config.put("asset_dir", ctx.getFilesDir().toString());
        // A key that is absent or mapped to null gets the local default; any other value is kept.
        if (config.get("server_url") == null) {
            config.put("server_url", "http://localhost:3000");
        }
        // Constructing a NativeException at startup touches that class before the engine starts;
        // its toString is only logged.
        NativeException e = new NativeException("test", null);
        if (delegate != null) {
            delegate.log(Log.INFO, "Debug", "getting NativeException on startup: " + e.toString());
            delegate.log(Log.INFO, "Debug", "will initialize the engine");
        } else {
            Log.d("Debug", "getting NativeException on startup: " + e.toString());
            Log.d("Debug", "will initialize the engine");
        }
        // The engine receives this instance and the object factory; the config must be complete
        // by this point.
        initialize(config, this, JNIObjectFactory.instance());
    }

    private Api() {
        Log.e("Error", "Wrong Constructor");
    }

    /**
     * startUp, resumeSync and forceSync all make the same engine.resume(true) call.
     */
    public void startUp() {
        engine.resume(true);
    }

    public void resumeSync() {
        engine.resume(true);
    }

    public void pauseSync() {
        engine.pause();
    }

    public void forceSync(String tag) {
        engine.resume(true);
    }

    /**
     * Starts the engine and the media uploader, whose uploads go to the media path of server_url.
     */
    private void initialize(Map<String, Object> config, Api api, JNIObjectFactory factory) {
        // The engine must exist before the endpoint is read from it, and the static endpoint is
        // set before the uploader is built.
        engine = new SyncEngine(api, config);
        MediaUploader.endpoint = engine.serverUrl();
        setupMediaUploader("upload", null);
    }

    public void setLogScopes(List<String> logScopes) {
        this.logScopes = logScopes;
    }

    @Override
    public void removeAllObservers() {
        engine.removeAllObservers();
    }

    @Override
    public void addObserver(NotificationListener observer, String name, String sender) {
        engine.addObserver(observer, name, sender);
    }

    /**
     * Throws IllegalArgumentException for text that is no write model.
     */
    public INativeObject deserializeJSON(String json) {
        return ModelJson.read(json);
    }

    public String serializeJSON(INativeObject object) {
        return ModelJson.write(object);
    }

    /**
     * authToken is the user's id; each user has a store of their own under root_dir, which
     * byResetExistingDatabase empties first.
     */
    public void setUser(String authToken, boolean byResetExistingDatabase, CompletionListener completionListener) {
        // The listener may be null, as the two-argument form passes.
        engine.setUser(authToken, byResetExistingDatabase, completionListener);
    }

    public void setUser(String authToken, boolean byResetExistingDatabase) {
        setUser(authToken, byResetExistingDatabase, null);
    }

    @Override
    public String serializeObject(IWriteModel object) {
        return serializeJSON(object);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends IWriteModel> T deserializeObject(String json, Class<T> targetClass) {
        return (T) deserializeJSON(json);
    }

    @Override
    public void postNotification(String name, String sender, INativeObject userInfo) {
        engine.post(name, sender, userInfo);
    }

    @Override
    public void removeObserver(NotificationListener observer, String name, String sender) {
        engine.removeObserver(observer, name, sender);
    }

    @Override
    public ITask getGame(String gameID, GameListener listener) {
        return engine.getGame(gameID, listener);
    }

    public void getGameJSON(String gameID, final JsonListener listener) {
        getGame(gameID, jsonGameListener(listener));
    }

    /**
     * The JSON is a Collection whose _id is the game's local id and whose items are the
     * modifications; the updated game comes back as JSON.
     */
    public void insertModificationsJSON(String changeSetJSON, JsonListener listener) {
        // Throws ClassCastException when the JSON decodes to something other than a collection, or
        // when an item is not a modification; item order is kept.
        ICollection changes = (ICollection) deserializeJSON(changeSetJSON);
        List<IBasicModification> modifications = new ArrayList<>();
        for (IWriteModel item : changes.getItems()) {
            modifications.add((IBasicModification) item);
        }
        insertModifications(changes.get_id(), modifications, jsonGameListener(listener));
    }

    @Override
    public ITask insertModifications(String gameID, List<IBasicModification> changeSet, GameListener listener) {
        return engine.insertModifications(gameID, changeSet, listener);
    }

    @Override
    public ITask getGames(Map<String, Object> filter, GamesListener listener) {
        return engine.getGames(filter, listener);
    }

    /**
     * The games come as the items of a Collection.
     */
    public void getGamesJSON(Map<String, Object> filter, final JsonListener listener) {
        getGames(filter, new GamesListener() {
            @Override
            public void onGamesLoad(List<IGame> loadedGames, boolean hasMore) {
                // An empty result still yields a collection, with an empty items array.
                Collection games = new Collection();
                games.setItems(loadedGames.toArray(new IWriteModel[0]));
                listener.onJSONLoad(serializeJSON(games));
            }

            @Override
            public void onError(Error error) {
                listener.onError(error);
            }
        });
    }

    @Override
    public ITask getBatches(BatchesListener listener) {
        return engine.getBatches(listener);
    }

    @Override
    public ITask getReporterMetaInfos(ReporterMetaInfoListener listener) {
        return engine.getReporterMetaInfos(listener);
    }

    public void getReporterMetaInfoJSON(final JsonListener listener) {
        getReporterMetaInfos(new ReporterMetaInfoListener() {
            @Override
            public void onReporterMetaInfoLoad(IReporterMetaInfos infos) {
                listener.onJSONLoad(serializeJSON(infos));
            }

            @Override
            public void onError(Error e) {
                listener.onError(e);
            }
        });
    }

    public String currentUser() {
        return engine.currentUser();
    }

    @Override
    public String currentSyncState() {
        return engine.currentSyncState();
    }

    public String currentDBFile() {
        return engine.currentDBFile();
    }

    public void getNetworkStateJSON(JsonListener listener) {
        // Answers synchronously on the calling thread and never calls onError.
        listener.onJSONLoad(serializeJSON(engine.networkState()));
    }

    /**
     * Crashes on purpose, to try out crash reporting.
     */
    public void nativeCrash() {
        // The method has no throws clause, so NativeException is unchecked and propagates up the
        // caller's stack.
        throw new NativeException("nativeCrash", null);
    }

    @Override
    public void mediaUplaoderDidFinishSetup() {
        log(TikConstants.TikLogLevelDebug, "MediaUploader", "setup finished");
    }

    @Override
    public IMediaUploadState getMediaUploadState(String mediaId) {
        return engine.uploadState(mediaId);
    }

    @Override
    public void cancelPreuploadMedia(String mediaId) {
        engine.cancelUpload(mediaId);
    }

    @Override
    public void mediaUploaderDidFinish(String mediaId, String uploadKey) {
        engine.uploadFinished(mediaId, uploadKey);
    }

    @Override
    public void mediaUploaderDidFail(String mediaId, String message) {
        // The two failure callbacks differ in the state constant they pass: Failed here, Fatal
        // from mediaUploaderDidFailFatal.
        engine.uploadFailed(mediaId, TikConstants.TikModelMediaUploadStateFailed);
    }

    @Override
    public void mediaUploaderStateDidChange(String mediaId, MediaUploadState state) {
        engine.uploadStateChanged(mediaId, state, null);
    }

    @Override
    public void mediaUploaderDidFailFatal(String mediaId, String message) {
        engine.uploadFailed(mediaId, TikConstants.TikModelMediaUploadStateFatal);
    }

    /**
     * Uploads the asset (a content: URI) of a game's media: (game id, media id, asset, subtype).
     */
    @Override
    public void preuploadMedia(String gameId, String mediaId, String asset, String subtype) {
        engine.preupload(gameId, mediaId, asset, false);
    }

    /**
     * Uploads a media of some other context (comments): the generic listener hears the result.
     */
    @Override
    public void preuploadGenericMedia(String contextId, String mediaId, String asset, String subtype) {
        // The true flag is what separates this from preuploadMedia; the engine gets the context id
        // where it would get a game id.
        engine.preupload(contextId, mediaId, asset, true);
    }

    //for testing: the object after a trip through the JSON codec
    public NativeObject nativeTest(NativeObject nativeObj) {
        return ModelJson.copy(nativeObj);
    }

    /**
     * Adapts a JsonListener to the typed GameListener: a loaded game is serialized before delivery
     * and errors pass through unchanged; shared by getGameJSON and insertModificationsJSON.
     */
    private GameListener jsonGameListener(final JsonListener listener) {
        return new GameListener() {
            @Override
            public void onGameLoad(IGame loadedGame) {
                listener.onJSONLoad(serializeJSON(loadedGame));
            }

            @Override
            public void onError(Error error) {
                listener.onError(error);
            }
        };
    }

    @Override
    public void setGenericMediaUploadListener(GenericMediaUploadListener genericListener) {
        this.genericMediaUploadListener = genericListener;
    }

    /**
     * Replaces any previous uploader; initialize calls it with the "upload" bucket and a null pool
     * id.
     */
    protected void setupMediaUploader(String bucketName, String cognitoPoolID) {
        mediaUploader = new MediaUploader(appContext, bucketName, cognitoPoolID, this);
    }

    /**
     * These protected helpers delegate to mediaUploader and need setupMediaUploader to have run,
     * which the constructor does.
     */
    protected void uploadMedia(String mediaId, String asset) {
        mediaUploader.uploadMedia(mediaId, asset);
    }

    protected void removeTmpFile(String mediaId) {
        mediaUploader.removeTmpFile(mediaId);
    }

    protected MediaUploadState requestMediaUploadState(String mediaId) {
        return mediaUploader.getMediaUploadState(mediaId);
    }

    protected void cancelUpload(String mediaId) {
        mediaUploader.cancelUpload(mediaId);
    }

    public MediaUploader getMediaUploader() {
        return mediaUploader;
    }

    @Override
    public void onMediaUploadFinished(String localId, String mediaId, String url) {
        // With no generic listener set, the result is dropped.
        if (genericMediaUploadListener != null) {
            genericMediaUploadListener.onMediaUploadFinished(localId, mediaId, url);
        }
    }

    @Override
    public void onMediaUploadFailed(String localId, String mediaId) {
        if (genericMediaUploadListener != null) {
            genericMediaUploadListener.onMediaUploadFailed(localId, mediaId);
        }
    }


    /**
     * Protected factories, so a subclass can substitute its own handler, task or error objects.
     */
    protected NativeCallbackHandler provideNativeHandler(long nativePointer) {
        return new NativeCallbackHandler(nativePointer);
    }

    protected Task provideTask(long nativePointer) {
        return new Task(nativePointer);
    }

    protected Error provideError(String domain, int status, String body) {
        return new Error(domain, status, body);
    }

    @Override
    public ITimer createTimer(double time, CompletionListener callback) {
        // Returns a new timer on each call.
        return new Timer(time, callback);
    }

    public void getData(String url, Map<String, String> headers, NativeCallbackHandler handler) {
        // Without a delegate the request is only logged, and the handler is never invoked, so the
        // caller gets no response.
        if (delegate != null) {
            // The raw handler is wrapped in an HTTPResponsHandler, the type the delegate's
            // interface takes.
            delegate.getData(url, headers, new HTTPResponsHandler(handler));
        } else {
            Log.e("Error", "ApiDelegate missing");
        }
    }

    public void postData(String url, Map<String, String> headers, byte[] body, NativeCallbackHandler handler) {
        if (delegate != null) {
            delegate.postData(url, headers, body, new HTTPResponsHandler(handler));
        } else {
            Log.e("Error", "ApiDelegate missing");
        }
    }

    public void onError(Error error) {
        if (delegate != null) {
            delegate.onError(error);
        } else {
            Log.e("ERROR", error.message());
            Log.e("Error", "ApiDelegate missing");
        }
    }

    public void trackException(NativeException exception) {
        if (delegate != null) {
            delegate.trackException(exception);
        } else {
            Log.e("NativeException", exception.getMessage());
            // The stack trace array is printed with Arrays.toString, so two frames a and b log as
            // "[a, b]".
            Log.e("NativeException.BTrace", Arrays.toString(exception.getCxxStackTrace()));
        }
    }

    public void trackJavaException(Throwable exception) {
        if (delegate != null) {
            // Wraps the Throwable as the cause of a NativeException so the delegate sees one
            // exception type.
            delegate.trackException(new NativeException(exception.getMessage(), null, exception));
        } else {
            // String.valueOf turns a null message into the text "null" before logging.
            Log.e("NativeException", String.valueOf(exception.getMessage()));
        }
    }

    public void trackTiming(String category, String name, String label, double time) {
        if (delegate != null) {
            delegate.trackTiming(category, name, label, time);
        } else {
            Log.i("trackTiming", "category: " + category + " name:" + name + " label:" + label + " time:" + time);
        }
    }

    @Override
    public void log(int logLevel, String tag, String msg) {
        // With a delegate every level is passed on as is; without one, only levels 1 to 4 reach
        // Logcat and any other value matches no case and is dropped.
        if (delegate != null) {
            delegate.log(logLevel, tag, msg);
        } else {
            // native log levels: 1 error, 2 warning, 3 info, 4 debug
            switch (logLevel) {
                case 4:
                    Log.d(tag, msg);
                    break;
                case 3:
                    Log.i(tag, msg);
                    break;
                case 2:
                    Log.w(tag, msg);
                    break;
                case 1:
                    Log.e(tag, msg);
                    break;
            }
        }
    }

    @Override
    public void log(int logLevel, String tag, String file, String msg) {
        // Folds the file into the message with a space: file "f" and msg "m" log as "f m".
        log(logLevel, tag, file + " " + msg);
    }

    @Override
    public void track(String category, String name, String label, double time) {
        // Tracking goes through trackTiming, so the same delegate-or-Logcat choice applies.
        trackTiming(category, name, label, time);
    }
}
