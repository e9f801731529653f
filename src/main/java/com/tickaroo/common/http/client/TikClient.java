/*
 * Holds two process-wide OkHttpClient singletons, one general and one with long timeouts, built
 * lazily on first request. INSTANCE can be set either by init with caller-supplied interceptors
 * and a disk cache, or by getDefaultInstance with the built-in auth, user-agent and logging
 * interceptors. Whichever of the two runs first decides the client; later calls of either return
 * or keep that one. SYNC_INSTANCE is separate and built only by getDefaultSyncInstance.
 */
package com.tickaroo.common.http.client;

import android.content.Context;

import com.tickaroo.common.config.Tickaroo;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class TikClient {
    /**
     * 20 * 1024 * 1024 = 20,971,520 bytes of HTTP cache, used only by the client that init builds.
     */
    private static final long CACHE_SIZE = 20 * 1024 * 1024;
    private static OkHttpClient INSTANCE;
    private static OkHttpClient SYNC_INSTANCE;

    /**
     * Builds only on the first call; once INSTANCE exists, later calls ignore their arguments,
     * including a different interceptor list. Null lists are skipped.
     */
    public static void init(Context context, List<Interceptor> interceptors, List<Interceptor> networkInterceptors){
        if (INSTANCE == null){
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .cache(new Cache(context.getCacheDir(), CACHE_SIZE));

            if (interceptors != null){
                for (Interceptor interceptor: interceptors){
                    builder.addInterceptor(interceptor);
                }
            }

            if (networkInterceptors != null){
                for (Interceptor interceptor: networkInterceptors){
                    builder.addNetworkInterceptor(interceptor);
                }
            }

            INSTANCE = builder.build();
        }
    }

    /**
     * Throws IllegalArgumentException if neither init nor getDefaultInstance has built INSTANCE
     * yet.
     */
    public static OkHttpClient getInstance(){
        if (INSTANCE != null){
            return INSTANCE;
        }else{
            throw new IllegalArgumentException("INSTANCE is null. Did you forget to initialize TikTickerClient with init(context, interceptors, networkInterceptors) method?");
        }
    }

    /**
     * Returns the default OkHttpClient with an attached TikAuthInterceptor and TikUserAgentInterceptor.
     * A logging interceptor is attached as well; it logs headers if the config value "loggingEnabled" is true.
     */
    public static OkHttpClient getDefaultInstance(Context context){
        // If init already ran, the init client is returned unchanged, without the auth and logging
        // interceptors built here.
        if (INSTANCE == null){
            HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();

            // The logging flag is read once when the client is built; changing the config later
            // does not change the level.
            if (Tickaroo.getHttpConfig().isLoggingEnabled()){
                logInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
            }else{
                logInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            }

            // Application interceptors run in the order added, so the logger comes last and sees
            // the Authorization and user-agent headers added before it. This client has no cache.
            INSTANCE = new OkHttpClient.Builder()
                    .addInterceptor(new TikAuthInterceptor(context))
                    .addInterceptor(new TikUserAgentInterceptor())
                    .addInterceptor(logInterceptor)
                    .build();
        }


        return INSTANCE;
    }

    public static OkHttpClient getDefaultSyncInstance(Context context) {
        if (SYNC_INSTANCE == null){
            HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();

            if (Tickaroo.getHttpConfig().isLoggingEnabled()){
                logInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
            }else{
                logInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            }


            // Same interceptor chain as the default client, but connect, read, write and
            // whole-call timeouts are all 60 seconds.
            SYNC_INSTANCE = new OkHttpClient.Builder()
                    .addInterceptor(new TikAuthInterceptor(context))
                    .addInterceptor(new TikUserAgentInterceptor())
                    .addInterceptor(logInterceptor)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .callTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }


        return SYNC_INSTANCE;
    }
}
