/*
 * Tracks the upload of one media item as a JavaScript-visible object. It links the upload by id to
 * its media, event and context, and records size, state, progress and local file paths under
 * snake_case keys.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IMediaUploadState extends IWriteModel {

    @JsProperty("media_id")
    String getMediaId();

    @JsProperty("media_id")
    void setMediaId(String mediaId);

    @JsProperty("event_id")
    String getEventId();

    @JsProperty("event_id")
    void setEventId(String eventId);

    @JsProperty("context_id")
    String getContextId();

    @JsProperty("context_id")
    void setContextId(String contextId);

    @JsProperty("file_size")
    int getFileSize();

    @JsProperty("file_size")
    void setFileSize(int fileSize);

    @JsProperty("state")
    String getState();

    @JsProperty("state")
    void setState(String state);

    /**
     * Progress is the only double in this type, so fractional values are kept, while file_size is
     * an int limited to the 32-bit signed range.
     */
    @JsProperty("progress")
    double getProgress();

    @JsProperty("progress")
    void setProgress(double progress);

    @JsProperty("tmp_file_path")
    String getTmpFilePath();

    @JsProperty("tmp_file_path")
    void setTmpFilePath(String tmpFilePath);

    @JsProperty("thumb_file_path")
    String getThumbFilePath();

    @JsProperty("thumb_file_path")
    void setThumbFilePath(String thumbFilePath);

}
