/*
 * Declares the JavaScript-facing contract for basic event info. The @JsType interface is exposed
 * to JavaScript through GWT, and each @JsProperty getter and setter pair is bound to one
 * snake_case property name that matches its field in BasicEventInfo.
 */
package com.tickaroo.sync.eventinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IWriteModel;

@JsType
public interface IBasicEventInfo extends IWriteModel{

    @JsProperty("web_embed_jsons")
    String[] getWebEmbedJsons();

    @JsProperty("web_embed_jsons")
    void setWebEmbedJsons(String[] web_embed_jsons);

    @JsProperty("web_embed_urls")
    String[] getWebEmbedUrls();

    @JsProperty("web_embed_urls")
    void setWebEmbedUrls(String[] web_embed_urls);

    @JsProperty("other_player")
    com.tickaroo.sync.IPlayer getOtherPlayer();

    @JsProperty("other_player")
    void setOtherPlayer(com.tickaroo.sync.IPlayer other_player);

    @JsProperty("attributes_json")
    String getAttributesJson();

    @JsProperty("attributes_json")
    void setAttributesJson(String attributes_json);

    /**
     * The title property name also appears on ITitleGameMetaInfo, which sits in a separate
     * hierarchy, so the two share a JavaScript name without sharing a type.
     */
    @JsProperty("title")
    String getTitle();

    @JsProperty("title")
    void setTitle(String title);

    @JsProperty("event_type")
    int getEventType();

    @JsProperty("event_type")
    void setEventType(int event_type);

    @JsProperty("event_reason")
    int getEventReason();

    @JsProperty("event_reason")
    void setEventReason(int event_reason);

    @JsProperty("is_home_team")
    boolean getIsHomeTeam();

    @JsProperty("is_home_team")
    void setIsHomeTeam(boolean is_home_team);

    @JsProperty("player")
    com.tickaroo.sync.IPlayer getPlayer();

    @JsProperty("player")
    void setPlayer(com.tickaroo.sync.IPlayer player);



}
