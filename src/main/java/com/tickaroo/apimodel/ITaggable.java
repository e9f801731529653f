/*
 * Serializable mix-in that attaches an array of tags to a model through the JavaScript property
 * tags.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

import java.io.Serializable;

@JsType
public interface ITaggable extends Serializable, IModel {
	
	//region getters/setters
	@JsProperty("tags")
	ITag[] getTags();
	
	@JsProperty("tags")
	void setTags(ITag[] tags);
	//endregion
}
