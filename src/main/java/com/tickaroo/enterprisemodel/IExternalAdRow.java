package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.sharedmodel.IModel;

/**
 * Instances of {@link IExternalAdRow} are responsible for showing ads from external providers.
 */
@JsType public interface IExternalAdRow extends IAbstractRow, IModel {

  /**
   * Identifies the external ad publisher used to fetch the ad.
   */
  @JsProperty("publisher_string") String getPublisherString();

  @JsProperty("publisher_string") void setPublisherString(String publisherString);
}
