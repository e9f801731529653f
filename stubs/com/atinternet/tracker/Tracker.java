// Stand-in for the AT Internet tracker SDK, which is not served: only the members the app calls. Nothing is sent.
package com.atinternet.tracker;

import java.util.HashMap;
import java.util.Map;

/** Holds its configuration and builds the screens whose views the app sends. */
public class Tracker {

  /** Called once a configuration is set. */
  public interface SetConfigCallback {
    void setConfigEnd();
  }

  private final Map<String, Object> config = new HashMap<>();

  public void setConfig(Map<String, ?> values, SetConfigCallback callback) {
    config.putAll(values);
    if (callback != null) {
      callback.setConfigEnd();
    }
  }

  public Screens Screens() {
    return new Screens();
  }
}
