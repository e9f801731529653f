/*
 * Reference that names one media item by media_id together with refid and reftype strings, the
 * same pair of keys the report content action uses.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IReporterMediaSlideshowRef extends IAbstractRef, IModel {

    @JsProperty("media_id")
    String getMediaId();

    @JsProperty("media_id")
    void setMediaId(String mediaId);

    @JsProperty("refid")
    String getRefid();

    @JsProperty("refid")
    void setRefid(String refid);

    @JsProperty("reftype")
    String getReftype();

    @JsProperty("reftype")
    void setReftype(String reftype);
}
