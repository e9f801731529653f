/*
 * A resource list whose items property holds an array of IShortTicker, read and replaced as a
 * whole through one key.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IShortTickerList extends IAbstractResourceList, IModel{
    @JsProperty("items")
    IShortTicker[] getItems();
    
    @JsProperty("items")
    void setItems(IShortTicker[] items);
}
