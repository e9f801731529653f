/*
 * The base contract for API objects, a single "_type" string property; the Java accessors keep the
 * leading underscore as get_type and set_type.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

import java.io.Serializable;

/**
 * ApiObject Model
 */
@JsType
public interface IApiObject extends Serializable, IModel {

    @JsProperty("_type")
    String get_type();

    @JsProperty("_type")
    void set_type(String _type);

}
