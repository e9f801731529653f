/*
 * A row with a title and an array of IRowIconItem entries under "items", the same JS name that
 * IBreadcrumbNavigation uses for its own items.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * ContactRow Model
 */
@JsType
public interface IContactRow extends IAbstractRow, IModel {

    @JsProperty("items")
    IRowIconItem[] getItems();

    @JsProperty("items")
    void setItems(IRowIconItem[] items);

    @JsProperty("title")
    String getTitle();

    @JsProperty("title")
    void setTitle(String title);

}
