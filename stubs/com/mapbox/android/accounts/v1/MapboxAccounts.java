// Stand-in for Mapbox accounts 0.7.0 (mapbox-android-accounts), which mapbox-android-sdk 9.2.0 needs and no registry here
// serves: only the members the SDK's classes call (its AccountsManager, found with javap).
package com.mapbox.android.accounts.v1;

import java.util.UUID;

/** The end user's id and the maps SKU token the SDK keeps for that user. */
public final class MapboxAccounts {

  /** The maps SKU id, as the SDK's telemetry sends it with its turnstile event. */
  private static final String MAPS_SKU_ID = "00";

  private MapboxAccounts() {
  }

  /** A new random id for the end user. */
  public static String obtainEndUserId() {
    return UUID.randomUUID().toString();
  }

  /** The maps SKU id, the time the token is made (hex milliseconds) and the user's id. */
  public static String obtainMapsSkuUserToken(String userId) {
    return MAPS_SKU_ID + Long.toHexString(System.currentTimeMillis()) + userId;
  }
}
