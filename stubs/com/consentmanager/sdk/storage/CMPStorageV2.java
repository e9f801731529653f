// Stand-in for the consentmanager SDK (1.x API), which is not served: only the members the app calls.
package com.consentmanager.sdk.storage;

import android.content.Context;

import androidx.preference.PreferenceManager;

/** The consent string stored in the app's default preferences (null before any choice). */
public class CMPStorageV2 {

  public static final String KEY_CONSENT_STRING = "CMConsent_ConsentString";

  public static String getTCString(Context context) {
    return PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_CONSENT_STRING, null);
  }

  public static void setTCString(Context context, String consentString) {
    PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_CONSENT_STRING, consentString).apply();
  }

  public static void clear(Context context) {
    PreferenceManager.getDefaultSharedPreferences(context).edit().remove(KEY_CONSENT_STRING).apply();
  }
}
