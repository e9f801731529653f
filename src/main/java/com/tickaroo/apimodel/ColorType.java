/*
 * A GWT-exported enum that declares no constants, so it has no instances and getInternalValue can
 * never be reached.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

/**
 * No colour type is named by the app's code; any code reads as null.
 */
@JsExport
@JsNamespace("com.tickaroo.apimodel")
public enum ColorType {
	;

	private String internalValue;

	private ColorType(String iv) {
		this.internalValue = iv;
	}

	public String getInternalValue() {
		return internalValue;
	}

	public static ColorType fromInternalValue(String internalValue) {
		return null;
	}
}
