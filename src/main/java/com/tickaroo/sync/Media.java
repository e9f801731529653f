package com.tickaroo.sync;

/**
 * Holds a media record as a basic model: text fields for source, title, subtype, url, asset,
 * credit and an upload flag, plus integer height, width and duration. Every getter hands back its
 * field passed through convertTypeToInterface, and every setter stores the result of
 * convertInterfaceToType, with int setters casting that result back to int. tikNativeInterface
 * names IMedia as the interface this model is exposed through, and tikCPPType returns a fixed type
 * name string.
 */
public class Media extends BasicModel implements IMedia {

    /**
     * Kept as a string rather than a boolean, so it takes the same string conversion path as the
     * other text fields.
     */
    private String needs_upload_from_device;
    private String asset;
    private String credit;
    private String subtype;
    private String url;
    private String source;
    private String title;
    /**
     * These three are the only int fields; their setters cast the converted value back to int, and
     * each one is limited to the int range.
     */
    private int height;
    private int width;
    private int duration_ms;

    public int getDurationMs() {
        return convertTypeToInterface(duration_ms);
    }

    /**
     * The result of convertInterfaceToType is cast to int before it is stored, just as in the
     * height and width setters.
     */
    public void setDurationMs(int v) {
        this.duration_ms = (int)convertInterfaceToType(v);
    }

    public int getHeight() {
        return convertTypeToInterface(height);
    }

    public void setHeight(int v) {
        this.height = (int)convertInterfaceToType(v);
    }

    public int getWidth() {
        return convertTypeToInterface(width);
    }

    public void setWidth(int v) {
        this.width = (int)convertInterfaceToType(v);
    }

    public String getSource() {
        return convertTypeToInterface(source);
    }

    public void setSource(String v) {
        this.source = convertInterfaceToType(v);
    }

    public String getTitle() {
        return convertTypeToInterface(title);
    }

    public void setTitle(String v) {
        this.title = convertInterfaceToType(v);
    }

    public String getSubtype() {
        return convertTypeToInterface(subtype);
    }

    public void setSubtype(String v) {
        this.subtype = convertInterfaceToType(v);
    }

    public String getUrl() {
        return convertTypeToInterface(url);
    }

    public void setUrl(String v) {
        this.url = convertInterfaceToType(v);
    }

    /**
     * Returns the upload field as a string, so callers compare its value as text rather than test
     * it as a flag.
     */
    public String getNeedsUploadFromDevice() {
        return convertTypeToInterface(needs_upload_from_device);
    }

    public void setNeedsUploadFromDevice(String v) {
        this.needs_upload_from_device = convertInterfaceToType(v);
    }

    public String getAsset() {
        return convertTypeToInterface(asset);
    }

    public void setAsset(String v) {
        this.asset = convertInterfaceToType(v);
    }

    public String getCredit() {
        return convertTypeToInterface(credit);
    }

    public void setCredit(String v) {
        this.credit = convertInterfaceToType(v);
    }

    /**
     * Returns IMedia, the interface paired with this class.
     */
    public Class tikNativeInterface() {
        return IMedia.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Media";
    }
}
