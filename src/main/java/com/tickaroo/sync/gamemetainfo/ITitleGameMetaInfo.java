/*
 * Adds one title string property to the basic game meta contract for JavaScript callers.
 */
package com.tickaroo.sync.gamemetainfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITitleGameMetaInfo extends IBasicGameMetaInfo{

    @JsProperty("title")
    String getTitle();

    @JsProperty("title")
    void setTitle(String title);



}
