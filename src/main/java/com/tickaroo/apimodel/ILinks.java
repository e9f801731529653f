/*
 * Pagination links first, last, next and prev, each a string under the JavaScript property of the
 * same name.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ILinks extends IApiObject, IModel {
	/**
	 * Each annotation value must match its partner's, because the getter and setter of a pair
	 * share one JavaScript field.
	 */
	@JsProperty("first")
	String getFirst();
	@JsProperty("last")
	String getLast();
	@JsProperty("next")
	String getNext();
	@JsProperty("prev")
	String getPrev();
	@JsProperty("first")
	void setFirst(String first);
	@JsProperty("last")
	void setLast(String last);
	@JsProperty("next")
	void setNext(String next);
	@JsProperty("prev")
	void setPrev(String prev);
}
