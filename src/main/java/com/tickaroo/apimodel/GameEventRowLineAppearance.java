/*
 * Line options for game event rows, each with a two-letter wire code that getInternalValue and
 * fromInternalValue convert both ways.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

@JsExport
@JsNamespace("com.tickaroo.apimodel")
public enum GameEventRowLineAppearance {
	SkipTop("st"),
	SkipBottom("sb");

	private String internalValue;

	private GameEventRowLineAppearance(String iv) {
		this.internalValue = iv;
	}

	public String getInternalValue() {
		return internalValue;
	}

	/**
	 * Only an exact "st" or "sb" matches. Null and anything else give null.
	 */
	public static GameEventRowLineAppearance fromInternalValue(String internalValue) {
		if (internalValue != null) {
			switch (internalValue) {
			case "st":
				return SkipTop;
			case "sb":
				return SkipBottom;
			default:
				return null;
			}
		}
		return null;
	}
}
