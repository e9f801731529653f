/*
 * Formats an integer timestamp in one of four named styles, each of which carries a string key
 * that getKey returns.
 */
package com.tickaroo.rubik.i18n;

import com.google.gwt.core.client.js.JsType;

@JsType
public interface IRubikDateTimeFormatter {
  
  
  @JsType
  public enum DateTimeFormat {
    
    Short("short"), Normal("normal"), Scoreboard("scoreboard"), TimeOnly("time_only");
    
    private final String key;
    
    private DateTimeFormat(String key) {
      this.key = key;
    }
    
    public String getKey() {
      return this.key;
    }
  }
  
  String formatDateTime(int timestamp, DateTimeFormat format);
}
