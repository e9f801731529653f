// Stand-in for the consentmanager SDK (1.x API), which is not served: only the members the app calls.
package com.consentmanager.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import com.consentmanager.sdk.callbacks.OnCloseCallback;
import com.consentmanager.sdk.callbacks.OnOpenCallback;
import com.consentmanager.sdk.storage.CMPStorageV2;

/**
 * A consent tool without a consent server: its consent window offers to accept or to refuse all
 * vendors and purposes, and the choice is stored as the consent string, which reports the change to
 * listeners of the default preferences.
 */
public class CMPConsentTool {

  /** Consent strings of the two choices. */
  static final String ACCEPTED = "CMP:accept-all";
  static final String REFUSED = "CMP:refuse-all";

  private static boolean logMode;

  private final Context context;
  private final OnOpenCallback openCallback;
  private final OnCloseCallback closeCallback;

  private CMPConsentTool(Context context, OnOpenCallback openCallback, OnCloseCallback closeCallback) {
    this.context = context.getApplicationContext();
    this.openCallback = openCallback;
    this.closeCallback = closeCallback;
  }

  public static void setLogMode(boolean enabled) {
    logMode = enabled;
  }

  public static CMPConsentTool createInstance(Context context, int id, String serverDomain, String appName, String language,
      OnOpenCallback openCallback, OnCloseCallback closeCallback) {
    if (logMode) {
      Log.d("CMPConsentTool", "consent tool " + id + " of " + appName + " (" + language + ")");
    }
    return new CMPConsentTool(context, openCallback, closeCallback);
  }

  public boolean hasVendorConsent(Context context, String vendorId, boolean isIABVendor) {
    // Ignores vendorId and isIABVendor: every vendor has consent exactly when all were accepted,
    // whereas the consentmanager SDK answers per vendor.
    return ACCEPTED.equals(CMPStorageV2.getTCString(context));
  }

  public boolean hasPurposeConsent(Context context, String purposeId, boolean isIABPurpose) {
    // Likewise ignores the purpose asked about, where the SDK answers per purpose.
    return ACCEPTED.equals(CMPStorageV2.getTCString(context));
  }

  /** Shows the consent window on the activity; the choice made there is stored. */
  public void openCmpConsentToolView(Activity activity) {
    new AlertDialog.Builder(activity)
        .setTitle("Consent")
        .setMessage("Allow the vendors and purposes of this app to process your data?")
        .setPositiveButton("Accept all", (dialog, which) -> CMPStorageV2.setTCString(context, ACCEPTED))
        .setNegativeButton("Refuse all", (dialog, which) -> CMPStorageV2.setTCString(context, REFUSED))
        .setOnDismissListener(dialog -> closeCallback.onWebViewClosed())
        .show();
    openCallback.onWebViewOpened();
  }

  public static void clearAllValues(Context context) {
    CMPStorageV2.clear(context);
  }
}
