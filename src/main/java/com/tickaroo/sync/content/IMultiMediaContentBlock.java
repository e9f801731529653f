/*
 * A content block whose items property carries an array of media items, exposed to JavaScript
 * alongside the inherited local_id.
 */
package com.tickaroo.sync.content;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IMultiMediaContentBlock
        extends IAbstractContentBlock {

    @JsProperty("items")
    IAbstractMediaContent[] getItems();

    @JsProperty("items")
    void setItems(IAbstractMediaContent[] value);
}
