// Stand-in for the AT Internet tracker SDK, which is not served: only the members the app calls. Nothing is sent.
package com.atinternet.tracker;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Hands out the named trackers and keeps the user's opt-out in the preferences the SDK uses. */
public class ATInternet {

  private static final ATInternet INSTANCE = new ATInternet();

  private final Map<String, Tracker> trackers = new HashMap<>();

  public static ATInternet getInstance() {
    return INSTANCE;
  }

  public synchronized Tracker getTracker(String name) {
    Tracker tracker = trackers.get(name);
    if (tracker == null) {
      tracker = new Tracker();
      trackers.put(name, tracker);
    }
    return tracker;
  }

  public static void optOut(Context context, boolean enabled) {
    context.getSharedPreferences("ATPreferencesKey", Context.MODE_PRIVATE).edit().putBoolean("ATDoNotTrackEnabled", enabled).apply();
  }
}
