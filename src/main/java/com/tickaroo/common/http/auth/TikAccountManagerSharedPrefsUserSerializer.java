/*
 * Persists one signed-in user in two places: a private SharedPreferences file holds the id,
 * username, tokens, image URL and expiry, and an Android system account of the app's configured
 * type holds the refresh token, the expiry and the access token. write fills both stores and posts
 * a login event only after the preferences commit succeeds. read rebuilds the user from
 * preferences alone. clear removes every account of the type, wipes the file and posts logout
 * events, while the update methods change only preferences and leave the system account as it was.
 */
package com.tickaroo.common.http.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import com.tickaroo.common.R;
import com.tickaroo.common.http.event.TikLoginFinished;
import com.tickaroo.common.http.event.TikLoginSuccessfulEvent;
import com.tickaroo.common.http.event.TikUserSet;
import com.tickaroo.tiklib.string.TikStringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Persists the authenticated user in SharedPreferences and registers it
 * as a system account in the Android AccountManager.
 */
public class TikAccountManagerSharedPrefsUserSerializer implements TikAuthenticatedUserSerializer {

    /**
     * Preference keys shared by write, read and the update methods; renaming one leaves data
     * already stored under the old key unreadable.
     */
    private static final String PREF_ID = "TikUId";
    private static final String PREF_USERNAME = "TikUUsername";
    private static final String PREF_AT = "TikUAT";
    private static final String PREF_RT = "TikURT";
    private static final String PREF_EX = "TikUExp";
    private static final String PREF_IMG = "TikUImg";

    private AccountManager accountManager;
    private SharedPreferences prefs;
    private String accountType;

    TikAccountManagerSharedPrefsUserSerializer(Context context, String prefsFileName) {
        prefs = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        accountManager = AccountManager.get(context);
        accountType = context.getString(R.string.login_account_type);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean write(final TikAuthenticatedUser user) {

        try {
            // The system account is named after the username at write time; expiry goes into
            // account user data as a decimal string, while preferences keep it as a long.
            Account account = new Account(user.getUsername(), accountType);

            final Bundle userData = new Bundle();
            userData.putString(TikAccountOptions.ACCOUNT_EXTRA_REFRESH_TOKEN, user.getRefreshToken());
            userData.putString(TikAccountOptions.ACCOUNT_EXTRA_EXPIRES_AT, Long.toString(user.getExpiresIn()));

            // Create Account in Android AccountManager
            accountManager.addAccountExplicitly(account, null, userData);

            // The access token is cached on the account under the full-access token type rather
            // than in the user-data bundle.
            accountManager.setAuthToken(account, TikAccountOptions.AUTHTOKEN_TYPE_FULL_ACCES, user.getAccessToken());

            // Store user data in SharedPreferences
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(PREF_ID, user.getId());
            editor.putString(PREF_USERNAME, user.getUsername());
            editor.putString(PREF_AT, user.getAccessToken());
            editor.putString(PREF_RT, user.getRefreshToken());
            editor.putString(PREF_IMG, user.getImageUrl());
            editor.putLong(PREF_EX, user.getExpiresIn());
            // commit writes synchronously and returns whether the change was persisted; that value
            // becomes the result, and the login event is only posted when it is true.
            boolean success = editor.commit();

            if (success) {
                EventBus.getDefault().post(new TikLoginSuccessfulEvent(user));
            }
            return success;
        } catch (Throwable e) {
            // Any throwable leads to clear(), which only acts when a username is already stored,
            // and the method then reports false.
            clear();
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public TikAuthenticatedUser read() {
        // A user is returned only when id, username and access token are all non-empty; refresh
        // token and image URL may come back null, and a missing expiry reads as 0.
        String id = prefs.getString(PREF_ID, null);
        if (TikStringUtils.isEmpty(id)) {
            return null;
        }
        String username = prefs.getString(PREF_USERNAME, null);
        if (TikStringUtils.isEmpty(username)) {
            return null;
        }
        String accessToken = prefs.getString(PREF_AT, null);
        if (TikStringUtils.isEmpty(accessToken)) {
            return null;
        }
        String refreshToken = prefs.getString(PREF_RT, null);
        String imgUrl = prefs.getString(PREF_IMG, null);
        long expiresIn = prefs.getLong(PREF_EX, 0L);

        TikAuthenticatedUser user = new TikAuthenticatedUser(id, username, accessToken, refreshToken, expiresIn, imgUrl);

        return user;
    }

    @Override
    public void clear() {
        // With no stored username nothing happens, not even the events, so a second clear in a row
        // posts no logout events.
        if (TikStringUtils.isNotEmpty(prefs.getString(PREF_USERNAME, null))) {

            // Remove Account from Android AccountManager. The system account keeps the name it was
            // created with, which may differ from the stored username, so match by account type.
            for (Account account : accountManager.getAccountsByType(accountType)) {
                // The four-argument removeAccount exists from API 22 on; older releases use the
                // three-argument form. Neither passes a callback, so removal finishes in the
                // background.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {    // If Version is Android 5.1+ (API 22)
                    accountManager.removeAccount(account, null, null, null);
                } else {
                    accountManager.removeAccount(account, null, null);
                }
            }

            // apply updates the in-memory preferences at once and writes to disk asynchronously,
            // so an immediate read() already returns null.
            prefs.edit().clear().apply();

            EventBus.getDefault().post(new TikUserSet(false));
            EventBus.getDefault().post(new TikLoginFinished(null, null));
        }
    }

    @Override
    public boolean updateUsername(String username) {
        // Only the preference copy changes; the system account keeps the name it was created with.
        return prefs.edit().putString(PREF_USERNAME, username).commit();
    }

    @Override
    public boolean updateUserImageUrl(String userImageUrl) {
        return prefs.edit().putString(PREF_IMG, userImageUrl).commit();
    }
}
