/*
 * Icon shapes for game event rows, with wire codes of one or two letters. fromInternalValue
 * compares the whole string, so "c" gives Circle while "cl" gives Clear.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

@JsExport
@JsNamespace("com.tickaroo.apimodel")
public enum GameEventRowIconAppearance {
	Circle("c"),
	Clear("cl"),
	Hexagon("hx");

	private String internalValue;

	private GameEventRowIconAppearance(String iv) {
		this.internalValue = iv;
	}

	public String getInternalValue() {
		return internalValue;
	}

	/**
	 * Null or an unknown code returns null.
	 */
	public static GameEventRowIconAppearance fromInternalValue(String internalValue) {
		if (internalValue != null) {
			switch (internalValue) {
			case "c":
				return Circle;
			case "cl":
				return Clear;
			case "hx":
				return Hexagon;
			default:
				return null;
			}
		}
		return null;
	}
}
