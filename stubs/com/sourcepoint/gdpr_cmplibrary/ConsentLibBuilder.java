// Stand-in for the Sourcepoint GDPR library (5.x API), which is not served: only the members the app calls.
package com.sourcepoint.gdpr_cmplibrary;

import android.app.Activity;

/** Collects the account, property and callbacks of a {@link GDPRConsentLib}. */
public class ConsentLibBuilder {

  /**
   * Each setter stores its value and returns this builder so calls can chain; a callback left
   * unset stays a lambda that does nothing, and build() hands this builder to GDPRConsentLib.
   */
  final Integer accountId;
  final String property;
  final Integer propertyId;
  final String pmId;
  final Activity activity;
  boolean staging;
  GDPRConsentLib.OnConsentUIReadyCallback onConsentUIReady = view -> { };
  GDPRConsentLib.OnConsentUIFinishedCallback onConsentUIFinished = view -> { };
  GDPRConsentLib.OnConsentReadyCallback onConsentReady = consent -> { };
  GDPRConsentLib.OnErrorCallback onError = exception -> { };

  ConsentLibBuilder(Integer accountId, String property, Integer propertyId, String pmId, Activity activity) {
    this.accountId = accountId;
    this.property = property;
    this.propertyId = propertyId;
    this.pmId = pmId;
    this.activity = activity;
  }

  public ConsentLibBuilder setStagingCampaign(boolean staging) {
    this.staging = staging;
    return this;
  }

  public ConsentLibBuilder setOnConsentUIReady(GDPRConsentLib.OnConsentUIReadyCallback callback) {
    onConsentUIReady = callback;
    return this;
  }

  public ConsentLibBuilder setOnConsentUIFinished(GDPRConsentLib.OnConsentUIFinishedCallback callback) {
    onConsentUIFinished = callback;
    return this;
  }

  public ConsentLibBuilder setOnConsentReady(GDPRConsentLib.OnConsentReadyCallback callback) {
    onConsentReady = callback;
    return this;
  }

  public ConsentLibBuilder setOnError(GDPRConsentLib.OnErrorCallback callback) {
    onError = callback;
    return this;
  }

  public GDPRConsentLib build() {
    return new GDPRConsentLib(this);
  }
}
