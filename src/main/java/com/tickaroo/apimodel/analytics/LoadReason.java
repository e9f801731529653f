/*
 * Maps the reason for a load to the lowercase codes "init", "auto" and "user" and back again.
 */
package com.tickaroo.apimodel.analytics;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

@JsExport
@JsNamespace("com.tickaroo.apimodel.analytics")
public enum LoadReason
{
  Init ("init"),
  Auto ("auto"),
  User ("user");

  private String internalValue;

  private LoadReason(String internalValue)
  {
    this.internalValue = internalValue;
  }

  public String getInternalValue()
  {
    return internalValue;
  }

  /**
   * Null, unknown or differently cased codes return null; for example, "Auto" yields null, and
   * only "auto" yields Auto.
   */
  public static LoadReason fromInternalValue(String value)
  {
    // This check is needed because a switch on a null String throws NullPointerException.
    if (value != null)
    {
      switch (value)
      {
        case "init": return Init;
        case "auto": return Auto;
        case "user": return User;
      }
    }
    return null;
  }
}
