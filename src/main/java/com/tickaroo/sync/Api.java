package com.tickaroo.sync;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.tickaroo.sync.modification.IBasicModification;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Process-wide bridge to the native sync library; it forwards logging, tracking, errors and HTTP
 * to the ApiDelegate, and falls back to Logcat when no delegate is set.
 */
public class Api implements NativeLogger, MediaUploadDelegate, IApi, GenericMediaUploadListener {
    private static Api _instance;
    private ApiDelegate delegate;
    private Context appContext;
    private MediaUploader mediaUploader;
    private GenericMediaUploadListener genericMediaUploadListener;

    static {
        System.loadLibrary("tik_client_java");
    }

    public static void initialize(Context ctx, Map<String, Object> config, ApiDelegate delegate) {
        initialize(ctx, config, delegate, null);
    }

    /**
     * Only the first call has any effect; later calls are logged and ignored, so a different
     * config or delegate passed later never takes effect.
     */
    public static void initialize(Context ctx, Map<String, Object> config, ApiDelegate delegate, Looper mainLooper) {
        if (_instance == null) {
            // The main looper is set before the Api is built, because construction already calls
            // into native code.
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
     * Returns null until initialize has run once.
     */
    public static Api instance() {
        return _instance;
    }

    /**
     * Mutates the caller's config map: root_dir and asset_dir are overwritten with the app files
     * directory, and server_url gets a localhost default only when absent.
     */
    private Api(Context ctx, Map<String, Object> config, ApiDelegate delegate) {
        appContext = ctx;
        this.delegate = delegate;
        if (delegate == null) {
            Log.e("Error", "Delegate missing");
        }
        config.put("root_dir", ctx.getFilesDir().toString());
        config.put("asset_dir", ctx.getFilesDir().toString());
        if (config.get("server_url") == null) {
            config.put("server_url", "http://localhost:3000");
        }
        // Constructing a NativeException at startup touches that class before native initialize
        // runs; its toString is only logged.
        NativeException e = new NativeException("test", null);
        if (delegate != null) {
            delegate.log(Log.INFO, "Debug", "getting NativeException on startup: " + e.toString());
            delegate.log(Log.INFO, "Debug", "will call native initialize");
        } else {
            Log.d("Debug", "getting NativeException on startup: " + e.toString());
            Log.d("Debug", "will call native initialize");
        }
        // Native initialize receives this instance and the object factory; the config must be
        // complete by this point.
        initialize(config, this, JNIObjectFactory.instance());
    }

    /**
     * Not meant to be used; it only logs.
     */
    private Api() {
        Log.e("Error", "Wrong Constructor");
    }

    public native void startUp();

    public native void resumeSync();

    public native void pauseSync();

    public native void forceSync(String tag);

    private native void initialize(Map<String, Object> config, Api api, JNIObjectFactory factory);

    public native void setLogScopes(List<String> logScopes);

    @Override
    public native void removeAllObservers();

    @Override
    public native void addObserver(NotificationListener observer, String name, String sender);

    public native INativeObject deserializeJSON(String json);

    public native String serializeJSON(INativeObject object);

    public native void setUser(String authToken, boolean byResetExistingDatabase, CompletionListener completionListener);

    /**
     * Same as the three-argument form with no completion listener.
     */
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
        // The cast is unchecked; targetClass is ignored, so a mismatched type fails only where the
        // result is used.
        return (T) deserializeJSON(json);
    }

    @Override
    public native void postNotification(String name, String sender, INativeObject userInfo);

    @Override
    public native void removeObserver(NotificationListener observer, String name, String sender);

    @Override
    public native ITask getGame(String gameID, GameListener listener);

    public native void getGameJSON(String gameID, JsonListener listener);

    public native void insertModificationsJSON(String changeSetJSON, JsonListener listener);

    @Override
    public native ITask insertModifications(String gameID, List<IBasicModification> changeSet, GameListener listener);

    @Override
    public native ITask getGames(Map<String, Object> filter, GamesListener listener);

    public native void getGamesJSON(Map<String, Object> filter, JsonListener listener);

    @Override
    public native ITask getBatches(BatchesListener listener);

    @Override
    public native ITask getReporterMetaInfos(ReporterMetaInfoListener listener);

    public native void getReporterMetaInfoJSON(JsonListener listener);

    public native String currentUser();

    @Override
    public native String currentSyncState();

    public native String currentDBFile();

    public native void getNetworkStateJSON(JsonListener listener);

    public native void nativeCrash();

    @Override
    public native void mediaUplaoderDidFinishSetup();

    @Override
    public native IMediaUploadState getMediaUploadState(String filePath);

    @Override
    public native void cancelPreuploadMedia(String filePath);

    @Override
    public native void mediaUploaderDidFinish(String filePath, String s3URL);

    @Override
    public native void mediaUploaderDidFail(String filePath, String s3URL);

    @Override
    public native void mediaUploaderStateDidChange(String filePath, MediaUploadState state);

    @Override
    public native void mediaUploaderDidFailFatal(String filePath, String s3URL);

    @Override
    public native void preuploadMedia(String arg1, String arg2, String arg3, String arg4);

    @Override
    public native void preuploadGenericMedia(String arg1, String arg2, String arg3, String arg4);

    //for testing
    public native NativeObject nativeTest(NativeObject nativeObj);

    @Override
    public void setGenericMediaUploadListener(GenericMediaUploadListener genericListener) {
        this.genericMediaUploadListener = genericListener;
    }

    /**
     * Every media method below dereferences mediaUploader, so they throw until this has run.
     */
    protected void setupMediaUploader(String bucketName, String cognitoPoolID) {
        mediaUploader = new MediaUploader(appContext, bucketName, cognitoPoolID, this);
    }

    protected void uploadMedia(String filePath, String s3URL) {
        mediaUploader.uploadMedia(filePath, s3URL);
    }

    protected void removeTmpFile(String filePath) {
        mediaUploader.removeTmpFile(filePath);
    }

    protected MediaUploadState requestMediaUploadState(String imageURL) {
        return mediaUploader.getMediaUploadState(imageURL);
    }

    protected void cancelUpload(String filePath) {
        mediaUploader.cancelUpload(filePath);
    }

    public MediaUploader getMediaUploader() {
        return mediaUploader;
    }

    /**
     * Upload results are dropped silently when no generic listener is set.
     */
    @Override
    public void onMediaUploadFinished(String filePath, String awsImageURL, String s3URL) {
        if (genericMediaUploadListener != null) {
            genericMediaUploadListener.onMediaUploadFinished(filePath, awsImageURL, s3URL);
        }
    }

    @Override
    public void onMediaUploadFailed(String filePath, String s3URL) {
        if (genericMediaUploadListener != null) {
            genericMediaUploadListener.onMediaUploadFailed(filePath, s3URL);
        }
    }


    /**
     * These provide methods only wrap a native pointer or values into Java objects.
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
        return new Timer(time, callback);
    }

    /**
     * Without a delegate the request is only logged and the handler is never called back.
     */
    public void getData(String s, Map<String, String> headers, NativeCallbackHandler handler) {
        if (delegate != null) {
            delegate.getData(s, headers, new HTTPResponsHandler(handler));
        } else {
            Log.e("Error", "ApiDelegate missing");
        }
    }

    public void postData(String s, Map<String, String> headers, byte[] body, NativeCallbackHandler handler) {
        if (delegate != null) {
            delegate.postData(s, headers, body, new HTTPResponsHandler(handler));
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
            Log.e("NativeException.BTrace", Arrays.toString(exception.getCxxStackTrace()));
        }
    }

    /**
     * The Java throwable is wrapped as a NativeException so the delegate sees a single exception
     * type.
     */
    public void trackJavaException(Throwable exception) {
        if (delegate != null) {
            delegate.trackException(new NativeException(exception.getMessage(), null, exception));
        } else {
            Log.e("NativeException", exception.getMessage());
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
        // The file name is prepended to the message, separated by a space.
        log(logLevel, tag, file + " " + msg);
    }

    @Override
    public void track(String category, String name, String label, double time) {
        trackTiming(category, name, label, time);
    }
}
