package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ITickerWriteRef;
import com.tickaroo.sharedmodel.IModel;

/**
 * Instances of {@link IEnterpriseTickerWriteRef} are responsible for handling write parameter.
 */
@JsType public interface IEnterpriseTickerWriteRef extends ITickerWriteRef, IModel {

  /**
   * This returns the is_meta_info_edit_disabled in order to disable editing of meta info.
   */
  @JsProperty("is_meta_info_edit_disabled") boolean getIsMetaInfoEditDisabled();

  /**
   * This sets the is_meta_info_edit_disabled flag to disable editing of meta info if it is true.
   */
  @JsProperty("is_meta_info_edit_disabled") void setIsMetaInfoEditDisabled(boolean isMetaInfoEditDisabled);
}
