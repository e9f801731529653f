/*
 * Maps tabbed table item appearances to "sel" and "dis" and back. fromInternalValue returns null
 * for null, for unknown strings and for the constant names "Selected" or "Disabled".
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

@JsExport
@JsNamespace("com.tickaroo.apimodel")
public enum TabbedTableItemAppearance {
	Selected("sel"),
	Disabled("dis");

	private String internalValue;

	private TabbedTableItemAppearance(String iv) {
		this.internalValue = iv;
	}

	public String getInternalValue() {
		return internalValue;
	}

	/**
	 * Only the short strings match, so passing a constant's name() returns null. The null check
	 * before the switch avoids the NullPointerException that switching on a null String would
	 * raise.
	 */
	public static TabbedTableItemAppearance fromInternalValue(String internalValue) {
		if (internalValue != null) {
			switch (internalValue) {
			case "sel":
				return Selected;
			case "dis":
				return Disabled;
			default:
				return null;
			}
		} else {
			return null;
		}

	}
}
