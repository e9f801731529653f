/*
 * Narrows the inherited items property to IRowMediaItem arrays.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IShortenedMediaRow extends IShortenedItemRow, IModel{
    @JsProperty("items")
    IRowMediaItem[] getItems();
    
    /**
     * This overloads, not overrides, the parent's setItems, so an IAbstractRowItem array can still
     * be set through the inherited method; both use the items key.
     */
    @JsProperty("items")
    void setItems(IRowMediaItem[] items);
}
