package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

/**
 * Column visibility enum (controls the display of table columns in regards to their value)
 */
@JsExport
@JsNamespace("com.tickaroo.apimodel")
public enum TableColumnVisibility
{
  /**
   * The column should be displayed always (if any cell of the table has it set)
   */
  Default ("default"),
  /**
   * The column should be displayed, but the column width should be as compact as possible
   */
  Compact ("c"),
  /**
   * The column should be only displayed if the contents are not truncated
   */
  Truncate ("t"),
  /**
   * The column should be only displayed if it fits in the available space
   */
  Optional ("o");

  /**
   * Wire code for the column. Only Default spells out its name in full; the others are one letter.
   */
  private String internalValue;

  private TableColumnVisibility(String internalValue)
  {
    this.internalValue = internalValue;
  }

  public String getInternalValue()
  {
    return internalValue;
  }

  /**
   * Returns null for null or any code not listed, so callers must treat null as "no visibility
   * given" rather than Default.
   */
  public static TableColumnVisibility fromInternalValue(String value)
  {
    if (value != null)
    {
      // The codes "c" and "t" are also used by other enums for other meanings. Parse only in the
      // context of this field.
      switch (value)
      {
        case "default": return Default;
        case "c": return Compact;
        case "t": return Truncate;
        case "o": return Optional;
      }
    }
    return null;
  }
}
