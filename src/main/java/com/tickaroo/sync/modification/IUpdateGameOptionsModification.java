/*
 * Modification carrying a basic game options object for a game, exposed to JavaScript under the
 * property options.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.options.IBasicGameOptions;

@JsType public interface IUpdateGameOptionsModification extends IUserModification {

    @JsProperty("options")
    IBasicGameOptions getOptions();

    @JsProperty("options")
    void setOptions(IBasicGameOptions value);

}
