/*
 * Maps each kind of reference target to a short lowercase string and back. getInternalValue
 * returns the string given to the constant's constructor, and fromInternalValue matches a string
 * against the same literals in a switch. GWT's JsExport exposes the enum to JavaScript under the
 * given namespace.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

@JsExport
@JsNamespace("com.tickaroo.apimodel")
public enum RefType {
	Ticker("ticker"),
	User("user"),
	Team("team"),
	Organization("organization"),
	Tournament("tournament"),
	Location("location"),
	;

	private String internalValue;

	private RefType(String iv) {
		this.internalValue = iv;
	}

	public String getInternalValue() {
		return internalValue;
	}

	/**
	 * Matching is exact and case-sensitive, so "Ticker", "TICKER" or any unknown string yields
	 * null rather than an exception as valueOf would throw. The case strings repeat the
	 * constructor arguments, so a new constant needs a matching case here as well.
	 */
	public static RefType fromInternalValue(String internalValue) {
		// A switch on a null String throws NullPointerException, so null input is caught here and
		// returns null.
		if (internalValue != null) {
			switch (internalValue) {
			case "ticker":
				return Ticker;
			case "user":
				return User;
			case "team":
				return Team;
			case "organization":
				return Organization;
			case "tournament":
				return Tournament;
			case "location":
				return Location;
			default:
				return null;
			}
		} else {
			return null;
		}

	}
}
