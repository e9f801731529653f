/*
 * Geocodeable, actionable row showing a title and subtitle, identified by a key; all three are
 * strings bound to JavaScript properties.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ILocationMetaRow extends IAbstractRow, IGeocodeable, IActionable, IModel {
	@JsProperty("key")
	String getKey();
	@JsProperty("subtitle")
	String getSubtitle();
	@JsProperty("title")
	String getTitle();
	@JsProperty("key")
	void setKey(String key);
	@JsProperty("subtitle")
	void setSubtitle(String subtitle);
	@JsProperty("title")
	void setTitle(String title);
}
