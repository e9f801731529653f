/*
 * Archive contract that exposes _id, name and sportstype to JavaScript as properties, each through
 * a getter and setter pair.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IArchive extends IWriteModel {

	@JsProperty("_id")
	String get_id();

	@JsProperty("_id")
	void set_id(String _id);

	@JsProperty("name")
	String getName();

	@JsProperty("name")
	void setName(String name);

	@JsProperty("sportstype")
	String getSportstype();

	@JsProperty("sportstype")
	void setSportstype(String sportstype);
}
