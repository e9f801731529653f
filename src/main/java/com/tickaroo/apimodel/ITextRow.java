/*
 * Appearable row carrying a single text string under the JavaScript property text.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITextRow extends IAbstractRow, IAppearable, IModel {
	
	//region getters/setters
	@JsProperty("text")
	String getText();
	
	@JsProperty("text")
	void setText(String text);
	//endregion
}
