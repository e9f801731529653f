package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * IRef type for the ticker write stream which provides the write-ticker with a profile
 */
@JsType
public interface ITickerWriteVideoRef extends IAbstractEditRef, IModel {

	/**
	 * Same local_id key as ITickerWriteRef, but this ref has no is_new flag.
	 */
	@JsProperty("local_id")
	public String getLocalId();

	@JsProperty("local_id")
	public void setLocalId(String local_id);

}
