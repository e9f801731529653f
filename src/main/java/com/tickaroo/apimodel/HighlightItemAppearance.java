/*
 * Border options of highlight items, each coded as two letters and converted both ways.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

@JsExport
@JsNamespace("com.tickaroo.apimodel")
public enum HighlightItemAppearance {
	BorderTop("bt"),
	BorderBottom("bb");

	private String internalValue;

	private HighlightItemAppearance(String iv) {
		this.internalValue = iv;
	}

	public String getInternalValue() {
		return internalValue;
	}

	/**
	 * Only an exact match counts: "bt" gives BorderTop, while "BT", null or any other code gives
	 * null.
	 */
	public static HighlightItemAppearance fromInternalValue(String internalValue) {
		if (internalValue != null) {
			switch (internalValue) {
			case "bt":
				return BorderTop;
			case "bb":
				return BorderBottom;
			default:
				return null;
			}
		}
		return null;
	}
}
