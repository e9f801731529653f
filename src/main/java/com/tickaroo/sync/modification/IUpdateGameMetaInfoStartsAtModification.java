/*
 * Modification carrying a game's starts_at value as a signed 32-bit int JavaScript property.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType public interface IUpdateGameMetaInfoStartsAtModification extends IUserModification {

    @JsProperty("starts_at")
    int getStartsAt();

    @JsProperty("starts_at")
    void setStartsAt(int value);

}
