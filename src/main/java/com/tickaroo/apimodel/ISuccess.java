/*
 * Marker API object with no fields of its own, exposed to JavaScript.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ISuccess extends IApiObject, IModel {
}
