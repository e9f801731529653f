/*
 * Callback for generic media uploads, keyed by local id and media id. Only the success callback
 * supplies a url.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsType;

@JsType
public interface GenericMediaUploadListener {
    void onMediaUploadFailed(String localId, String mediaId);
    void onMediaUploadFinished(String localId, String mediaId, String url);
}
