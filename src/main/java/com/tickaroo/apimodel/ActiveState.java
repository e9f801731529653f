/*
 * Maps each wire code to a GWT-exported enum constant and back. getInternalValue gives the code
 * and fromInternalValue gives the constant, for example "running" gives Running.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

@JsExport
@JsNamespace("com.tickaroo.apimodel")
public enum ActiveState {
	Pre("pre"),
	Running("running"),
	Post("post");

	private String internalValue;

	private ActiveState(String iv) {
		this.internalValue = iv;
	}

	public String getInternalValue() {
		return internalValue;
	}

	/**
	 * Matching is case-sensitive. Null, or an unlisted code such as "Running", returns null.
	 */
	public static ActiveState fromInternalValue(String internalValue) {
		if (internalValue != null) {
			switch (internalValue) {
			case "pre":
				return Pre;
			case "running":
				return Running;
			case "post":
				return Post;
			default:
				return null;
			}
		}
		return null;
	}
}
