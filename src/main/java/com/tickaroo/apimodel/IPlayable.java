/*
 * Serializable mixin for playable content that exposes width, height, length, a player URL and
 * video alternatives as JavaScript properties.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

import java.io.Serializable;

@JsType
public interface IPlayable extends Serializable, IModel {

    @JsProperty("height")
    int getHeight();

    @JsProperty("height")
    void setHeight(int height);

    /**
     * The getter uses a get prefix rather than is, so the Java name mirrors the is_playable key.
     */
    @JsProperty("is_playable")
    boolean getIsPlayable();

    @JsProperty("is_playable")
    void setIsPlayable(boolean isPlayable);

    /**
     * Mapped to length_ms and typed as int, so the value must fit in 32 bits.
     */
    @JsProperty("length_ms")
    int getLengthMs();

    @JsProperty("length_ms")
    void setLengthMs(int lengthMs);

    @JsProperty("player_url")
    String getPlayerUrl();

    @JsProperty("player_url")
    void setPlayerUrl(String playerUrl);

    /**
     * Holds an array of video alternatives rather than a single one.
     */
    @JsProperty("video")
    IVideoAlternative[] getVideo();

    @JsProperty("video")
    void setVideo(IVideoAlternative[] video);

    @JsProperty("width")
    int getWidth();

    @JsProperty("width")
    void setWidth(int width);
}
