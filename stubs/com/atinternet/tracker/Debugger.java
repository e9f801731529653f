// Stand-in for the AT Internet tracker SDK, which is not served: only the members the app calls. Nothing is sent.
package com.atinternet.tracker;

import android.app.Activity;
import android.widget.Toast;

/** While created on an activity, shows each screen view sent as a toast on it. */
public class Debugger {

  private static Activity activity;

  public static void create(Activity activity, Tracker tracker) {
    Debugger.activity = activity;
  }

  public static void remove() {
    activity = null;
  }

  static void show(String screenName) {
    if (activity != null) {
      Toast.makeText(activity, screenName, Toast.LENGTH_SHORT).show();
    }
  }
}
