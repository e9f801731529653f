package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsType;

/**
 * Reports upload results keyed by localId.
 */
@JsType
public interface GenericMediaUploadListener {
    void onMediaUploadFailed(String localId, String message);
    void onMediaUploadFinished(String localId, String url, String file_uuid);
}
