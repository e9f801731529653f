/*
 * Exposes one refid string property to JavaScript through a matching getter and setter.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IDeletePermissionModification extends IUserModification
{
	@JsProperty("refid")
	String getRefid();

	@JsProperty("refid")
	void setRefid(String value);
}
