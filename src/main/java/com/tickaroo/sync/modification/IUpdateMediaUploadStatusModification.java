/*
 * Declares a JavaScript-exposed user modification describing a media item's upload state: its
 * local id, url, owning event's local id, an upload-needed flag and an asset, each bound by
 * @JsProperty to the snake_case key shown.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IUpdateMediaUploadStatusModification extends IUserModification {

    /**
     * JS getter and setter
     *
     ***/

    @JsProperty("media_local_id")
    String getMediaLocalId();

    @JsProperty("media_local_id")
    void setMediaLocalId(String mediaLocalId);

    @JsProperty("url")
    String getUrl();

    @JsProperty("url")
    void setUrl(String url);

    @JsProperty("event_local_id")
    String getEventLocalId();

    @JsProperty("event_local_id")
    void setEventLocalId(String eventLocalId);

    /**
     * needs_upload_from_device is typed String, not boolean, so callers exchange it as text.
     */
    @JsProperty("needs_upload_from_device")
    String getNeedsUploadFromDevice();

    @JsProperty("needs_upload_from_device")
    void setNeedsUploadFromDevice(String needsUploadFromDevice);

    @JsProperty("asset")
    String getAsset();

    @JsProperty("asset")
    void setAsset(String asset);

}
