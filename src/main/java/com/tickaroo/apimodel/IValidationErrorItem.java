/*
 * Pairs an attribute name with its error message, each exposed to JavaScript under its own
 * property through a matching getter and setter.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IValidationErrorItem extends IApiObject, IModel
{
	@JsProperty("attribute")
	String getAttribute();

	@JsProperty("attribute")
	void setAttribute(String attribute);

	@JsProperty("error")
	String getError();

	@JsProperty("error")
	void setError(String error);
}
