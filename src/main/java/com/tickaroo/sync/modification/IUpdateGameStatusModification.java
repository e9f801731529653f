/*
 * Modification carrying a game-level local_status integer, mapped to the JavaScript property of
 * that name.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType public interface IUpdateGameStatusModification extends IUserModification {

    @JsProperty("local_status")
    int getLocalStatus();

    @JsProperty("local_status")
    void setLocalStatus(int value);

}
