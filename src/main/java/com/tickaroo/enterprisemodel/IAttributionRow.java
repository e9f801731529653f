package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.sharedmodel.IModel;

/**
 * Credit row for images; only the text is mandatory, color, icon, ratio and background being
 * optional.
 */
@JsType public interface IAttributionRow extends IAbstractRow, IModel {

  /**
   * This returns a text to set as text for this row. This is mandatory.
   */
  @JsProperty("text") String getText();

  /**
   * This sets a text to set as text for this row.
   *
   * @param text a String containing a text for a text row, giving credits
   */
  @JsProperty("text") void setText(String text);

  /**
   * This returns the published at timestamp.
   */
  @JsProperty("published_at") int getPublishedAt();

  /**
   * This sets the published at timestamp.
   *
   * @param publishedAt timestamp
   */
  @JsProperty("published_at") void setPublishedAt(int publishedAt);

  /**
   * This returns a text to set as text color for this row. This is optional, when empty will be using a default color.
   */
  @JsProperty("text_color") String getTextColor();

  /**
   * This sets the text color for this row.
   *
   * @param textColor a String containing a text color for a row
   */
  @JsProperty("text_color") void setTextColor(String textColor);

  /**
   * This returns the name of the icon to use for this row.
   */
  @JsProperty("icon") String getIcon();

  /**
   * This sets a icon name for this row.
   *
   * @param icon a String containing an icon name for a row
   */
  @JsProperty("icon") void setIcon(String icon);

  /**
   * This returns the icon ratio of the icon to show. This is optional.
   */
  @JsProperty("icon_ratio") String getIconRatio();

  /**
   * This sets the icon ratio.
   *
   * @param iconRatio a String containing a icon ratio f.e. 3:1
   */
  @JsProperty("icon_ratio") void setIconRatio(String iconRatio);

  /**
   * This returns the background color of the text. This is optional.
   */
  @JsProperty("background_color") String getBackgroundColor();

  /**
   * This sets a background color for this row.
   *
   * @param backgroundColor a String containing a background color for a row
   */
  @JsProperty("background_color") void setBackgroundColor(String backgroundColor);
}
