/*
 * Common base type for the entries of IAttributedText's attrs array; it adds no members.
 */
package com.tickaroo.apimodel.text;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IAbstractAttribute extends IApiObject, IModel {
}
