/*
 * Describes an event sharing page as a JavaScript-visible API object. It holds four ids (event,
 * media, ticker and its own _id), two URLs, an image, a main color, a button text and three banner
 * codes. Each value lives in one JavaScript property, named by the @JsProperty string that the
 * getter and setter must both use. If only one of them changed its key, a value written from Java
 * would no longer read back. Every member is a string except the image.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IEventSharingPage extends IApiObject, IModel {

    /**
     * destination_url and sharing_page_url are separate keys, so setting one leaves the other
     * untouched.
     */
    @JsProperty("destination_url")
    String getDestinationUrl();

    @JsProperty("event_id")
    String getEventId();

    @JsProperty("image")
    IImage getImage();

    @JsProperty("leaderboard_banner_code")
    String getLeaderboardBannerCode();

    @JsProperty("main_color")
    String getMainColor();

    @JsProperty("media_id")
    String getMediaId();

    @JsProperty("mobile_banner_code")
    String getMobileBannerCode();

    @JsProperty("sharing_page_url")
    String getSharingPageUrl();

    @JsProperty("sky_banner_code")
    String getSkyBannerCode();

    @JsProperty("ticker_button_text")
    String getTickerButtonText();

    @JsProperty("ticker_id")
    String getTickerId();

    @JsProperty("_id")
    String get_id();

    @JsProperty("destination_url")
    void setDestinationUrl(String destinationUrl);

    @JsProperty("event_id")
    void setEventId(String eventId);

    @JsProperty("image")
    void setImage(IImage image);

    @JsProperty("leaderboard_banner_code")
    void setLeaderboardBannerCode(String leaderboardBannerCode);

    @JsProperty("main_color")
    void setMainColor(String mainColor);

    @JsProperty("media_id")
    void setMediaId(String mediaId);

    @JsProperty("mobile_banner_code")
    void setMobileBannerCode(String mobileBannerCode);

    @JsProperty("sharing_page_url")
    void setSharingPageUrl(String sharingPageUrl);

    @JsProperty("sky_banner_code")
    void setSkyBannerCode(String skyBannerCode);

    @JsProperty("ticker_button_text")
    void setTickerButtonText(String tickerButtonText);

    @JsProperty("ticker_id")
    void setTickerId(String tickerId);

    @JsProperty("_id")
    void set_id(String _id);

}
