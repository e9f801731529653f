/*
 * Resource model identified by its "_id" string, with the getter and setter both bound to that
 * property.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * AbstractResource Model
 */
@JsType
public interface IAbstractResource extends IApiObject, IModel {

    @JsProperty("_id")
    String get_id();

    @JsProperty("_id")
    void set_id(String _id);

}
