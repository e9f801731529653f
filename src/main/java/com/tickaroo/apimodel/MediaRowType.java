package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

@JsExport
@JsNamespace("com.tickaroo.apimodel")
public enum MediaRowType
{

	/**
	 * The one-letter codes are what the API stores; fromInternalValue must list the same codes.
	 */
	Simple("s"),

	Dynamic("d");

	private String internalValue;

	MediaRowType(String internalValue)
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
	 * Convenience method to get a {@link MediaRowType} from the string that the
	 * API uses for it.
	 */
	public static MediaRowType fromInternalValue(String value)
	{
		if (value == null)
		{
			return null;
		}

		// A null or unrecognized code returns null, never a default type.
		switch (value)
		{
		case "s":
			return Simple;

		case "d":
			return Dynamic;

		default:
			return null;
		}
	}
}
