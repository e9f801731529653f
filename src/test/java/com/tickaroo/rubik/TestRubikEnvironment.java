/*
 * Implements IRubikEnvironment for tests. It returns fixed ids and null for the access token,
 * network requests and managers, and does nothing for logging, preferences and haptic feedback.
 * Its English locale renders timestamps as plain numbers. Tests call apply to run modification
 * lists through ModificationApplier in order, each step working on the previous step's result.
 */
package com.tickaroo.rubik;

import com.tickaroo.apimodel.android.ObjectFactory;
import com.tickaroo.rubik.i18n.DefaultRubikLocale;
import com.tickaroo.rubik.i18n.IRubikLocale;
import com.tickaroo.rubik.util.Cancellable;
import com.tickaroo.rubik.util.HttpRequestMethod;
import com.tickaroo.rubik.util.HttpResponseCallback;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.IModelOperations;
import com.tickaroo.sharedmodel.javamodel.ModelOperations;
import com.tickaroo.sync.IApi;
import com.tickaroo.sync.INativeObject;
import com.tickaroo.sync.IObjectFactory;
import com.tickaroo.sync.IWriteModel;
import com.tickaroo.sync.JNIObjectFactory;
import com.tickaroo.sync.NativeObject;
import com.tickaroo.sync.modification.BasicModification;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.Game;
import com.tickaroo.sync.ModificationApplier;

import java.util.List;

/**
 * The environment rubik runs in, as TikRubik sets it up, without Android, network or game manager:
 * the app's factories and model operations, English texts, and the game applied in place.
 */
public class TestRubikEnvironment implements IRubikEnvironment {

    private final ObjectFactory apiFactory = new ObjectFactory();
    /**
     * Only date formatting is overridden: any formatted date in rendered output is the raw
     * timestamp's digits, so 90 becomes "90".
     */
    private final IRubikLocale locale = new DefaultRubikLocale("en") {
        @Override
        public String formatDateTime(int timestamp, DateTimeFormat format) {
            return Integer.toString(timestamp);
        }
    };

    /** Applies the modifications to the game as the sync engine does. */
    public Game apply(Game game, List<IBasicModification> modifications) {
        for (IBasicModification modification : modifications) {
            // Each modification is cast to BasicModification and applied to the game returned by
            // the previous step, always under the game id "g1". An empty list returns the given
            // game unchanged, so a null game stays null.
            game = ModificationApplier.apply("g1", game, (BasicModification) modification);
        }
        return game;
    }

    @Override public String getAppId() { return "test-app"; }
    @Override public String getUserId() { return "5f0c1a2b3c4d5e6f70819203"; }
    @Override public String getAccessToken() { return null; }
    @Override public void log(String message) { }
    /**
     * A new ModelOperations is created on every call, all of them over the same api factory.
     */
    @Override public IModelOperations getModelOperations() { return new ModelOperations(apiFactory); }
    @Override public IApi getGameManager() { return null; }
    @Override public IObjectFactory getWriteFactory() { return JNIObjectFactory.instance(); }
    @Override public com.tickaroo.apimodel.ObjectFactory getApiFactory() { return apiFactory; }
    @Override public IRubikLocale locale() { return locale; }
    @Override public void persistPreference(String key, String value) { }
    @Override public String retrievePreference(String key) { return null; }
    @Override public IPushManager getPushManager() { return null; }
    @Override public IGDPRManager getGDPRManager() { return null; }
    @Override public Class<? extends INativeObject> typeOf(INativeObject object) {
        // A null object maps to NativeObject.class; any other object must be a NativeObject, or
        // the cast throws.
        return object != null ? ((NativeObject) object).tikNativeInterface() : NativeObject.class;
    }
    @Override public void giveHapticFeedback(boolean success) { }
    @Override public String getBaseUrl() { return "http://localhost"; }
    /**
     * Both request methods return null and never invoke their callback.
     */
    @Override public Cancellable makeApiRequest(HttpRequestMethod method, String url, IWriteModel model, HttpResponseCallback<IModel> callback) { return null; }
    @Override public Cancellable makeWriteApiRequest(HttpRequestMethod method, String url, IWriteModel model, HttpResponseCallback<IWriteModel> callback) { return null; }
}
