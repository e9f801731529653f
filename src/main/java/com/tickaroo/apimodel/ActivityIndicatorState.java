/*
 * States of an activity indicator as a GWT-exported enum, each tied to a lowercase wire code that
 * fromInternalValue reads back, for example "failure" gives Failure.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

@JsExport
@JsNamespace("com.tickaroo.apimodel")
public enum ActivityIndicatorState {
	Waiting("waiting"),
	Running("running"),
	Done("done"),
	Failure("failure");

	private String internalValue;

	private ActivityIndicatorState(String iv) {
		this.internalValue = iv;
	}

	public String getInternalValue() {
		return internalValue;
	}

	/**
	 * Matching is case-sensitive. Null or an unknown code gives null, so callers must check for
	 * it.
	 */
	public static ActivityIndicatorState fromInternalValue(String internalValue) {
		if (internalValue != null) {
			switch (internalValue) {
			case "waiting":
				return Waiting;
			case "running":
				return Running;
			case "done":
				return Done;
			case "failure":
				return Failure;
			default:
				return null;
			}
		}
		return null;
	}
}
