/*
 * Describes an action that holds an IOverlayScreen under the JavaScript property screen.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * The screen is an object reference and may be null until set.
 */
@JsType
public interface IOverlayAction extends IAbstractAction, IModel{

    /**
     * Attribute - screen
     */
    @JsProperty("screen")
    IOverlayScreen getScreen();

    /**
     * Attribute - screen
     */
    @JsProperty("screen")
    void setScreen(IOverlayScreen screen);
}
