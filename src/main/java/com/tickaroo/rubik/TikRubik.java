/*
 * Sets up a process-wide singleton that wires a native sync API layer to Android services: OkHttp
 * networking, the signed-in user, shared preferences, vibration and Timber logging. init fills
 * default settings, then builds a locale and an IRubikEnvironment whose request methods resolve
 * URLs against the configured server, run calls asynchronously and deliver results on the main
 * thread. The constructor picks a sportstype manager from the config map, removes the keys meant
 * only for this class and starts Api with a delegate that performs the raw HTTP calls for the
 * native layer. It then listens for login events on EventBus. The static config map is shared by
 * initWithConfig, init, the constructor and every later request; init must run exactly once before
 * getSingleton is used.
 */
package com.tickaroo.rubik;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.NetworkOnMainThreadException;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.webkit.CookieManager;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.tickaroo.apimodel.ObjectFactory;
import com.tickaroo.common.config.Tickaroo;
import com.tickaroo.common.http.auth.TikUserManager;
import com.tickaroo.common.http.auth.TikUserManagerProvider;
import com.tickaroo.common.http.client.TikClient;
import com.tickaroo.common.http.client.TikModelOperationsConverterFactory;
import com.tickaroo.common.http.event.TikLoginFinished;
import com.tickaroo.common.http.event.TikUserSet;
import com.tickaroo.rubik.i18n.DefaultRubikLocale;
import com.tickaroo.rubik.i18n.IRubikDateTimeFormatter;
import com.tickaroo.rubik.i18n.IRubikLocale;
import com.tickaroo.rubik.model.TikRubikCancellable;
import com.tickaroo.rubik.model.TikRubikResponse;
import com.tickaroo.rubik.model.TikRubikServerType;
import com.tickaroo.rubik.model.TikRubikUIFactoryType;
import com.tickaroo.rubik.model.TikWriteResponse;
import com.tickaroo.rubik.ui.UiFactory;
import com.tickaroo.rubik.util.Cancellable;
import com.tickaroo.rubik.util.HttpRequestMethod;
import com.tickaroo.rubik.util.HttpResponseCallback;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.IModelOperations;
import com.tickaroo.sharedmodel.IObjectFactory;
import com.tickaroo.sync.Api;
import com.tickaroo.sync.ApiDelegate;
import com.tickaroo.sync.HTTPResponsHandler;
import com.tickaroo.sync.IApi;
import com.tickaroo.sync.INativeObject;
import com.tickaroo.sync.IWriteModel;
import com.tickaroo.sync.JNIObjectFactory;
import com.tickaroo.sync.NativeException;
import com.tickaroo.sync.NativeObject;
import com.tickaroo.tiklib.date.TikDateUtils;
import com.tickaroo.tiklib.string.TikStringUtils;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * Entry point that holds the singleton's collaborators. The environment, Api and sportstype
 * manager are fixed by init, while the push manager, GDPR manager and callback can be replaced at
 * any time.
 */
@Keep
public class TikRubik {

    /**
     * Content type for write request bodies, for the EmptyOutput body and for postData uploads,
     * and the prefix used when checking JSON responses.
     */
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

    // constants for config map
    public static final String FACTORY_TYPE = "factory_type";
    /**
     * Config key whose value must be a String array; a non-empty array overrides the sportstype
     * manager chosen from the factory type.
     */
    public static final String SPORTSTYPES = "sportstypes";
    /**
     * Config key whose value must be a TikRubikServerType; when it is absent the constructor uses
     * LIVE.
     */
    public static final String SERVER_TYPE = "server_type";
    /**
     * Name of the private SharedPreferences file behind persistPreference and retrievePreference.
     */
    public static final String KEY_PERSISTENT_PREFERENCES = "RUBIK_PERSIST";

    /**
     * The initialized Api singleton that initApi returns.
     */
    private Api api;
    /**
     * Read through INSTANCE by the environment on every call, so a push manager set after init is
     * still seen.
     */
    private IPushManager pushManager;
    private IGDPRManager gdprManager;
    private IRubikEnvironment rubikEnvironment;
    private RubikFactory rubikFactory;
    private UiFactory uiFactory;
    private IRubikSportstypeManager sportstypeManager;
    /**
     * Receives exceptions, timings and errors reported by the Api delegate; while it is null those
     * reports are dropped.
     */
    private ITikRubikCallback callback;
    /**
     * Kept after construction; it selects production or staging sportstype managers.
     */
    private TikRubikServerType serverType;

    // map with further configuration options
    private static Map<String, Object> config;

    public IRubikEnvironment getRubikEnvironment() {
        return rubikEnvironment;
    }

    @NonNull
    public RubikFactory getRubikFactory() {
        return rubikFactory;
    }

    public UiFactory getUiFactory() {
        return uiFactory;
    }

    public Api getApi() {
        return api;
    }

    public IRubikSportstypeManager getSportstypeManager() {
        return sportstypeManager;
    }

    public void setCallback(ITikRubikCallback callback) {
        this.callback = callback;
    }

    /**
     * Throws NullPointerException with this message until init has completed.
     */
    public static TikRubik getSingleton() {
        return Objects.requireNonNull(INSTANCE, "TikRubik not initialized. You have to call TikRubik.init(context) first.");
    }

    public void setPushManager(@NonNull IPushManager pushManager) {
        this.pushManager = pushManager;
    }

    public void setGDPRManager(@NonNull IGDPRManager gdprManager) {
        this.gdprManager = gdprManager;
    }
    /**
     * Returns null until setGDPRManager has been called.
     */
    public IGDPRManager getGDPRManager() {
        return gdprManager;
    }

    /**
     * static constructor for initializing TikRubik
     * @param context Context, its application context is used
     * @param config Map with further configuration options
     * @return singleton instance
     */
    public static TikRubik initWithConfig(Context context, Map<String, Object> config) {
        // Because this map is stored first, init skips its defaults. The constructor later removes
        // keys from this same map and adds "sportstype", so the caller's map is changed.
        TikRubik.config = config;
        // The environment's anonymous classes capture this context for preferences, vibration, the
        // main looper and HTTP clients.
        return init(context.getApplicationContext());
    }

    /**
     * static constructor for initializing TikRubik
     * @param context Context
     * @return singleton instance
     */
    public static TikRubik init(final Context context) {
        // Only the first call builds the instance; any later call throws IllegalArgumentException.
        if (INSTANCE == null) {
            // Defaults when no map was supplied: server_url is the configured endpoint and the
            // factory type is TICKAROO. These string keys match the constants above.
            if (config == null) {
                config = new HashMap<>();
                config.put("server_url", Tickaroo.getHttpConfig().getEndpointUrl());
                config.put("factory_type", TikRubikUIFactoryType.TICKAROO);
            }

            // One factory instance, returned by getApiFactory and used by getModelOperations.
            ObjectFactory apiObjectFactory = new com.tickaroo.apimodel.android.ObjectFactory();
            // formatDateTime takes seconds. Multiplying by 1000L keeps the product in long range:
            // 1700000000 * 1000 is far above the int maximum of 2147483647.
            IRubikLocale locale = new DefaultRubikLocale(Tickaroo.getHttpConfig().getApiLocaleString()) {
                @Override
                public String formatDateTime(int unixTimestamp, IRubikDateTimeFormatter.DateTimeFormat format) {
                    return TikDateUtils.getTimeForStyle(context, new Date(System.currentTimeMillis()), new Date(unixTimestamp * 1000L), convertToDateStyle(format));
                }
            };

            // Environment passed to the constructor and to UiFactory. It answers user, URL, model
            // and request questions from the current HTTP configuration and user manager.
            IRubikEnvironment rubikEnvironment = new IRubikEnvironment() {
                @Override
                public String getUserId() {
                    // Returns null when there is no user manager or the user is not authenticated;
                    // getAccessToken follows the same rule.
                    final TikUserManager userManager = TikUserManagerProvider.getSingleton(context);
                    if (userManager != null && userManager.isUserAuthenticated()) {
                        return userManager.getUser().getId();
                    }

                    return null;
                }

                @Override
                public String getBaseUrl() {
                    return Tickaroo.getHttpConfig().getEndpointUrl();
                }

                @Override
                public String getAccessToken() {
                    final TikUserManager userManager = TikUserManagerProvider.getSingleton(context);
                    if (userManager != null && userManager.isUserAuthenticated()) {
                        return userManager.getUser().getAccessToken();
                    }
                    return null;
                }

                @Override
                public IModelOperations getModelOperations() {
                    // Builds model operations from the shared apiObjectFactory on every call.
                    return TikModelOperationsConverterFactory.INSTANCE.getModelOperations((IObjectFactory) getApiFactory());
                }

                @Override
                public String getAppId() {
                    return Tickaroo.getHttpConfig().getClientId();
                }

                @Override
                public ObjectFactory getApiFactory() {
                    return apiObjectFactory;
                }

                @Override
                public com.tickaroo.sync.IObjectFactory getWriteFactory() {
                    return JNIObjectFactory.instance();
                }

                @Override
                public Class<? extends INativeObject> typeOf(INativeObject nativeObject) {
                    // A non-null object must be a NativeObject; its tikNativeInterface decides the
                    // type. A null object maps to NativeObject.class.
                    if(nativeObject != null) {
                        return ((NativeObject) nativeObject).tikNativeInterface();
                    }
                    return NativeObject.class;
                }

                @Override
                public Cancellable makeWriteApiRequest(HttpRequestMethod method, String url, IWriteModel payload, HttpResponseCallback<IWriteModel> httpResponseCallback) {
                    return getCancellableWrite(url, method, payload, httpResponseCallback);
                }

                @Override
                public Cancellable makeApiRequest(final HttpRequestMethod method, final String url, final IWriteModel payload, final HttpResponseCallback callback) {
                    return getCancellable(url, method, payload, callback);
                }

                // Reads "server_url" from the static map on every request and falls back to
                // getBaseUrl when it is empty. With server S: "/a" becomes S + "/a", "a" becomes S
                // + "/a", and anything starting with "http", including "https", is used unchanged.
                private Request getRequest(String url, HttpRequestMethod method, IWriteModel payload) {
                    String finalUrl;

                    String customServerUrl = (String) config.get("server_url");
                    if (TikStringUtils.isEmpty(customServerUrl)) {
                        customServerUrl = getBaseUrl();
                    }

                    if (url.startsWith("/")) {
                        finalUrl = customServerUrl + url;
                    } else if (!url.startsWith("http")) {
                        finalUrl = customServerUrl + "/" + url;
                    } else {
                        finalUrl = url;
                    }

                    Request.Builder requestBuilder;
                    // Only POST and PUT get a request body; any other method builds a request
                    // without one.
                    if (method.name().equals("POST") || method.name().equals("PUT")) {
                        if(payload != null) {
                            // The payload is turned into JSON by the native Api's serializer.
                            RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, ((Api) getGameManager()).serializeJSON(payload));
                            requestBuilder = new Request.Builder().url(finalUrl).method(method.name(), requestBody);
                        } else {
                            // A body is still attached without a payload, because OkHttp rejects
                            // POST and PUT requests that have no body.
                            RequestBody requestBody = EmptyOutput.INSTANCE;
                            requestBuilder = new Request.Builder().url(finalUrl).method(method.name(), requestBody);
                        }

                    } else {
                        requestBuilder = new Request.Builder().url(finalUrl);
                    }
                    return requestBuilder.build();
                }

                // Enqueues on the default client and returns at once. Every outcome reaches the
                // callback exactly once, posted to the main thread.
                private Cancellable getCancellable(String url, HttpRequestMethod method, IWriteModel payload, final HttpResponseCallback callback) {
                    Request request = getRequest(url, method, payload);
                    OkHttpClient httpClient = TikClient.getDefaultInstance(context);
                    Call call = httpClient.newCall(request);
                    call.enqueue(new okhttp3.Callback() {
                        // A Handler on the main looper, created for each call, so callbacks run on
                        // the UI thread and not on OkHttp's worker thread.
                        android.os.Handler mainHandler = new android.os.Handler(context.getMainLooper());
                        @Override
                        public void onFailure(@NonNull Call call, @NonNull final IOException e) {
                            // A transport failure, such as no connection or a cancelled call, is
                            // reported as status 0 with a null model.
                            mainHandler.post(() -> {
                                e.printStackTrace();
                                callback.onRequestComplete(new TikRubikResponse<>(0, null));
                            });

                        }

                        @Override
                        public void onResponse(@NonNull Call call, @NonNull final Response response) throws IOException {
                            //map 901/903/904 error codes to 401/403/404
                            final ResponseBody responseBody = response.body();
                            try {
                                // Example: 903 becomes 403, while 200 or 500 pass through. Only
                                // unsuccessful responses use the mapped code, because isSuccessful
                                // covers only 2xx.
                                int responseCode = (response.code() == 901) ? 401
                                        : (response.code() == 903) ? 403
                                        : ((response.code() == 904) ? 404 : response.code());

                                if (response.isSuccessful()) {
                                    //check for content type
                                    String contentType = response.header("Content-Type");
                                    // Only JSON content is deserialized, for example
                                    // "application/json; charset=utf-8". A successful non-JSON
                                    // reply reports its code with a null model.
                                    if (contentType != null && contentType.startsWith("application/json")) {
                                        // The body is read on the OkHttp thread before posting, so
                                        // the main thread receives only the parsed model.
                                        String string = responseBody == null ? null : responseBody.string();
                                        final IModel model = string != null ? TikModelOperationsConverterFactory.INSTANCE.getModelOperations().deserializeModel(string, IModel.class) : null;
                                        mainHandler.post(() -> callback.onRequestComplete(new TikRubikResponse<>(response.code(), model)));
                                    } else {
                                        mainHandler.post(() -> callback.onRequestComplete(new TikRubikResponse<>(response.code(), null)));
                                    }
                                } else {
                                    mainHandler.post(() -> callback.onRequestComplete(new TikRubikResponse<>(responseCode, null)));
                                }
                            } catch (Exception e) {
                                // Parsing or reading errors are logged and reported as status 0
                                // with a null model.
                                Timber.w(e);
                                mainHandler.post(() -> callback.onRequestComplete(new TikRubikResponse<>(0, null)));
                            } finally {
                                //close body through the main thread handler
                                mainHandler.post(() -> {
                                    // The close is posted after the result post, so the main
                                    // looper runs the callback before the body is closed.
                                    if (responseBody != null) {
                                        mainHandler.post(() -> {
                                            try {
                                                responseBody.close();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        });
                                    }
                                });
                            }
                        }
                    });
                    // The returned handle wraps the OkHttp call so callers can cancel it.
                    return new TikRubikCancellable(call);
                }

                // Same flow as getCancellable, but replies are parsed by the native Api into an
                // IWriteModel and wrapped in TikWriteResponse.
                private Cancellable getCancellableWrite(String url, HttpRequestMethod method, IWriteModel payload, final HttpResponseCallback<IWriteModel> callback) {
                    Request request = getRequest(url, method, payload);
                    OkHttpClient httpClient = TikClient.getDefaultInstance(context);
                    Call call = httpClient.newCall(request);
                    call.enqueue(new okhttp3.Callback() {
                        android.os.Handler mainHandler = new android.os.Handler(context.getMainLooper());

                        @Override
                        public void onFailure(@NonNull Call call, @NonNull final IOException e) {
                            mainHandler.post(() -> {
                                e.printStackTrace();
                                callback.onRequestComplete(new TikWriteResponse<>(0, null));
                            });
                        }

                        @Override
                        public void onResponse(@NonNull Call call, @NonNull final Response response) throws IOException {
                            //map 901/903/904 error codes to 401/403/404
                            final ResponseBody body = response.body();
                            // An exception while reading or deserializing is logged and reported
                            // to the callback as status 0 with a null model.
                            try {
                                // Same remapping as getCancellable: 901 becomes 401, 903 becomes
                                // 403 and 904 becomes 404. It applies only to non-2xx replies.
                                int responseCode = (response.code() == 901) ? 401
                                        : (response.code() == 903) ? 403
                                        : ((response.code() == 904) ? 404 : response.code());

                                if (response.isSuccessful()) {
                                    //check for content type
                                    String contentType = response.header("Content-Type", "");
                                    if (contentType != null && contentType.startsWith("application/json")) {
                                        String string = body == null ? null : body.string();
                                        // The native Api parses the JSON; its result must be an
                                        // IWriteModel, or the cast throws and the catch reports
                                        // status 0.
                                        final IWriteModel model = string != null ? (IWriteModel)((Api)getGameManager()).deserializeJSON(string) : null;
                                        mainHandler.post(() -> callback.onRequestComplete(new TikWriteResponse<>(response.code(), model)));
                                    } else {
                                        mainHandler.post(() -> callback.onRequestComplete(new TikWriteResponse<>(response.code(), null)));
                                    }
                                } else {
                                    mainHandler.post(() -> callback.onRequestComplete(new TikWriteResponse<>(responseCode, null)));
                                }
                            } catch (Exception e) {
                                Timber.w(e);
                                mainHandler.post(() -> callback.onRequestComplete(new TikWriteResponse<>(0, null)));
                            } finally {
                                //close body through the main thread handler
                                mainHandler.post(() -> {
                                    // The close runs on the main thread; only
                                    // NetworkOnMainThreadException is caught here.
                                    if (body != null) {
                                        try {
                                            body.close();
                                        } catch (NetworkOnMainThreadException networkOnMainThreadException) {
                                            networkOnMainThreadException.printStackTrace();
                                        }
                                    }
                                });
                            }
                        }
                    });
                    return new TikRubikCancellable(call);
                }

                @Override
                public IApi getGameManager() {
                    // getRequest and getCancellableWrite cast this result to Api to reach its JSON
                    // serializer and deserializer.
                    return Api.instance();
                }

                @Override
                public IPushManager getPushManager() {
                    // Looked up through INSTANCE at call time, so setters called after init take
                    // effect.
                    return INSTANCE.pushManager;
                }

                @Override
                public IGDPRManager getGDPRManager() {
                    return INSTANCE.gdprManager;
                }

                @Override
                public IRubikLocale locale() {
                    // Returns the locale built in init, whose formatDateTime uses TikDateUtils.
                    return locale;
                }


                @Override
                public void log(String message) {
                    // All environment log lines share the "TikRubik" tag at debug level.
                    Timber.tag("TikRubik").d(message);
                }

                @Override
                public void persistPreference(String key, String value) {
                    // apply() writes asynchronously; retrievePreference returns null when a key
                    // was never stored.
                    SharedPreferences sharedPreferences = context.getSharedPreferences(KEY_PERSISTENT_PREFERENCES, Context.MODE_PRIVATE);
                    sharedPreferences.edit().putString(key, value).apply();
                }

                @Override
                public String retrievePreference(String key) {
                    SharedPreferences sharedPreferences = context.getSharedPreferences(KEY_PERSISTENT_PREFERENCES, Context.MODE_PRIVATE);
                    return sharedPreferences.getString(key, null);
                }

                @Override
                public void giveHapticFeedback(boolean b) {
                    // Does nothing without a vibrator. From Q, true gives a heavy click and false
                    // a normal click. From O, it is a one-shot of 10 ms or 1 ms at amplitude 255,
                    // the highest level. Older devices use the plain duration call.
                    Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                    if (v != null && v.hasVibrator()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            if (b) {
                                v.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK));
                            } else {
                                v.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK));
                            }
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            v.vibrate(VibrationEffect.createOneShot(b ? 10 : 1, 255));
                        } else {
                            v.vibrate(b ? 10 : 1);
                        }
                    }
                }
            };

            // INSTANCE is assigned only after the constructor returns, so code running during
            // construction sees it as null.
            INSTANCE = new TikRubik(context, rubikEnvironment, config);
        } else {
            // A second init is rejected rather than replacing the running Api and its EventBus
            // registration.
            throw new IllegalArgumentException("You already have initialized TikRubik!");
        }

        // Runs after the constructor, which has already called Api.initialize.
        JNIObjectFactory.initialize();

        return INSTANCE;
    }

    /**
     * Works on the static config map: it reads the Rubik-only keys, removes them, adds the
     * writable sportstype ids, then starts Api and UiFactory.
     */
    private TikRubik(Context context, IRubikEnvironment rubikEnvironment, Map<String, Object> config) {
        this.rubikEnvironment = rubikEnvironment;

        this.rubikFactory = new RubikFactory();

        // read out used ui factory type and select sports
        TikRubikUIFactoryType factoryType = (TikRubikUIFactoryType) config.get(FACTORY_TYPE);
        // A missing factory type falls back to TICKAROO. A value of any other type makes the cast
        // above throw ClassCastException.
        if (factoryType == null) {
            factoryType = TikRubikUIFactoryType.TICKAROO;
        }

        // read out the server type for proper sportstype
        if (config.containsKey(SERVER_TYPE)) {
            // Any non-TikRubikServerType value stored under this key makes the cast throw.
            serverType = (TikRubikServerType) config.get(SERVER_TYPE);
        } else {
            serverType = TikRubikServerType.LIVE;
        }

        //check for first custom sportstype configuration, if not take base sportstype for factory
        String sportstypes[] = (String[]) config.get(SPORTSTYPES);
        // A non-empty custom list wins over the factory type; a null or empty array falls through
        // to the switch.
        if (sportstypes != null && sportstypes.length > 0) {
            //set custom sportstype(s)
            this.sportstypeManager = rubikFactory.createSportstypeManagerWithSportstypes(sportstypes);
        } else {
            // set the right sportstype for selected ui factory
            switch (factoryType) {
                // The news manager is chosen without regard to the server type.
                case NEWS:
                    this.sportstypeManager = rubikFactory.createSportstypeManagerForNewsApp();
                    break;
                case VIDEOCLIPS:
                    if (serverType == TikRubikServerType.LIVE) {
                        this.sportstypeManager = rubikFactory.createSportstypeManagerForVideoClipsStagingApp();
                    } else {
                        this.sportstypeManager = rubikFactory.createSportstypeManagerForVideoClipsStagingApp();
                    }
                    break;
                // The amateur app uses the production manager on LIVE and the staging manager
                // otherwise.
                case AMATEURE:
                    if (serverType == TikRubikServerType.LIVE) {
                        this.sportstypeManager = rubikFactory.createSportstypeManagerForTickarooAmateurProductionApp();
                    } else {
                        this.sportstypeManager = rubikFactory.createSportstypeManagerForTickarooAmateurStagingApp();
                    }
                    break;
                // Covers TICKAROO and every type not listed above. Only this branch turns on the
                // report content feature.
                default:
                    if (serverType == TikRubikServerType.LIVE) {
                        this.sportstypeManager = rubikFactory.createSportstypeManagerForTickarooProductionApp();
                    } else {
                        this.sportstypeManager = rubikFactory.createSportstypeManagerForTickarooStagingApp();
                    }
                    this.sportstypeManager.setFeatureReportContent(true);
                    break;
            }
        }
        // disable ordered lists, unordered lists and quotes
        this.sportstypeManager.setFeatureWysiwygOrderedList(false);
        // These switches run for every manager, whether custom or chosen by factory type.
        this.sportstypeManager.setFeatureWysiwygUnorderedList(false);
        this.sportstypeManager.setFeatureWysiwygQuotes(false);

        // remove keys that aren't forwarded to the api init call
        config.remove(FACTORY_TYPE);
        config.remove(SERVER_TYPE);
        config.remove(SPORTSTYPES);
        // add writable sportstype ids to config map for api init call
        config.put("sportstype", sportstypeManager.getWritableSportstypeIds());

        // At this point the map holds server_url (when set), "sportstype" and any other caller
        // keys; all of them are passed to Api.initialize. After this the instance registers with
        // EventBus for login events.
        this.api = initApi(context, config);
        // UiFactory gets the same environment and sportstype manager that the rest of this class
        // uses.
        this.uiFactory = new UiFactory(rubikEnvironment, sportstypeManager);

        // register for eventbus login events
        EventBus.getDefault().register(this);
    }

    /**
     * Starts the native Api with a delegate that performs its logging, tracking and raw HTTP. It
     * then hands over an already signed-in user before returning the Api singleton.
     */
    @NonNull
    private static Api initApi(final Context context, @NonNull Map<String, Object> config) {
        Api.initialize(context, config, new ApiDelegate() {
            @Override
            public void log(int level, String tag, String message) {
                // Levels 1 to 4 map to error, warn, info and debug; any other level is dropped
                // silently.
                switch (level) {
                    case 1:
                        Timber.tag(tag).e(message);
                        break;
                    case 2:
                        Timber.tag(tag).w(message);
                        break;
                    case 3:
                        Timber.tag(tag).i(message);
                        break;
                    case 4:
                        Timber.tag(tag).d(message);
                        break;
                }
            }

            @Override
            public void trackException(NativeException exception) {
                // The guard covers reports that arrive before INSTANCE is set, for example during
                // construction, or while no callback is registered.
                if (INSTANCE != null && INSTANCE.callback != null) {
                    INSTANCE.callback.trackException(exception);
                }
            }

            @Override
            public void trackTiming(String category, String action, String subcategory, double time) {
                if (INSTANCE != null && INSTANCE.callback != null) {
                    INSTANCE.callback.trackTiming(category, action, subcategory, time);
                }
            }

            @Override
            public void getData(String urlString, Map<String, String> headers, final HTTPResponsHandler httpResponsHandler) {
                // Uses the separate sync client, and FORCE_NETWORK skips the HTTP cache so the
                // native layer always receives fresh data.
                OkHttpClient httpClient = TikClient.getDefaultSyncInstance(context);
                Request.Builder builder = new Request.Builder();
                builder.url(urlString)
                        .cacheControl(CacheControl.FORCE_NETWORK);

                // Null headers are allowed; each entry is added, so a header name is never
                // replaced by a later one.
                if (headers != null) {
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        builder.addHeader(header.getKey(), header.getValue());
                    }
                }
                Request request = builder.build();
                Call call = httpClient.newCall(request);
                // Unlike the environment's requests, these callbacks go to the handler on OkHttp's
                // worker thread, not the main thread.
                call.enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        e.printStackTrace();
                        // Transport failures reach the native layer as status 600 with null bytes
                        // and null headers.
                        httpResponsHandler.finishRequest(null, null, 600);
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                        // The whole body is buffered into memory before the body is closed and the
                        // handler is called.
                        byte[] responseBytes = response.body().bytes();
                        Map<String, String> headers = extractMapFromResponse(response);
                        int responseCode = response.code();
                        if (response != null && response.body() != null) {
                            try {
                                response.body().close();
                            } catch (NetworkOnMainThreadException networkOnMainThreadException) {
                                networkOnMainThreadException.printStackTrace();
                            }
                        }
                        // The raw status is forwarded; the 901, 903 and 904 remapping is not
                        // applied here.
                        httpResponsHandler.finishRequest(responseBytes, headers, responseCode);
                    }
                });
            }

            @Override
            public void postData(String urlString, Map<String, String> headers, byte[] jsonBytes, final HTTPResponsHandler httpResponsHandler) {
                // Sends the native layer's JSON bytes as a POST. Headers and result handling match
                // getData, but there is no cache override.
                OkHttpClient httpClient = TikClient.getDefaultSyncInstance(context);
                Request.Builder builder = new Request.Builder();
                builder.url(urlString)
                        .post(RequestBody.create(MEDIA_TYPE_JSON, jsonBytes));

                if (headers != null) {
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        builder.addHeader(header.getKey(), header.getValue());
                    }
                }
                Request request = builder.build();
                Call call = httpClient.newCall(request);
                call.enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        e.printStackTrace();
                        // Same failure contract as getData: null bytes, null headers and status
                        // 600.
                        httpResponsHandler.finishRequest(null, null, 600);
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                        byte[] responseBytes = response.body().bytes();
                        Map<String, String> headers = extractMapFromResponse(response);
                        int responseCode = response.code();

                        String s = new String(responseBytes, "utf8");
                        if (response != null && response.body() != null) {
                            try {
                                response.body().close();
                            } catch (NetworkOnMainThreadException networkOnMainThreadException) {
                                networkOnMainThreadException.printStackTrace();
                            }
                        }
                        // Forwards the buffered bytes, the flattened headers and the raw status
                        // code.
                        httpResponsHandler.finishRequest(responseBytes, headers, responseCode);
                    }
                });
            }

            @Override
            public void onError(com.tickaroo.sync.Error error) {
                // Native errors reach the app callback only after init has finished and a callback
                // is set.
                if (INSTANCE != null && INSTANCE.callback != null) {
                    INSTANCE.callback.trackError(error);
                }
            }
        });


        // An already authenticated user is passed to the native Api as soon as it exists.
        TikUserManager userManager = TikUserManagerProvider.getSingleton(context);
        if (userManager != null && userManager.isUserAuthenticated()) {
            Api.instance().setUser(userManager.getUser().getId(), false);
        }

        return Api.instance();
    }

    /**
     * Flattens headers into a map. A repeated name keeps only its last value: two Set-Cookie
     * headers leave just the second one.
     */
    private static Map<String, String> extractMapFromResponse(Response response) {
        Map<String, String> headers = new HashMap<>();
        Headers networkHeaders = response.headers();
        for (int i = 0; i < networkHeaders.size(); i++) {
            headers.put(networkHeaders.name(i), networkHeaders.value(i));
        }
        return headers;
    }


    /**
     * Set once by init and never cleared; the environment and the Api delegate reach the managers
     * and the callback through it.
     */
    private static TikRubik INSTANCE;

    /**
     * A shared body of zero bytes with a JSON content type, used for POST and PUT calls that have
     * no payload.
     */
    private static class EmptyOutput extends RequestBody {
        static final RequestBody INSTANCE = new EmptyOutput();
        EmptyOutput() {
        }

        @NonNull
        @Override
        public MediaType contentType() {
            return MEDIA_TYPE_JSON;
        }

        @Override
        public void writeTo(BufferedSink sink) {

        }
    }

    /**
     * A login event without a user passes a null id. Once Api has applied the user, the event's
     * callback finishes its activity once and is cleared, TikUserSet(true) is posted and WebView
     * cookies are removed.
     */
    @Subscribe
    public void onMessageEvent(final TikLoginFinished event) {
        String id = null;
        if (event.getUser() != null) {
            id = event.getUser().getId();
        }

        Api.instance().setUser(id, false, () -> {
            if (event.getCallback() != null) {
                event.getCallback().finishActivity();
                event.setCallback(null);
            }
            EventBus.getDefault().post(new TikUserSet(true));
            CookieManager.getInstance().removeAllCookies(null);
        });
    }

    /**
     * Inverse of convertToDateStyle; returns null if no case matches.
     */
    public static IRubikDateTimeFormatter.DateTimeFormat convertToDateFormat(TikDateUtils.DateStyle dateStyle) {
        switch (dateStyle) {
            case DATE_STYLE_TIME_ONLY:
                return IRubikDateTimeFormatter.DateTimeFormat.TimeOnly;
            case DATE_STYLE_SCOREBOARD:
                return IRubikDateTimeFormatter.DateTimeFormat.Scoreboard;
            case DATE_STYLE_NORMAL:
                return IRubikDateTimeFormatter.DateTimeFormat.Normal;
            case DATE_STYLE_SHORT:
                return IRubikDateTimeFormatter.DateTimeFormat.Short;
        }

        return null;
    }

    /**
     * Used by the locale's formatDateTime; returns null if no case matches.
     */
    public static TikDateUtils.DateStyle convertToDateStyle(IRubikDateTimeFormatter.DateTimeFormat format) {
        switch (format) {
            case TimeOnly:
                return TikDateUtils.DateStyle.DATE_STYLE_TIME_ONLY;
            case Scoreboard:
                return TikDateUtils.DateStyle.DATE_STYLE_SCOREBOARD;
            case Normal:
                return TikDateUtils.DateStyle.DATE_STYLE_NORMAL;
            case Short:
                return TikDateUtils.DateStyle.DATE_STYLE_SHORT;
        }

        return null;
    }

}
