/*
 * Extends the abstract reference with one action property, typed as a menu action and read and set
 * through the same key.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IRubikActionRef extends IAbstractRef, IModel{
    @JsProperty("action")
    IRubikMenuAction getAction();

    @JsProperty("action")
    void setAction(IRubikMenuAction action);
}
