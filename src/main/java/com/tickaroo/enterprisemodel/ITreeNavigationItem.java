/*
 * Extends the API tree navigation item with a logged-in-only flag and an "items" array of this
 * same type, so items nest recursively into a tree.
 */
package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITreeNavigationItem extends com.tickaroo.apimodel.ITreeNavigationItem, IModel {

    @JsProperty("logged_in_only")
    boolean getLoggedInOnly();

    @JsProperty("logged_in_only")
    void setLoggedInOnly(boolean logged_in_only);

    @JsProperty("items")
    ITreeNavigationItem[] getItems();

    @JsProperty("items")
    void setItems(ITreeNavigationItem[] items);

}
