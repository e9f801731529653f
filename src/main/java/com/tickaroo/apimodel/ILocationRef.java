/*
 * Deep-linkable profile reference whose own field is the location id, a string under the
 * JavaScript property location_id.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ILocationRef extends IAbstractProfileRef, IProfileRefProperties, IDeepLinkable, IModel {
	@JsProperty("location_id")
	String getLocationId();
	@JsProperty("location_id")
	void setLocationId(String locationId);
}
