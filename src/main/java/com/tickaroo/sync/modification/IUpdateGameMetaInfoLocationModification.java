/*
 * Modification carrying a location object for a game's meta info, read and written through the
 * JavaScript property location.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.ILocation;

@JsType public interface IUpdateGameMetaInfoLocationModification extends IUserModification {

    @JsProperty("location")
    ILocation getLocation();

    @JsProperty("location")
    void setLocation(ILocation value);

}
