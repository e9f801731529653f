package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IActionable;
import com.tickaroo.sharedmodel.IModel;

/**
 * Admin row showing one key and value pair with an optional icon and sub value; it is actionable,
 * so it may carry an action.
 */
@JsType public interface IAdminMetaInfoRow extends IAbstractRow, IActionable, IModel {

  /**
   * @return key of the meta info entry
   */
  @JsProperty("key") String getKey();

  /**
   * @param key key to set for this meta info entry
   */
  @JsProperty("key") void setKey(String key);

  /**
   * @return value of the meta info entry
   */
  @JsProperty("value") String getValue();

  /**
   * @param value value to set for this meta info entry
   */
  @JsProperty("value") void setValue(String value);

  /**
   * @return name of an icon resource or null if no icon should be shown.
   */
  @JsProperty("icon") String getIcon();

  /**
   * @param icon name of an icon resource to show
   */
  @JsProperty("icon") void setIcon(String icon);

  /**
   * @return text that will be shown as sub value to the main value of the meta info entry (optional)
   */
  @JsProperty("sub_value") String getSubValue();

  /**
   * @param subValue text that will be shown as sub value to the main value of the meta info entry
   */
  @JsProperty("sub_value") void setSubValue(String subValue);
}
