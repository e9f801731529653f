/*
 * Holds a set of boolean flags for an organization, each exposed to JavaScript under its
 * snake_case key through a matching @JsProperty getter and setter pair. IOrganization reaches it
 * through its abilities property.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IOrganizationAbilities extends IWriteModel {

    /**
     * Every flag here is a primitive boolean, so Java callers get true or false and cannot receive
     * null from these getters.
     */
    @JsProperty("can_have_sub_organizations")
    boolean getCanHaveSubOrganizations();

    @JsProperty("can_have_sub_organizations")
    void setCanHaveSubOrganizations(boolean canHaveSubOrganizations);

    @JsProperty("can_sell_on_marketplace")
    boolean getCanSellOnMarketplace();

    @JsProperty("can_sell_on_marketplace")
    void setCanSellOnMarketplace(boolean canSellOnMarketplace);

    @JsProperty("can_use_dpa_widget")
    boolean getCanUseDpaWidget();

    @JsProperty("can_use_dpa_widget")
    void setCanUseDpaWidget(boolean canUseDpaWidget);

    @JsProperty("can_use_getty_widget")
    boolean getCanUseGettyWidget();

    @JsProperty("can_use_getty_widget")
    void setCanUseGettyWidget(boolean canUseGettyWidget);

    @JsProperty("can_use_opta_widget")
    boolean getCanUseOptaWidget();

    @JsProperty("can_use_opta_widget")
    void setCanUseOptaWidget(boolean canUseOptaWidget);

    @JsProperty("can_use_video_clip")
    boolean getCanUseVideoClip();

    @JsProperty("can_use_video_clip")
    void setCanUseVideoClip(boolean canUseVideoClip);

    /**
     * onair_app and tickaroo_platform drop the can_ prefix used by the other flags, and the Java
     * names follow the keys as they stand.
     */
    @JsProperty("onair_app")
    boolean getOnairApp();

    @JsProperty("onair_app")
    void setOnairApp(boolean onairApp);

    @JsProperty("tickaroo_platform")
    boolean getTickarooPlatform();

    @JsProperty("tickaroo_platform")
    void setTickarooPlatform(boolean tickarooPlatform);
}
