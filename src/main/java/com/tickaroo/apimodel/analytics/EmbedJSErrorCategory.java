/*
 * Maps embed script error categories to the short codes stored in the JS property and back again.
 */
package com.tickaroo.apimodel.analytics;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

@JsExport
@JsNamespace("com.tickaroo.apimodel.analytics")
public enum EmbedJSErrorCategory
{
  LoadError ("ld"),
  WebEmbedLoadError ("weld"),
  WebEmbedClientError ("wece"),
  Exception ("ex");

  private String internalValue;

  private EmbedJSErrorCategory(String internalValue)
  {
    this.internalValue = internalValue;
  }

  public String getInternalValue()
  {
    return internalValue;
  }

  /**
   * Matches the exact, case-sensitive code, so "weld" gives WebEmbedLoadError while
   * "WebEmbedLoadError" gives null.
   */
  public static EmbedJSErrorCategory fromInternalValue(String value)
  {
    // A switch on a null String throws NullPointerException, so null is screened out first and
    // falls through to return null.
    if (value != null)
    {
      switch (value)
      {
        case "ld": return LoadError;
        case "weld": return WebEmbedLoadError;
        case "wece": return WebEmbedClientError;
        case "ex": return Exception;
      }
    }
    return null;
  }
}
