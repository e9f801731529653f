/*
 * Pairs a replaceable location with the environment used to turn it into preview data; setLocation
 * swaps the location that every later getter call reads.
 */
package com.tickaroo.rubik.ui.forms;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.ILocation;

@JsType
public class FormLocationPreviewDescriptor {

	private ILocation location;
	private IRubikEnvironment environment;

	@JsExport
	public FormLocationPreviewDescriptor(ILocation location, IRubikEnvironment environment) {
		this.location = location;
		this.environment = environment;
	}

	public void setLocation(ILocation location) {
		this.location = location;
	}

	public String[] getLocationData() {
		return Helpers.getLocationArray(location, environment);
	}

	/**
	 * With no location both coordinate getters return an empty string instead of failing.
	 */
	public String getLocationLatitude() {
		return location != null ? location.getLatitude() : "";
	}

	public String getLocationLongitude() {
		return location != null ? location.getLongitude() : "";
	}
}
