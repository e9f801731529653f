// Stand-in for the Sourcepoint GDPR library (5.x API), which is not served: only the members the app calls.
package com.sourcepoint.gdpr_cmplibrary;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * A consent library without a consent server: {@link #run()} reports the stored consent, or shows a
 * consent view (accept / refuse all) when there is none; {@link #showPm()} always shows it.
 */
public class GDPRConsentLib {

  public interface OnConsentUIReadyCallback {
    void run(View view);
  }

  public interface OnConsentUIFinishedCallback {
    void run(View view);
  }

  public interface OnConsentReadyCallback {
    void run(GDPRUserConsent consent);
  }

  public interface OnErrorCallback {
    void run(ConsentLibException exception);
  }

  private static final String PREFS = "sp_gdpr_consent";

  private final ConsentLibBuilder builder;
  private final SharedPreferences prefs;

  GDPRConsentLib(ConsentLibBuilder builder) {
    this.builder = builder;
    prefs = builder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
  }

  public static ConsentLibBuilder newBuilder(Integer accountId, String property, Integer propertyId, String pmId, Activity activity) {
    return new ConsentLibBuilder(accountId, property, propertyId, pmId, activity);
  }

  public void run() {
    if (!configured()) {
      return;
    }
    if (prefs.contains(key())) {
      builder.onConsentReady.run(new GDPRUserConsent(prefs.getBoolean(key(), false)));
    } else {
      showPm();
    }
  }

  public void showPm() {
    if (!configured()) {
      return;
    }
    // pmId is only checked for null here, whereas Sourcepoint's library loads the privacy manager
    // of that id instead of these two buttons.
    final LinearLayout view = new LinearLayout(builder.activity);
    view.setOrientation(LinearLayout.VERTICAL);
    view.addView(button(view, "Accept all", true));
    view.addView(button(view, "Refuse all", false));
    builder.onConsentUIReady.run(view);
  }

  public void clearAllData() {
    prefs.edit().clear().apply();
  }

  private Button button(final View consentView, String text, final boolean accepted) {
    Button button = new Button(builder.activity);
    button.setText(text);
    button.setOnClickListener(v -> {
      prefs.edit().putBoolean(key(), accepted).apply();
      builder.onConsentUIFinished.run(consentView);
      builder.onConsentReady.run(new GDPRUserConsent(accepted));
    });
    return button;
  }

  private boolean configured() {
    if (builder.accountId == null || builder.property == null || builder.propertyId == null || builder.pmId == null) {
      builder.onError.run(new ConsentLibException("account, property and privacy manager must be set"));
      return false;
    }
    return true;
  }

  /** Consent is kept per account and property (and apart for the staging campaign). */
  private String key() {
    return builder.accountId + "/" + builder.propertyId + (builder.staging ? "/stage" : "");
  }
}
