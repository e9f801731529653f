/*
 * Holds the state of one media upload as a writable model: file paths for a thumbnail and a
 * temporary file, the media, event and context ids, a state string, numeric progress and a file
 * size. Getters return their field passed through convertTypeToInterface and setters store the
 * result of convertInterfaceToType, casting back to double or int for the numeric fields.
 * tikNativeInterface names IMediaUploadState as the exposed interface, and MediaUploadStateHandler
 * wraps instances of this class before handing them to native code.
 */
package com.tickaroo.sync;

public class MediaUploadState extends WriteModel implements IMediaUploadState {

    private String thumb_file_path;
    private String tmp_file_path;
    private String media_id;
    private String event_id;
    private String context_id;
    /**
     * The state is plain text, so any value a caller sets is stored unchecked.
     */
    private String state;
    /**
     * This is the only double field; its setter casts the converted value back to double.
     */
    private double progress;
    /**
     * Stored as an int, so a size above 2,147,483,647 cannot be represented here.
     */
    private int file_size;

    public String getThumbFilePath() {
        return convertTypeToInterface(thumb_file_path);
    }

    public void setThumbFilePath(String v) {
        this.thumb_file_path = convertInterfaceToType(v);
    }

    public String getTmpFilePath() {
        return convertTypeToInterface(tmp_file_path);
    }

    public void setTmpFilePath(String v) {
        this.tmp_file_path = convertInterfaceToType(v);
    }

    public String getMediaId() {
        return convertTypeToInterface(media_id);
    }

    public void setMediaId(String v) {
        this.media_id = convertInterfaceToType(v);
    }

    public String getEventId() {
        return convertTypeToInterface(event_id);
    }

    public void setEventId(String v) {
        this.event_id = convertInterfaceToType(v);
    }

    public String getContextId() {
        return convertTypeToInterface(context_id);
    }

    public void setContextId(String v) {
        this.context_id = convertInterfaceToType(v);
    }

    public String getState() {
        return convertTypeToInterface(state);
    }

    public void setState(String v) {
        this.state = convertInterfaceToType(v);
    }

    public double getProgress() {
        return convertTypeToInterface(progress);
    }

    public void setProgress(double v) {
        this.progress = (double)convertInterfaceToType(v);
    }

    public int getFileSize() {
        return convertTypeToInterface(file_size);
    }

    public void setFileSize(int v) {
        this.file_size = (int)convertInterfaceToType(v);
    }

    /**
     * Returns IMediaUploadState as the interface counterpart of this model.
     */
    public Class tikNativeInterface() {
        return IMediaUploadState.class;
    }

    private String tikCPPType() {
        return "Tik::Model::MediaUploadState";
    }
}
