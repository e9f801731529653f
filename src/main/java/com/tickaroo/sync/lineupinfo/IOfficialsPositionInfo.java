/*
 * JsInterop contract grouping officials under a named position, exposing the name string and an
 * IOfficial array as the name and officials JavaScript properties.
 */
package com.tickaroo.sync.lineupinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IOfficial;
import com.tickaroo.sync.IWriteModel;

@JsType
public interface IOfficialsPositionInfo extends IWriteModel {

	@JsProperty("name")
	String getName();
	
	@JsProperty("name")
	void setName(String name);

	@JsProperty("officials")
	IOfficial[] getOfficials();
	
	@JsProperty("officials")
	void setOfficials(IOfficial[] officials);

}
