/*
 * Models a row with a switch: the boolean on key holds the switch state, and title and subtitle
 * hold its texts. Each field is read and written through a getter and setter pair sharing one
 * JavaScript key.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * IRow type to represent a Row with a Toggle-Switch
 */
@JsType
public interface IToggleRow extends IAbstractRow, IModel {

	@JsProperty("on")
	public boolean getOn();

	@JsProperty("on")
	public void setOn(boolean on);

	@JsProperty("subtitle")
	public String getSubtitle();

	@JsProperty("subtitle")
	public void setSubtitle(String subtitle);

	@JsProperty("title")
	public String getTitle();

	@JsProperty("title")
	public void setTitle(String title);
}
