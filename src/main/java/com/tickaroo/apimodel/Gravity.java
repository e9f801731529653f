/*
 * Five alignment values exported to JavaScript, each coded as one letter, for example "c" for
 * Center.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

@JsExport
@JsNamespace("com.tickaroo.apimodel")
public enum Gravity {
	Top("t"),
	Bottom("b"),
	Left("l"),
	Right("r"),
	Center("c");

	private String internalValue;

	private Gravity(String iv) {
		this.internalValue = iv;
	}

	public String getInternalValue() {
		return internalValue;
	}

	/**
	 * Matching is case-sensitive: "T" or null gives null rather than Top, so callers need their
	 * own default.
	 */
	public static Gravity fromInternalValue(String internalValue) {
		if (internalValue != null) {
			switch (internalValue) {
			case "t":
				return Top;
			case "b":
				return Bottom;
			case "l":
				return Left;
			case "r":
				return Right;
			case "c":
				return Center;
			default:
				return null;
			}
		}
		return null;
	}
}
