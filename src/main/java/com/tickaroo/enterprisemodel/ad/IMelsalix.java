/*
 * Adds a publisher string and a content flag to the abstract ad model, bound to the
 * "publisher_string" and "is_content" JavaScript properties.
 */
package com.tickaroo.enterprisemodel.ad;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ad.IAbstractAd;
import com.tickaroo.sharedmodel.IModel;

/**
 * Represents the ad data of the melsalix api
 **/
@JsType
public interface IMelsalix extends IAbstractAd, IModel {

    @JsProperty("publisher_string")
    String getPublisherString();

    @JsProperty("is_content")
    boolean getIsContent();

    @JsProperty("publisher_string")
    void setPublisherString(String string);

    @JsProperty("is_content")
    void setIsContent(boolean content);

}
