/*
 * Models a list row for a tournament with an IImage, a title and a subtitle. Each getter and
 * setter pair is bound by @JsProperty to the same key, so both methods touch one JavaScript field.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * Represents a inverse summary of a Event / League / Competition
 */
@JsType
public interface ITournamentRow extends IAbstractRow, IModel {
	@JsProperty("image")
	public IImage getImage();

	@JsProperty("image")
	public void setImage(IImage image);

	@JsProperty("subtitle")
	public String getSubtitle();

	@JsProperty("subtitle")
	public void setSubtitle(String subtitle);

	@JsProperty("title")
	public String getTitle();

	@JsProperty("title")
	public void setTitle(String title);
}
