/*
 * Declares the bookkeeping fields that synced models share, as a JsInterop interface, so a plain
 * JavaScript object with snake_case keys can be read and written through Java getters and setters.
 * Each getter and setter pair names the same key in @JsProperty, so both touch one JS property.
 * IEvent and IGame in this document extend it.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IBasicModel extends IWriteModel {

    /**
     * The same local_id key also appears on ILocalRef, ILocalRefList and, as game_local_id, on
     * IGameInvitation.
     */
    @JsProperty("local_id")
    public String getLocalId();

    @JsProperty("local_id")
    public void setLocalId(String localId);

    /**
     * The timestamp and version fields are typed int, so values outside the 32-bit range do not
     * fit the Java type.
     */
    @JsProperty("updated_at")
    public int getUpdatedAt();

    @JsProperty("updated_at")
    public void setUpdatedAt(int updatedAt);

    @JsProperty("version")
    public int getVersion();

    @JsProperty("version")
    public void setVersion(int version);

    @JsProperty("created_at")
    public int getCreatedAt();

    @JsProperty("created_at")
    public void setCreatedAt(int createdAt);

    @JsProperty("local_status")
    public int getLocalStatus();

    @JsProperty("local_status")
    public void setLocalStatus(int localStatus);

    @JsProperty("user_id")
    public String getUserId();

    @JsProperty("user_id")
    public void setUserId(String userId);

    @JsProperty("upstream_game_id")
    public String getUpstreamGameId();

    @JsProperty("upstream_game_id")
    public void setUpstreamGameId(String upstreamGameId);

    @JsProperty("geo_ip")
    public String getGeoIp();

    @JsProperty("geo_ip")
    public void setGeoIp(String geoIp);
    
    @JsProperty("user_locale")
    public String getUserLocale();

    @JsProperty("user_locale")
    public void setUserLocale(String userLocale);
}
