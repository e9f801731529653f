/*
 * Modification carrying a game's spectator_count as a primitive int JavaScript property.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType public interface IUpdateGameSpectatorCountModification extends IUserModification {

    @JsProperty("spectator_count")
    int getSpectatorCount();

    @JsProperty("spectator_count")
    void setSpectatorCount(int value);

}
