/*
 * JavaScript view of media items. @JsProperty binds each getter and setter pair to one property,
 * credit, media_local_id or title, so scripts use those snake-case names.
 */
package com.tickaroo.sync.content;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IWriteModel;

@JsType
public interface IAbstractMediaContent
        extends IWriteModel {

    @JsProperty("credit")
    String getCredit();

    @JsProperty("credit")
    void setCredit(String value);

    @JsProperty("media_local_id")
    String getMediaLocalId();

    @JsProperty("media_local_id")
    void setMediaLocalId(String value);

    @JsProperty("title")
    String getTitle();

    @JsProperty("title")
    void setTitle(String value);
}
