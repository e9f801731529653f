/*
 * Unchecked exception for unresolvable sport types, with a default message and an exported message
 * constructor.
 */
package com.tickaroo.rubik;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;

@JsType
public class UnknownSportstypeException extends RuntimeException {

	public UnknownSportstypeException() {
		this("Unknown SportstypeI18n");
	}

	@JsExport
	public UnknownSportstypeException(String message) {
		super(message);
	}
}
