/*
 * Serializable model exposed to JavaScript, whose type name is read and written through the
 * JavaScript property _type.
 */
package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

import java.io.Serializable;

@JsType public interface IAbstractModel extends Serializable, IModel {

  @JsProperty("_type") String get_type();

  @JsProperty("_type") void set_type(String _type);
}
