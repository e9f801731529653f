/*
 * Holds a configuration model with nine String fields and four boolean fields, on top of what it
 * inherits from ApiClientConfig, and converts it to and from JSON, copies and attribute maps.
 * Parsing maps snake_case JSON names such as "main_color" to camelCase fields such as mainColor,
 * and writing and the attribute map reuse the same literals in the same order. Strings that are
 * null are left out of output, whereas the four booleans are always present. Besides its own
 * fields, every method here handles only the inherited _type and _id.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IMicroLiveConfig;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("all")
public class MicroLiveConfig extends ApiClientConfig implements IParsableModel, IMicroLiveConfig {

    /**
     * The constructor puts this type name into _type, and the strict-mode error message quotes it;
     * a parsed "_type" entry can replace it on an instance.
     */
    public static final String TypeName = "Tik::ApiModel::MicroLiveConfig";
    public static final long serialVersionUID = 0L;

    /**
     * Each of the nine String fields below may be null. Null means the JSON key and the map key
     * are both omitted, and equals treats two nulls as matching.
     */
    protected String image;
    protected String mainColor;
    protected String subColor;
    protected String linkColor;
    protected String skyBannerCode;
    protected String leaderboardBannerCode;
    protected String mobileBannerCode;
    protected String onloadCode;
    protected String trackingCode;
    /**
     * The four boolean fields default to false and have no null state, so they are always written,
     * copied and mapped. A config parsed without "enable_ads" therefore writes "enable_ads":false.
     */
    protected boolean isHockeyStickBanner;
    protected boolean enableHeader;
    protected boolean enableRefreshButton;
    protected boolean enableAds;

    public MicroLiveConfig() {
        // Preset so that a new instance carries its type name before any parsing happens.
        this._type = TypeName;
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMainColor() {
        return this.mainColor;
    }

    public void setMainColor(String mainColor) {
        this.mainColor = mainColor;
    }

    public String getSubColor() {
        return this.subColor;
    }

    public void setSubColor(String subColor) {
        this.subColor = subColor;
    }

    public String getLinkColor() {
        return this.linkColor;
    }

    public void setLinkColor(String linkColor) {
        this.linkColor = linkColor;
    }

    public String getSkyBannerCode() {
        return this.skyBannerCode;
    }

    public void setSkyBannerCode(String skyBannerCode) {
        this.skyBannerCode = skyBannerCode;
    }

    public String getLeaderboardBannerCode() {
        return this.leaderboardBannerCode;
    }

    public void setLeaderboardBannerCode(String leaderboardBannerCode) {
        this.leaderboardBannerCode = leaderboardBannerCode;
    }

    public String getMobileBannerCode() {
        return this.mobileBannerCode;
    }

    public void setMobileBannerCode(String mobileBannerCode) {
        this.mobileBannerCode = mobileBannerCode;
    }

    public String getOnloadCode() {
        return this.onloadCode;
    }

    public void setOnloadCode(String onloadCode) {
        this.onloadCode = onloadCode;
    }

    public String getTrackingCode() {
        return this.trackingCode;
    }

    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }

    public boolean getIsHockeyStickBanner() {
        return this.isHockeyStickBanner;
    }

    public void setIsHockeyStickBanner(boolean isHockeyStickBanner) {
        this.isHockeyStickBanner = isHockeyStickBanner;
    }

    public boolean getEnableHeader() {
        return this.enableHeader;
    }

    public void setEnableHeader(boolean enableHeader) {
        this.enableHeader = enableHeader;
    }

    public boolean getEnableRefreshButton() {
        return this.enableRefreshButton;
    }

    public void setEnableRefreshButton(boolean enableRefreshButton) {
        this.enableRefreshButton = enableRefreshButton;
    }

    public boolean getEnableAds() {
        return this.enableAds;
    }

    public void setEnableAds(boolean enableAds) {
        this.enableAds = enableAds;
    }


    ///////////////////
    //// "internals"
    ///////////////////

    @Override
    public void updateJsonAttributes(List<ParsedField> parsedFieldList, boolean strictMode) throws IOException {
        // Entries are applied in list order, so a repeated name keeps its last value, and fields
        // whose names are absent keep their previous values.
        for (ParsedField parsedField : parsedFieldList) {
            switch (parsedField.name) {

                // Each case pairs one JSON name with one field. The same literal must also appear
                // in writeJsonAttributes and primitiveAttributesMap, or a renamed key would be
                // parsed under the new name but written under the old one.
                case "image": {
                    this.image = parsedField.stringValue;
                    break;
                }
                case "main_color": {
                    this.mainColor = parsedField.stringValue;
                    break;
                }
                case "sub_color": {
                    this.subColor = parsedField.stringValue;
                    break;
                }
                case "link_color": {
                    this.linkColor = parsedField.stringValue;
                    break;
                }
                case "sky_banner_code": {
                    this.skyBannerCode = parsedField.stringValue;
                    break;
                }
                case "leaderboard_banner_code": {
                    this.leaderboardBannerCode = parsedField.stringValue;
                    break;
                }
                case "mobile_banner_code": {
                    this.mobileBannerCode = parsedField.stringValue;
                    break;
                }
                case "onload_code": {
                    this.onloadCode = parsedField.stringValue;
                    break;
                }
                case "tracking_code": {
                    this.trackingCode = parsedField.stringValue;
                    break;
                }
                case "is_hockey_stick_banner": {
                    this.isHockeyStickBanner = parsedField.booleanValue;
                    break;
                }
                case "enable_header": {
                    this.enableHeader = parsedField.booleanValue;
                    break;
                }
                case "enable_refresh_button": {
                    this.enableRefreshButton = parsedField.booleanValue;
                    break;
                }
                case "enable_ads": {
                    this.enableAds = parsedField.booleanValue;
                    break;
                }

                // Of the inherited attributes, only _type and _id are read here; in strict mode,
                // any other inherited name falls to the default branch and is rejected.
                case "_type" : {
                    this._type = parsedField.stringValue;
                    break;
                }
                case "_id" : {
                    this._id = parsedField.stringValue;
                    break;
                }

                default: {
                    // In strict mode the first unlisted name throws, and fields assigned from
                    // earlier entries in the list stay assigned; otherwise unlisted names are
                    // skipped.
                    if (strictMode) {
                        throw new IOException("Unknown field " + parsedField.name + " on type " + TypeName);
                    }
                }
            }
        }
    }

    @SuppressWarnings("all")
    @Override
    public void writeJsonAttributes(JsonGenerator generator, FastJsonParser serializer) throws IOException {
                // Only field entries are written, so the caller must already have a JSON object
                // open on the generator. For example, a new instance with nothing set writes _type
                // plus the four flags, all false, and no String keys.
                if (this._type != null) {
                    generator.writeStringField("_type", this._type);
                }
                    if (this._id != null) {
                    generator.writeStringField("_id", this._id);
                }
                                            if (this.image != null) {
                    generator.writeStringField("image", this.image);
                }
                                    if (this.mainColor != null) {
                    generator.writeStringField("main_color", this.mainColor);
                }
                                    if (this.subColor != null) {
                    generator.writeStringField("sub_color", this.subColor);
                }
                                    if (this.linkColor != null) {
                    generator.writeStringField("link_color", this.linkColor);
                }
                                    if (this.skyBannerCode != null) {
                    generator.writeStringField("sky_banner_code", this.skyBannerCode);
                }
                                    if (this.leaderboardBannerCode != null) {
                    generator.writeStringField("leaderboard_banner_code", this.leaderboardBannerCode);
                }
                                    if (this.mobileBannerCode != null) {
                    generator.writeStringField("mobile_banner_code", this.mobileBannerCode);
                }
                                    if (this.onloadCode != null) {
                    generator.writeStringField("onload_code", this.onloadCode);
                }
                                    if (this.trackingCode != null) {
                    generator.writeStringField("tracking_code", this.trackingCode);
                }
                            // The flags are written unconditionally, after the Strings and in a
                            // fixed order, because a boolean has no absent state to skip.
                            generator.writeBooleanField("is_hockey_stick_banner", this.isHockeyStickBanner);
                            generator.writeBooleanField("enable_header", this.enableHeader);
                            generator.writeBooleanField("enable_refresh_button", this.enableRefreshButton);
                            generator.writeBooleanField("enable_ads", this.enableAds);
    }


    ///////////////////
    //// "public" API
    ///////////////////

    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
        // Every field is a String or a boolean, so plain assignment gives an independent copy:
        // Strings are immutable and booleans copy by value. Of the inherited state, only _type and
        // _id are carried over.
        MicroLiveConfig copy = new MicroLiveConfig();

        copy.set_type(this._type);
        copy.set_id(this._id);
        copy.setImage(this.image);
        copy.setMainColor(this.mainColor);
        copy.setSubColor(this.subColor);
        copy.setLinkColor(this.linkColor);
        copy.setSkyBannerCode(this.skyBannerCode);
        copy.setLeaderboardBannerCode(this.leaderboardBannerCode);
        copy.setMobileBannerCode(this.mobileBannerCode);
        copy.setOnloadCode(this.onloadCode);
        copy.setTrackingCode(this.trackingCode);
        copy.setIsHockeyStickBanner(this.isHockeyStickBanner); // Can't be null, so always copy
        copy.setEnableHeader(this.enableHeader); // Can't be null, so always copy
        copy.setEnableRefreshButton(this.enableRefreshButton); // Can't be null, so always copy
        copy.setEnableAds(this.enableAds); // Can't be null, so always copy

        return (T) copy;
    }

    public Map<String, Object> primitiveAttributesMap() {
        // Keys match the JSON names, not the Java field names, so the map can be read with the
        // same keys the parser accepts.
        HashMap<String, Object> map = new HashMap<String, Object>();

        if (this._type != null) {
            map.put("_type", this._type);
        }
        if (this._id != null) {
            map.put("_id", this._id);
        }
                                    if (this.image != null) {
            map.put("image", this.image);
        }
                if (this.mainColor != null) {
            map.put("main_color", this.mainColor);
        }
                if (this.subColor != null) {
            map.put("sub_color", this.subColor);
        }
                if (this.linkColor != null) {
            map.put("link_color", this.linkColor);
        }
                if (this.skyBannerCode != null) {
            map.put("sky_banner_code", this.skyBannerCode);
        }
                if (this.leaderboardBannerCode != null) {
            map.put("leaderboard_banner_code", this.leaderboardBannerCode);
        }
                if (this.mobileBannerCode != null) {
            map.put("mobile_banner_code", this.mobileBannerCode);
        }
                if (this.onloadCode != null) {
            map.put("onload_code", this.onloadCode);
        }
                if (this.trackingCode != null) {
            map.put("tracking_code", this.trackingCode);
        }
                    // Each flag is boxed to fit the Object-valued map and always gets an entry,
                    // unlike the Strings above.
                    map.put("is_hockey_stick_banner", new Boolean(this.isHockeyStickBanner)); // Can't be null, so always copy
                map.put("enable_header", new Boolean(this.enableHeader)); // Can't be null, so always copy
                map.put("enable_refresh_button", new Boolean(this.enableRefreshButton)); // Can't be null, so always copy
                map.put("enable_ads", new Boolean(this.enableAds)); // Can't be null, so always copy

        return map;
    }

    public boolean equals(Object o) {
        // Self
        if (this == o) return true;

        // Class check
        if (!getClass().isInstance(o)) return false;

        // The class check above rejects null and any object that is not this class or a subclass,
        // so this cast cannot fail.
        MicroLiveConfig other = (MicroLiveConfig) o;

        // _type
            if (this._type == null && other._type != null) return false;
            // Together with the line above, this is a null-safe comparison: for example, image
            // null against "x" fails on the first line, and "x" against null fails on the second,
            // because String.equals(null) is false.
            if (this._type != null && !this._type.equals(other._type)) return false;
            // _id
            if (this._id == null && other._id != null) return false;
            if (this._id != null && !this._id.equals(other._id)) return false;
            // image
            if (this.image == null && other.image != null) return false;
            if (this.image != null && !this.image.equals(other.image)) return false;
            // mainColor
            if (this.mainColor == null && other.mainColor != null) return false;
            if (this.mainColor != null && !this.mainColor.equals(other.mainColor)) return false;
            // subColor
            if (this.subColor == null && other.subColor != null) return false;
            if (this.subColor != null && !this.subColor.equals(other.subColor)) return false;
            // linkColor
            if (this.linkColor == null && other.linkColor != null) return false;
            if (this.linkColor != null && !this.linkColor.equals(other.linkColor)) return false;
            // skyBannerCode
            if (this.skyBannerCode == null && other.skyBannerCode != null) return false;
            if (this.skyBannerCode != null && !this.skyBannerCode.equals(other.skyBannerCode)) return false;
            // leaderboardBannerCode
            if (this.leaderboardBannerCode == null && other.leaderboardBannerCode != null) return false;
            if (this.leaderboardBannerCode != null && !this.leaderboardBannerCode.equals(other.leaderboardBannerCode)) return false;
            // mobileBannerCode
            if (this.mobileBannerCode == null && other.mobileBannerCode != null) return false;
            if (this.mobileBannerCode != null && !this.mobileBannerCode.equals(other.mobileBannerCode)) return false;
            // onloadCode
            if (this.onloadCode == null && other.onloadCode != null) return false;
            if (this.onloadCode != null && !this.onloadCode.equals(other.onloadCode)) return false;
            // trackingCode
            if (this.trackingCode == null && other.trackingCode != null) return false;
            if (this.trackingCode != null && !this.trackingCode.equals(other.trackingCode)) return false;
            // isHockeyStickBanner
                if (this.isHockeyStickBanner != other.isHockeyStickBanner) return false;
            // enableHeader
                if (this.enableHeader != other.enableHeader) return false;
            // enableRefreshButton
                if (this.enableRefreshButton != other.enableRefreshButton) return false;
            // enableAds
                if (this.enableAds != other.enableAds) return false;
            // Reaching this point means _type, _id and all thirteen fields of this class matched;
            // no other inherited state is compared.
            return true;
    }
}
