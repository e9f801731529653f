/*
 * Screen model exposed to JavaScript through GWT JsInterop that adds a button array and an icon
 * string to the base screen contract.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IOverlayScreen extends IScreen, IModel {

    @JsProperty("buttons")
    IButton[] getButtons();

    @JsProperty("buttons")
    void setButtons(IButton[] buttons);

    @JsProperty("icon")
    String getIcon();

    @JsProperty("icon")
    void setIcon(String icon);
}
