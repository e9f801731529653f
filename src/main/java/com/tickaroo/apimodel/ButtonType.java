/*
 * Button types exported to JavaScript, each with a one-letter wire code. getInternalValue and
 * fromInternalValue convert between the two.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

@JsExport
@JsNamespace("com.tickaroo.apimodel")
public enum ButtonType {
	Secondary("s"),
	Destructive("d");

	private String internalValue;

	private ButtonType(String iv) {
		this.internalValue = iv;
	}

	public String getInternalValue() {
		return internalValue;
	}

	/**
	 * Only "s" and "d" match. Anything else, null included, returns null.
	 */
	public static ButtonType fromInternalValue(String internalValue) {
		if (internalValue != null) {
			switch (internalValue) {
			case "s":
				return Secondary;
			case "d":
				return Destructive;
			default:
				return null;
			}
		}
		return null;
	}
}
