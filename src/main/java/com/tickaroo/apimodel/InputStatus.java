package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

@JsExport
@JsNamespace("com.tickaroo.apimodel")
public enum InputStatus
{
	/**
	 * Each constant's string must match the one in fromInternalValue, or round trips fail.
	 */
	Default("default"),

	ReadyForSubmit("rfs"),

	Processing("processing");

	private String internalValue;

	InputStatus(String internalValue)
	{
		this.internalValue = internalValue;
	}

	/**
	 * The internal value that API objects leverage.
	 */
	public String getInternalValue()
	{
		return internalValue;
	}

	/**
	 * Convenience method to get a {@link InputStatus} from the string that the
	 * API uses for it.
	 */
	public static InputStatus fromInternalValue(String value)
	{
		if (value == null)
		{
			return null;
		}

		// A null or unknown value yields null rather than an exception, so callers must check for
		// null.
		switch (value)
		{
		case "default":
			return Default;

		case "rfs":
			return ReadyForSubmit;

		case "processing":
			return Processing;

		default:
			return null;
		}
	}
}
