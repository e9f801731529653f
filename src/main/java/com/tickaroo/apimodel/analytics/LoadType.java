/*
 * Converts load kinds to the codes "init", "refresh" and "more", and converts them back through
 * fromInternalValue.
 */
package com.tickaroo.apimodel.analytics;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

/**
 * Enum which describes the kind of ticker load (initial load, refresh or loading more)
 */
@JsExport
@JsNamespace("com.tickaroo.apimodel.analytics")
public enum LoadType
{
  /**
   * The code "init" is also used by LoadReason.Init, but the two enums are separate, so the same
   * string decodes to a different constant depending on which fromInternalValue is called.
   */
  Init ("init"),
  Refresh ("refresh"),
  More ("more");

  private String internalValue;

  private LoadType(String internalValue)
  {
    this.internalValue = internalValue;
  }

  public String getInternalValue()
  {
    return internalValue;
  }

  /**
   * Returns null rather than throwing for null or unmatched input, so callers must handle a
   * missing value.
   */
  public static LoadType fromInternalValue(String value)
  {
    if (value != null)
    {
      switch (value)
      {
        case "init": return Init;
        case "refresh": return Refresh;
        case "more": return More;
      }
    }
    return null;
  }
}
