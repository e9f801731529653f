/*
 * List model whose "items" property holds an array of IAbstractResource.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * AbstractResourceList Model
 */
@JsType
public interface IAbstractResourceList extends IApiObject, IModel {

    @JsProperty("items")
    IAbstractResource[] getItems();

    @JsProperty("items")
    void setItems(IAbstractResource[] items);

}
