/*
 * Holds a process-wide singleton carrying the HTTP and UI configuration. It is set once, either by
 * with(clientId, clientSecret) or by setSingletonInstance. After that, static getters and callback
 * setters read or change it. The nested Builder checks its inputs, requires an HTTP config in
 * build and falls back to the default UI config when none was given.
 */
package com.tickaroo.common.config;

import android.text.TextUtils;

import com.tickaroo.common.config.callback.ITikActionCallback;
import com.tickaroo.common.config.callback.ITikIntentStarter;

import java.util.Objects;

public class Tickaroo {

    private TikHttpConfig httpConfig;
    private TikUiConfig uiConfig;
    /**
     * Stays null until with or setSingletonInstance assigns it; every static accessor except
     * isInitialized reads it.
     */
    private static Tickaroo INSTANCE;

    private Tickaroo(Builder builder) {
        this.httpConfig = builder.httpConfig;
        this.uiConfig = builder.uiConfig;
    }

    /**
     * When an instance already exists it is returned unchanged, so credentials passed on later
     * calls have no effect; otherwise a new instance is built from them.
     */
    public static Tickaroo with(String clientId, String clientSecret) {
        if (INSTANCE == null) {
            synchronized (Tickaroo.class) {
                INSTANCE = new Builder(clientId, clientSecret).build();
            }
        }
        return INSTANCE;
    }

    /**
     * Installs an instance built elsewhere, for example one with its own TikUiConfig. It must run
     * before with, because assigning when an instance already exists throws IllegalStateException.
     */
    public static void setSingletonInstance(Tickaroo tickaroo) {
        if (tickaroo == null) {
            throw new IllegalArgumentException("Tickaroo must not be null.");
        }
        synchronized (Tickaroo.class) {
            if (INSTANCE == null) {
                INSTANCE = tickaroo;
            } else {
                throw new IllegalStateException("Singleton instance already exists.");
            }
        }
    }

    private static void checkIfInitialized() {
        // Throws NullPointerException with this message while no instance is set.
        Objects.requireNonNull(INSTANCE, "Tickaroo not initialized. Did you forget to call Tickaroo.with(context, clientId, clientSecret)?");
    }

    public static TikHttpConfig getHttpConfig() {
        checkIfInitialized();
        return INSTANCE.httpConfig;
    }

    public static TikUiConfig getUiConfig() {
        checkIfInitialized();
        return INSTANCE.uiConfig;
    }

    public static void setActionCallback(ITikActionCallback actionCallback) {
        checkIfInitialized();
        // Changes the shared UI config in place, so every later caller of getUiConfig sees the new
        // callback.
        INSTANCE.uiConfig.setActionCallback(actionCallback);
    }

    public static void setRefCallback(ITikIntentStarter refCallback) {
        checkIfInitialized();
        INSTANCE.uiConfig.setRefCallback(refCallback);
    }

    public static boolean isInitialized() {
        return INSTANCE != null;
    }

    public static class Builder {

        /**
         * Both arguments must be non-null. A value of only whitespace, such as "  ", trims to
         * empty and is rejected with IllegalArgumentException.
         */
        public Builder(String clientId, String clientSecret) {
            if (TextUtils.isEmpty(clientId.trim())) {
                throw new IllegalArgumentException("ClientId can not be null");
            }
            if (TextUtils.isEmpty(clientSecret.trim())) {
                throw new IllegalArgumentException("ClientSecret can not be null");
            }
            // The http config takes no secret, so it is not passed on: the app name and origin
            // stay empty and the image loader null.
            httpConfig = new TikHttpConfig.Builder(clientId, "", null, "").build();
        }

        /**
         * Leaves httpConfig null, so httpConfig(...) has to be called before build, or build
         * throws.
         */
        public Builder() {
        }

        private TikHttpConfig httpConfig;
        private TikUiConfig uiConfig;

        public Builder httpConfig(TikHttpConfig httpConfig) {
            if (httpConfig == null) {
                throw new IllegalArgumentException("HttpConfig can not be null");
            }
            this.httpConfig = httpConfig;
            return this;
        }

        public Builder uiConfig(TikUiConfig uiConfig) {
            if (uiConfig == null) {
                throw new IllegalArgumentException("UiConfig can not be null");
            }
            this.uiConfig = uiConfig;
            return this;
        }

        public Tickaroo build() {
            Objects.requireNonNull(httpConfig, "TikHttpConfig can not be null");

            // When no UI config was set, the default is used, so the singleton never holds a null
            // UI config.
            if (uiConfig == null) {
                uiConfig = TikUiConfig.getDefaultUiConfig();
            }

            return new Tickaroo(this);
        }
    }
}
