/*
 * Holds one media upload job as a writable model: game, event, context and media ids, a subtype,
 * two asset strings and three integer values named base, retry_count and retry_count_background.
 * Getters return their field passed through convertTypeToInterface, and setters store the result
 * of convertInterfaceToType, with the int setters casting that result back to int before
 * assigning. tikNativeInterface names IMediaUploadTask as the interface this model is exposed
 * through, and tikCPPType returns a fixed type name string. No accessor checks or limits the
 * values, so any string or int a caller supplies is stored as given.
 */
package com.tickaroo.sync;

public class MediaUploadTask extends WriteModel implements IMediaUploadTask {

    private String game_id;
    private String event_id;
    private String context_id;
    private String subtype;
    /**
     * The asset and aws_asset strings are separate fields, each with its own accessor pair, and
     * setting one leaves the other unchanged.
     */
    private String asset;
    private String aws_asset;
    private String media_id;
    /**
     * These three ints are cast back to int after conversion; the two retry fields are stored
     * independently, and nothing here increments them.
     */
    private int base;
    private int retry_count;
    private int retry_count_background;

    public int getRetryCountBackground() {
        return convertTypeToInterface(retry_count_background);
    }

    public void setRetryCountBackground(int v) {
        this.retry_count_background = (int)convertInterfaceToType(v);
    }

    public int getRetryCount() {
        return convertTypeToInterface(retry_count);
    }

    public void setRetryCount(int v) {
        this.retry_count = (int)convertInterfaceToType(v);
    }

    public int getBase() {
        return convertTypeToInterface(base);
    }

    public void setBase(int v) {
        this.base = (int)convertInterfaceToType(v);
    }

    public String getAwsAsset() {
        return convertTypeToInterface(aws_asset);
    }

    public void setAwsAsset(String v) {
        this.aws_asset = convertInterfaceToType(v);
    }

    public String getMediaId() {
        return convertTypeToInterface(media_id);
    }

    public void setMediaId(String v) {
        this.media_id = convertInterfaceToType(v);
    }

    public String getGameId() {
        return convertTypeToInterface(game_id);
    }

    public void setGameId(String v) {
        this.game_id = convertInterfaceToType(v);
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

    public String getSubtype() {
        return convertTypeToInterface(subtype);
    }

    public void setSubtype(String v) {
        this.subtype = convertInterfaceToType(v);
    }

    public String getAsset() {
        return convertTypeToInterface(asset);
    }

    public void setAsset(String v) {
        this.asset = convertInterfaceToType(v);
    }

    /**
     * Returns IMediaUploadTask, the interface paired with this class.
     */
    public Class tikNativeInterface() {
        return IMediaUploadTask.class;
    }

    private String tikCPPType() {
        return "Tik::Model::MediaUploadTask";
    }
}
