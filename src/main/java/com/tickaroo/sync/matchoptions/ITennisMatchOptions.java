/*
 * JavaScript-facing contract for tennis match options, holding a numeric max_sets and three string
 * settings, each exposed as a JS property through a JsProperty getter/setter pair.
 */
package com.tickaroo.sync.matchoptions;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITennisMatchOptions extends IBasicMatchOptions {

  /**
   * This is an int, so unlike the string settings it cannot be left null.
   */
  @JsProperty("max_sets")
  int getMaxSets();

  @JsProperty("max_sets")
  void setMaxSets(int maxSets);

  @JsProperty("ball_change_type")
  String getBallChangeType();

  @JsProperty("ball_change_type")
  void setBallChangeType(String ballChangeType);

  @JsProperty("last_set_tiebreak")
  String getLastSetTiebreak();

  @JsProperty("last_set_tiebreak")
  void setLastSetTiebreak(String lastSettiebreak);

  @JsProperty("advantage_type")
  String getAdvantageType();

  @JsProperty("advantage_type")
  void setAdvantageType(String advantageType);
}
