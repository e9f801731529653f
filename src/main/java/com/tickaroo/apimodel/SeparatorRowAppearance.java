/*
 * Maps separator row appearances to short strings and back. fromInternalValue recognises exactly
 * "n", "cc" and "d", and returns null for null or any other value.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

@JsExport
@JsNamespace("com.tickaroo.apimodel")
public enum SeparatorRowAppearance {
	Narrow("n"),
	ContentColor("cc"),
	Dark("d"),
	;

	private String internalValue;

	private SeparatorRowAppearance(String iv) {
		this.internalValue = iv;
	}

	public String getInternalValue() {
		return internalValue;
	}

	/**
	 * Matching is case-sensitive, so "CC" gives null, not ContentColor. The case literals must
	 * stay equal to the constructor arguments, or getInternalValue output will no longer parse
	 * back.
	 */
	public static SeparatorRowAppearance fromInternalValue(String internalValue) {
		if (internalValue != null) {
			switch (internalValue) {
			case "n":
				return Narrow;
			case "cc":
				return ContentColor;
			case "d":
				return Dark;
			default:
				return null;
			}
		} else {
			return null;
		}

	}
}
