package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

/**
 * Table cell appearance options. Note that multiple options can be chosen on a single cell. In case
 * of conflicting options (e.g. highlightTop0 and highlightBottom0) the combined render result is
 * undefined, so make sure you avoid that.
 */
@JsExport
@JsNamespace("com.tickaroo.apimodel")
public enum TableAppearance
{
  /**
   * Highlight background and border of bottom row
   */
  HighlightBorderBottom ("hbb"),
  /**
   * Highlight background of top row
   */
  HighlightTop0 ("ht0"),
  /**
   * Highlight background and top border of top row
   */
  HighlightTop1 ("ht1"),
  /**
   * Highlight background, text and top border of top row
   */
  HighlightTop2 ("ht2"),
  /**
   * Highlight bottom-most background of the column
   */
  HighlightBottom0 ("hb0"),
  /**
   * Highlight background and border of the bottom row
   */
  HighlightBottom1 ("hb1"),
  /**
   * Highlight text and background
   */
  HighlightSelf ("hs"),
  /**
   * Highlight text and background (inverse)
   */
  HighlightSelfInverted ("hsi"),
  /**
   * Use alternative background color
   */
  AltBackground ("b1"),
  /**
   * Use strong text
   */
  Strong ("s"),
  /**
   * Use right-align
   */
  Right ("r"),
  /**
   * Use center-align
   */
  Center ("c");

  /**
   * Short wire code written and read by the API. Changing one breaks data already stored or sent
   * under the old code.
   */
  private String internalValue;

  private TableAppearance(String internalValue)
  {
    this.internalValue = internalValue;
  }

  public String getInternalValue()
  {
    return internalValue;
  }

  /**
   * Maps a wire code back to its constant. Null, an unknown code or a code in another case all
   * give null, never an exception.
   */
  public static TableAppearance fromInternalValue(String value)
  {
    if (value != null)
    {
      // Each case must match the constructor argument of its constant exactly. A new constant
      // needs a case here too, or it reads back as null.
      switch (value)
      {
        case "hbb": return HighlightBorderBottom;
        case "ht0": return HighlightTop0;
        case "ht1": return HighlightTop1;
        case "ht2": return HighlightTop2;
        case "hb0": return HighlightBottom0;
        case "hb1": return HighlightBottom1;
        case "hs": return HighlightSelf;
        case "hsi": return HighlightSelfInverted;
        case "b1": return AltBackground;
        case "s": return Strong;
        case "r": return Right;
        case "c": return Center;
      }
    }
    return null;
  }
}
