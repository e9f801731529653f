/*
 * Reference carrying a media_id and a ticker_id, each a string bound by the same annotation on its
 * getter and its setter.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITickerMediaDetailRef extends IAbstractRef, IModel {

    //region getters/setters
    @JsProperty("media_id")
    String getMediaId();

    @JsProperty("ticker_id")
    String getTickerId();

    @JsProperty("media_id")
    void setMediaId(String mediaId);

    @JsProperty("ticker_id")
    void setTickerId(String tickerId);
    //endregion
}
