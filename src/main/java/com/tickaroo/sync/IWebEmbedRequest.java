/*
 * Exposes an embed request to JavaScript as a writable model with two string properties, "embed"
 * and "embedType", each read and written through separate property accessors.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IWebEmbedRequest extends IWriteModel {

    @JsProperty("embed")
    public String getEmbed();

    @JsProperty
    public void setEmbed(String v);

    @JsProperty("embedType")
    public String getEmbedType();

    @JsProperty
    public void setEmbedType(String v);
}
