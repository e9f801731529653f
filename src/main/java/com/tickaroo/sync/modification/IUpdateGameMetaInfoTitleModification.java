/*
 * Modification holding a title string for a game's meta info in the JavaScript property title.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType public interface IUpdateGameMetaInfoTitleModification extends IUserModification {

    @JsProperty("title")
    String getTitle();

    @JsProperty("title")
    void setTitle(String value);

}
