/*
 * Describes a queued media upload as a JavaScript-visible object. Each getter and setter pair is
 * bound to one snake_case property, which carries the linked ids, the asset references and the
 * retry counters.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IMediaUploadTask extends IWriteModel {

    @JsProperty("base")
    int getBase();

    @JsProperty("base")
    void setBase(int base);

    @JsProperty("event_id")
    String getEventId();

    @JsProperty("event_id")
    void setEventId(String eventId);

    @JsProperty("media_id")
    String getMediaId();

    @JsProperty("media_id")
    void setMediaId(String mediaId);

    @JsProperty("context_id")
    String getContextId();

    @JsProperty("context_id")
    void setContextId(String contextId);

    @JsProperty("asset")
    String getAsset();

    @JsProperty("asset")
    void setAsset(String asset);

    @JsProperty("subtype")
    String getSubtype();

    @JsProperty("subtype")
    void setSubtype(String subtype);

    @JsProperty("game_id")
    String getGameId();

    @JsProperty("game_id")
    void setGameId(String gameId);

    /**
     * Foreground and background retries are counted in two separate properties, so changing one
     * leaves the other as it was.
     */
    @JsProperty("retry_count")
    int getRetryCount();

    @JsProperty("retry_count")
    void setRetryCount(int retryCount);

    @JsProperty("retry_count_background")
    int getRetryCountBackground();

    @JsProperty("retry_count_background")
    void setRetryCountBackground(int retryCountBackground);

    /**
     * Stored apart from the plain asset property. Both are strings, and neither is set from the
     * other in this type.
     */
    @JsProperty("aws_asset")
    String getAwsAsset();

    @JsProperty("aws_asset")
    void setAwsAsset(String awsAsset);

}
