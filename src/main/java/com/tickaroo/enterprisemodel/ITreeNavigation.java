/*
 * Defines a navigation model whose top level holds an array of tree items, exposed to JavaScript
 * under the "items" property.
 */
package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractNavigation;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITreeNavigation extends IAbstractNavigation, IModel {

    @JsProperty("items")
    ITreeNavigationItem[] getItems();

    @JsProperty("items")
    void setItems(ITreeNavigationItem[] items);

}
