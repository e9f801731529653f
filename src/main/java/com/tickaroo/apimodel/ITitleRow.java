package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * Represents a title-row as regard to the Api.
 */
@JsType
public interface ITitleRow extends IAbstractRow, IModel {

	/**
	 * Only a title is added to the fields inherited from IAbstractRow.
	 */
	@JsProperty("title")
	public String getTitle();
	
	@JsProperty("title")
	public void setTitle(String title);
	
}
