package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * IRef type for the ticker write stream which provides the write-ticker with a profile
 */
@JsType
public interface ITickerWriteRef extends IAbstractEditRef, IModel {

	/**
	 * local_id names the ticker being written; is_new is a boolean, so an absent key reads as
	 * false.
	 */
	@JsProperty("local_id")
	public String getLocalId();

	@JsProperty("local_id")
	public void setLocalId(String local_id);

	@JsProperty("is_new")
	public boolean getIsNew();

	@JsProperty("is_new")
	public void setIsNew(boolean is_new);

}
