/*
 * Modification carrying a basic game state info object for the game itself, under state_info, with
 * no event or match id.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

@JsType public interface IUpdateGameStateModification extends IUserModification {

    @JsProperty("state_info")
    IBasicGameStateInfo getStateInfo();

    @JsProperty("state_info")
    void setStateInfo(IBasicGameStateInfo value);

}
