/*
 * Modification carrying a game's editorial_publishing flag, a primitive boolean read and written
 * through one JavaScript property.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType public interface IUpdateGameMetaInfoEditorialPublishingModification extends IUserModification {

    @JsProperty("editorial_publishing")
    boolean getEditorialPublishing();

    @JsProperty("editorial_publishing")
    void setEditorialPublishing(boolean value);

}
