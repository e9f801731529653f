/*
 * Row showing an image, a title and a subtitle; its accessors match those of the suggestion item,
 * but it extends the base row instead of a resource.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITeamRow extends IAbstractRow, IModel {
	
	//region getters/setters
	@JsProperty("image")
	IImage getImage();
	
	@JsProperty("subtitle")
	String getSubtitle();
	
	@JsProperty("title")
	String getTitle();
	
	@JsProperty("image")
	void setImage(IImage image);
	
	@JsProperty("subtitle")
	void setSubtitle(String subtitle);
	
	@JsProperty("title")
	void setTitle(String title);
	//endregion
}
