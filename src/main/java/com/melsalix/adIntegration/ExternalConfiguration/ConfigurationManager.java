/*
 * Loads the external configuration JSON and turns it into a MelsalixConfig. It reads a
 * shared-preferences copy when that copy is under an hour old and otherwise fetches over HTTP.
 * Every result, even a cached one, reaches the callback through a handler on the main looper, so
 * callers always get it asynchronously on the UI thread. A failed fetch falls back to any stored
 * copy, however old. getAdUnit builds on this to look up one ad unit.
 */
package com.melsalix.adIntegration.ExternalConfiguration;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.melsalix.adIntegration.AdUnit.MelsalixAdUnit;
import com.melsalix.adIntegration.Configuration;
import com.melsalix.adIntegration.exceptions.MelsalixException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches the application's external configuration and keeps it in shared preferences; a copy
 * younger than an hour is used without fetching. Callbacks run on the main thread.
 */
public class ConfigurationManager {

    public interface AdUnitCallback {
        void callback(MelsalixAdUnit adUnit, Exception exception);
    }

    private static final long MAX_AGE_MILLIS = 60 * 60 * 1000L;
    /**
     * One client is shared by every fetch, so its connection pool and threads are reused.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static void getMelsalixConfig(Context context, MelsalixConfigCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        SharedPreferences prefs = context.getSharedPreferences(Configuration.getExternalConfigSharedPrefsFileKey(), Context.MODE_PRIVATE);
        String cached = prefs.getString(Configuration.getExternalConfigContentKey(), null);
        // Defaults to 0 when no fetch time is stored, which makes any cached copy count as stale.
        long fetchedAt = prefs.getLong(Configuration.getExternalConfigLastFetchInMillisKey(), 0);
        // Example: a copy fetched 30 minutes ago gives 1,800,000 < 3,600,000 and is parsed without
        // a request, while one fetched 61 minutes ago is fetched again.
        if (cached != null && System.currentTimeMillis() - fetchedAt < MAX_AGE_MILLIS) {
            main.post(() -> parse(cached, callback));
            return;
        }
        String url;
        try {
            url = Configuration.getExternalConfigUrl();
        } catch (MelsalixException e) {
            main.post(() -> callback.callback(null, e));
            return;
        }
        // enqueue runs the call on OkHttp's own threads, so both callbacks below post back to the
        // main looper before calling the caller's callback.
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // An old copy still serves when the configuration can't be fetched.
                main.post(() -> {
                    if (cached != null) {
                        parse(cached, callback);
                    } else {
                        callback.callback(null, e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (!response.isSuccessful() || response.body() == null) {
                        // An error status or a missing body goes through the same stale-copy
                        // fallback as a network failure.
                        onFailure(call, new IOException("Configuration answered " + response.code()));
                        return;
                    }
                    String content = response.body().string();
                    // The content and the fetch time are written together, before parsing, so the
                    // next call within the hour reads this copy. apply writes in the background.
                    prefs.edit().putString(Configuration.getExternalConfigContentKey(), content)
                            .putLong(Configuration.getExternalConfigLastFetchInMillisKey(), System.currentTimeMillis()).apply();
                    main.post(() -> parse(content, callback));
                } finally {
                    // The response is closed in finally so it is released on every path, including
                    // the early return.
                    response.close();
                }
            }
        });
    }

    public static void getAdUnit(String adId, Context context, AdUnitCallback callback) {
        getMelsalixConfig(context, (config, e) -> {
            if (e != null) {
                callback.callback(null, e);
                return;
            }
            try {
                MelsalixAdUnit adUnit = config.getAdUnit(adId);
                if (adUnit == null) {
                    callback.callback(null, new MelsalixException("No ad unit " + adId + " in the configuration"));
                } else {
                    callback.callback(adUnit, null);
                }
            } catch (Exception parseError) {
                callback.callback(null, parseError);
            }
        });
    }

    /**
     * The callback is called outside the try, so an exception thrown inside it is not reported
     * back to it as a parse error.
     */
    private static void parse(String content, MelsalixConfigCallback callback) {
        MelsalixConfig config;
        try {
            config = new MelsalixConfig(content);
        } catch (Exception e) {
            callback.callback(null, e);
            return;
        }
        callback.callback(config, null);
    }
}
