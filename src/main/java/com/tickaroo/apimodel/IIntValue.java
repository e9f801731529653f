/*
 * Wraps one int under the JavaScript property value so it can travel as an API object.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IIntValue extends IApiObject, IModel {
	@JsProperty("value")
	int getValue();
	@JsProperty("value")
	void setValue(int value);
}
