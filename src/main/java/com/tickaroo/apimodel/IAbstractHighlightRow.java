/*
 * Row model that holds an array of highlight items under the JavaScript property "items".
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * AbstractHighlightRow Model
 */
@JsType
public interface IAbstractHighlightRow extends IAbstractRow, IModel {

    @JsProperty("items")
    IAbstractHighlightItem[] getItems();

    @JsProperty("items")
    void setItems(IAbstractHighlightItem[] items);

}
