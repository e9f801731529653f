/*
 * Modification carrying a whole basic meta info object together with a sportstype string for a
 * game.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.gamemetainfo.IBasicGameMetaInfo;

@JsType public interface IUpdateGameMetaInfoModification extends IUserModification {

    @JsProperty("meta_info")
    IBasicGameMetaInfo getMetaInfo();

    @JsProperty("meta_info")
    void setMetaInfo(IBasicGameMetaInfo value);

    /**
     * sportstype is a plain string held in its own property beside the meta info object.
     */
    @JsProperty("sportstype")
    String getSportstype();

    @JsProperty("sportstype")
    void setSportstype(String value);

}
