/*
 * Extends IScreenConfig with three banner code strings, one each for leaderboard, mobile and sky
 * banners, each mapped to a snake_case JavaScript key. The same three keys appear on
 * IEventSharingPage, so both objects use matching names for these values.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IEventScreenConfig extends IScreenConfig, IModel {

    @JsProperty("leaderboard_banner_code")
    String getLeaderboardBannerCode();

    @JsProperty("mobile_banner_code")
    String getMobileBannerCode();

    @JsProperty("sky_banner_code")
    String getSkyBannerCode();

    @JsProperty("leaderboard_banner_code")
    void setLeaderboardBannerCode(String leaderboardBannerCode);

    @JsProperty("mobile_banner_code")
    void setMobileBannerCode(String mobileBannerCode);

    @JsProperty("sky_banner_code")
    void setSkyBannerCode(String skyBannerCode);

}
