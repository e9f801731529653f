package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

/**
 * Special row appearance (implicitly defines the default styling of each cell, but this can be overriden by the first cell of the row)
 */
@JsExport
@JsNamespace("com.tickaroo.apimodel")
public enum TimeRowAppearance
{
  /**
   * Major headline (e.g. the opposite teams when this is displayed as a timeline)
   */
  Headline ("h"),
  /**
   * Sub-headline (eg. score etc..)
   */
  SubHeadline ("sh");

  /**
   * Wire code for the row style, stored and compared as is.
   */
  private String internalValue;

  private TimeRowAppearance(String internalValue)
  {
    this.internalValue = internalValue;
  }

  public String getInternalValue()
  {
    return internalValue;
  }

  /**
   * Returns null for a null or unrecognised code, which also covers rows with no special
   * appearance.
   */
  public static TimeRowAppearance fromInternalValue(String value)
  {
    if (value != null)
    {
      switch (value)
      {
        case "h": return Headline;
        case "sh": return SubHeadline;
      }
    }
    return null;
  }
}
