package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/** HINT: This class is used to show that data is loaded when loadNext and loadPrev is triggered. */
@JsType
public interface ILoadingIndicatorRow extends IAbstractRow, IModel {
	/**
	 * The only field is the text shown while loading, under the key "text".
	 */
	@JsProperty("text")
	String getText();
	@JsProperty("text")
	void setText(String text);
}
