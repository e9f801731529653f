/*
 * Holds the display settings of a micro live view as JavaScript-visible properties: four boolean
 * switches, colour strings, an image string, and several code strings for banners, onload and
 * tracking. Each Java accessor is bound by @JsProperty to its snake_case name; for example,
 * getEnableRefreshButton maps to enable_refresh_button. IMicroLiveLayout refers to this type
 * through its config property.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IMicroLiveConfig extends IApiClientConfig, IModel{

    /**
     * Attribute - enable_ads
     */
    @JsProperty("enable_ads")
    boolean getEnableAds();

    /**
     * Attribute - enable_header
     */
    @JsProperty("enable_header")
    boolean getEnableHeader();

    /**
     * Attribute - enable_refresh_button
     */
    @JsProperty("enable_refresh_button")
    boolean getEnableRefreshButton();

    /**
     * Attribute - image
     */
    @JsProperty("image")
    String getImage();

    /**
     * Attribute - is_hockey_stick_banner
     */
    @JsProperty("is_hockey_stick_banner")
    boolean getIsHockeyStickBanner();

    /**
     * Attribute - leaderboard_banner_code
     */
    @JsProperty("leaderboard_banner_code")
    String getLeaderboardBannerCode();

    /**
     * Attribute - link_color
     */
    @JsProperty("link_color")
    String getLinkColor();

    /**
     * Attribute - main_color
     */
    @JsProperty("main_color")
    String getMainColor();

    /**
     * Attribute - mobile_banner_code
     */
    @JsProperty("mobile_banner_code")
    String getMobileBannerCode();

    /**
     * Attribute - onload_code
     */
    @JsProperty("onload_code")
    String getOnloadCode();

    /**
     * Attribute - sky_banner_code
     */
    @JsProperty("sky_banner_code")
    String getSkyBannerCode();

    /**
     * Attribute - sub_color
     */
    @JsProperty("sub_color")
    String getSubColor();

    /**
     * Attribute - tracking_code
     */
    @JsProperty("tracking_code")
    String getTrackingCode();

    /**
     * Attribute - enable_ads
     */
    @JsProperty("enable_ads")
    void setEnableAds(boolean enableAds);

    /**
     * Attribute - enable_header
     */
    @JsProperty("enable_header")
    void setEnableHeader(boolean enableHeader);

    /**
     * Attribute - enable_refresh_button
     */
    @JsProperty("enable_refresh_button")
    void setEnableRefreshButton(boolean enableRefreshButton);

    /**
     * Attribute - image
     */
    @JsProperty("image")
    void setImage(String image);

    /**
     * Attribute - is_hockey_stick_banner
     */
    @JsProperty("is_hockey_stick_banner")
    void setIsHockeyStickBanner(boolean isHockeyStickBanner);

    /**
     * Attribute - leaderboard_banner_code
     */
    @JsProperty("leaderboard_banner_code")
    void setLeaderboardBannerCode(String leaderboardBannerCode);

    /**
     * Attribute - link_color
     */
    @JsProperty("link_color")
    void setLinkColor(String linkColor);

    /**
     * Attribute - main_color
     */
    @JsProperty("main_color")
    void setMainColor(String mainColor);

    /**
     * Attribute - mobile_banner_code
     */
    @JsProperty("mobile_banner_code")
    void setMobileBannerCode(String mobileBannerCode);

    /**
     * Attribute - onload_code
     */
    @JsProperty("onload_code")
    void setOnloadCode(String onloadCode);

    /**
     * Attribute - sky_banner_code
     */
    @JsProperty("sky_banner_code")
    void setSkyBannerCode(String skyBannerCode);

    /**
     * Attribute - sub_color
     */
    @JsProperty("sub_color")
    void setSubColor(String subColor);

    /**
     * Attribute - tracking_code
     */
    @JsProperty("tracking_code")
    void setTrackingCode(String trackingCode);
}
