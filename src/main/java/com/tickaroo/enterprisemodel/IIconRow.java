package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.sharedmodel.IModel;

/**
 * Instances of {@link IIconRow} are responsible for showing a single icon.
 */
@JsType public interface IIconRow extends IAbstractRow, IModel {

  /**
   * This returns the icon for this row.
   */
  @JsProperty("icon") String getIcon();

  /**
   * This sets the icon for this row.
   *
   * @param icon a String containing the icon for this row
   */
  @JsProperty("icon") void setIcon(String icon);
}
