/*
 * Appearance values as one-letter wire codes. getInternalValue gives the letter and
 * fromInternalValue gives the constant, for example "u" gives Unpublished.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

@JsExport
@JsNamespace("com.tickaroo.apimodel")
public enum Appearance {
	Highlighted("h"),
	Important("i"),
	Light("l"),
	Unpublished("u");

	private String internalValue;

	private Appearance(String iv) {
		this.internalValue = iv;
	}

	public String getInternalValue() {
		return internalValue;
	}

	/**
	 * Only the four exact letters match. Null, uppercase letters or longer codes such as "hl"
	 * return null.
	 */
	public static Appearance fromInternalValue(String internalValue) {
		if (internalValue != null) {
			switch (internalValue) {
			case "h":
				return Highlighted;
			case "i":
				return Important;
			case "l":
				return Light;
			case "u":
				return Unpublished;
			default:
				return null;
			}
		}
		return null;
	}
}
