/*
 * A bar action whose only property of its own is an items array of strings, read and replaced as a
 * whole.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ISocialSearchAction extends IAbstractAction, IBarAction, IModel{
    @JsProperty("items")
    String[] getItems();

    @JsProperty("items")
    void setItems(String[] items);
}
