package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/** HINT: This class is used to dynamicly load more items. */
@JsType
public interface ILoadMoreRow extends IAbstractRow, IModel {
	/** HINT: The ref to the resource which has to be loaded in behind. */
	@JsProperty("deep_ref")
	IAbstractRef getDeepRef();
	/** HINT: The customized title */
	@JsProperty("title")
	String getTitle();
	/** HINT: The ref to the resource which has to be loaded in behind. */
	@JsProperty("deep_ref")
	void setDeepRef(IAbstractRef deepRef);
	/** HINT: The customized title */
	@JsProperty("title")
	void setTitle(String title);
}
