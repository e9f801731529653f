/*
 * Maps the single score row appearance to the string "h" and back. fromInternalValue returns
 * Highlight only for exactly "h", and returns null for null or any other string.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

@JsExport
@JsNamespace("com.tickaroo.apimodel")
public enum ScoreRowAppearance {
	Highlight("h"),
	;

	private String internalValue;

	private ScoreRowAppearance(String iv) {
		this.internalValue = iv;
	}

	public String getInternalValue() {
		return internalValue;
	}

	/**
	 * A new constant needs its own case added here as well, otherwise fromInternalValue returns
	 * null for that constant's string.
	 */
	public static ScoreRowAppearance fromInternalValue(String internalValue) {
		if (internalValue != null) {
			switch (internalValue) {
			case "h":
				return Highlight;
			default:
				return null;
			}
		} else {
			return null;
		}

	}
}
