package com.tickaroo.login;

import android.app.Application;

import com.tickaroo.common.config.Tickaroo;
import com.tickaroo.common.config.TikHttpConfig;
import com.tickaroo.common.config.TikLoginConfig;
import com.tickaroo.common.http.api.TickarooApiProvider;
import com.tickaroo.common.http.auth.TikUserManagerProvider;
import com.tickaroo.common.http.client.TikClient;
import com.tickaroo.imageloader.glide.GlideImageLoader;
import com.tickaroo.rubik.TikRubik;
import com.tickaroo.rubik.model.TikRubikServerType;
import com.tickaroo.rubik.model.TikRubikUIFactoryType;
import com.tickaroo.sync.Api;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's login set-up for one test: the HTTP config, Rubik with the sync engine and the login
 * hook, as the Application sets them (skipped where the Application has already done it). The
 * process-wide singletons are dropped afterwards, since Robolectric keeps static state from test
 * to test and the app builds each of them only once.
 */
final class AppUnderTest {

    static void start(Application app, String serverUrl) {
        if (TikLoginConfig.getLoginCallback() != null) {
            return;
        }
        Tickaroo.setSingletonInstance(new Tickaroo.Builder()
                .httpConfig(new TikHttpConfig.Builder(app.getString(R.string.client_id), app.getString(R.string.app_name), new GlideImageLoader(), app.getPackageName())
                        .endpoint(TikHttpConfig.ENDPOINT_AMATEURE_LIVE)
                        .endpointUrl(serverUrl)
                        .useAccountManager(true)
                        .build())
                .build());
        Map<String, Object> config = new HashMap<>();
        config.put("server_url", serverUrl);
        config.put(TikRubik.FACTORY_TYPE, TikRubikUIFactoryType.AMATEURE);
        config.put(TikRubik.SERVER_TYPE, TikRubikServerType.LIVE);
        TikRubik.initWithConfig(app, config);
        TikLoginConfig.setLoginCallback((context, extras, callback) -> {
            TikLoginConfig.setAfterLoginCallback(callback);
            context.startActivity(TikLoginActivity.getStartIntent(context, true, extras));
        });
    }

    static void stop() throws Exception {
        TikLoginConfig.setLoginCallback(null);
        clear(Tickaroo.class, "INSTANCE");
        clear(TikRubik.class, "INSTANCE");
        clear(TikRubik.class, "config");
        clear(Api.class, "_instance");
        clear(EventBus.class, "defaultInstance");
        clear(TikUserManagerProvider.class, "INSTANCE");
        clear(TickarooApiProvider.class, "INSTANCE");
        clear(TikClient.class, "INSTANCE");
        clear(TikClient.class, "SYNC_INSTANCE");
    }

    private static void clear(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }
}
