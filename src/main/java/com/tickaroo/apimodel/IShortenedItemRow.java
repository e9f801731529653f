/*
 * A row that shows an array of row items together with a more_count integer; IShortenedMediaRow
 * narrows the items to media items.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IShortenedItemRow extends IAbstractRow, IModel{
    @JsProperty("items")
    IAbstractRowItem[] getItems();
    
    @JsProperty("more_count")
    int getMoreCount();
    
    @JsProperty("items")
    void setItems(IAbstractRowItem[] items);
    
    @JsProperty("more_count")
    void setMoreCount(int count);
}
