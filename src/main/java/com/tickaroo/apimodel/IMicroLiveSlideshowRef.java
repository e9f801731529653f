/*
 * Extends IAbstractRef with one String property, media_id, read and written through getMediaId and
 * setMediaId.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * The Java names drop the underscore of media_id.
 */
@JsType
public interface IMicroLiveSlideshowRef extends IAbstractRef, IModel{

    /**
     * Attribute - media_id
     */
    @JsProperty("media_id")
    String getMediaId();

    /**
     * Attribute - media_id
     */
    @JsProperty("media_id")
    void setMediaId(String mediaId);
}
