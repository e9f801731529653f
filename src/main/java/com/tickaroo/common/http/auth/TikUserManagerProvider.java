/*
 * Lazily builds one shared TikUserManager from the application context and returns that same
 * instance on later calls.
 */
package com.tickaroo.common.http.auth;

import android.content.Context;

public class TikUserManagerProvider {

    private static TikUserManager INSTANCE;

    public static TikUserManager getSingleton(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new TikUserManager(context.getApplicationContext());
        }
        return INSTANCE;
    }
}
