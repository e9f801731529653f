/*
 * Exposes a media item to JavaScript. Each property annotation pairs a getter and setter with one
 * snake_case key, so Java calls read and write the JS object's fields directly, with no conversion
 * in between.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IMedia extends IBasicModel {

    @JsProperty("title")
    String getTitle();

    @JsProperty("title")
    void setTitle(String title);

    @JsProperty("subtype")
    String getSubtype();

    @JsProperty("subtype")
    void setSubtype(String subtype);

    @JsProperty("url")
    String getUrl();

    @JsProperty("url")
    void setUrl(String url);

    @JsProperty("width")
    int getWidth();

    @JsProperty("width")
    void setWidth(int width);

    @JsProperty("height")
    int getHeight();

    @JsProperty("height")
    void setHeight(int height);

    @JsProperty("source")
    String getSource();

    @JsProperty("source")
    void setSource(String source);

    @JsProperty("credit")
    String getCredit();

    @JsProperty("credit")
    void setCredit(String credit);

    @JsProperty("asset")
    String getAsset();

    @JsProperty("asset")
    void setAsset(String asset);

    /**
     * Duration is held as a whole number in an int, with no fractional part.
     */
    @JsProperty("duration_ms")
    int getDurationMs();

    @JsProperty("duration_ms")
    void setDurationMs(int durationMs);

    /**
     * Typed as String rather than boolean, so the value returned is whatever text the JS object
     * holds.
     */
    @JsProperty("needs_upload_from_device")
    String getNeedsUploadFromDevice();

    @JsProperty("needs_upload_from_device")
    void setNeedsUploadFromDevice(String needsUploadFromDevice);

}
