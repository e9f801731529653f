/*
 * Wraps validation error items under the JavaScript property errors, read and written as a Java
 * array.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IValidationError extends IApiObject, IModel
{
	@JsProperty("errors")
	IValidationErrorItem[] getErrors();

	@JsProperty("errors")
	void setErrors(IValidationErrorItem[] errors);
}
