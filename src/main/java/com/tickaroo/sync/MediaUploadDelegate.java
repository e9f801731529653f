/*
 * Declares the callbacks a media uploader reports through: setup completion, per-item state
 * changes, log messages, success, and both plain and fatal failures.
 */
package com.tickaroo.sync;

/**
 * Media Upload Delegate for implement the callbacks
 */

interface MediaUploadDelegate {
    void mediaUplaoderDidFinishSetup();
    /**
     * Receives the id of the item that changed together with its new upload state.
     */
    void mediaUploaderStateDidChange(String id, MediaUploadState state);
    void log(int level, String tag, String msg);
    /**
     * On success the media id arrives together with an upload key.
     */
    void mediaUploaderDidFinish(String mediaId, String uploadKey);
    void mediaUploaderDidFailFatal(String mediaId, String message);
    void mediaUploaderDidFail(String mediaId, String message);
}
