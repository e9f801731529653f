/*
 * Describes a time form field holding an IIntValue, with flags for showing seconds and
 * milliseconds on top of the parent's editable and required flags. Shorter constructors chain to
 * the seven-argument one.
 */
package com.tickaroo.rubik.ui.forms;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.rubik.ui.create.AbstractFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.IDateTimeFormField;

@JsType
public class TimeFormFieldDescriptor extends AbstractFormFieldDescriptor<IIntValue, IDateTimeFormField> {

	private final boolean showTimeSeconds;

	private final boolean showTimeMilliSeconds;

	/**
	 * Defaults: editable, required and seconds on, milliseconds off; seconds default on here,
	 * whereas the DateTime descriptor defaults them off.
	 */
	public TimeFormFieldDescriptor(String id, String title, IIntValue value) {
		this(id, title, value, true, true, true, false);
	}

	/**
	 * For example, (id, t, v, false) yields a read-only but required field showing seconds without
	 * milliseconds.
	 */
	public TimeFormFieldDescriptor(String id, String title, IIntValue value, boolean isEditable) {
		this(id, title, value, isEditable, true, true, false);
	}

	public TimeFormFieldDescriptor(String id, String title, IIntValue value, boolean isEditable, boolean isRequired) {
		this(id, title, value, isEditable, isRequired, true, false);
	}

	public TimeFormFieldDescriptor(String id, String title, IIntValue value, boolean isEditable, boolean isRequired, boolean showTimeSeconds) {
		// Unlike the DateTime overloads, here the four-flag form passes the seconds flag through and
		// milliseconds stays off.
		this(id, title, value, isEditable, isRequired, showTimeSeconds, false);
	}

	@JsExport
	public TimeFormFieldDescriptor(String id, String title, IIntValue value, boolean isEditable, boolean isRequired, boolean showTimeSeconds,
			boolean showTimeMilliSeconds) {
		// Reuses the IDateTimeFormField interface; only the two display flags are kept locally.
		super(IDateTimeFormField.class, id, title, value, isEditable, isRequired);

		this.showTimeSeconds = showTimeSeconds;
		this.showTimeMilliSeconds = showTimeMilliSeconds;

	}

	public boolean showTimeSeconds() {
		return showTimeSeconds;
	}

	public boolean showTimeMilliSeconds() {
		return showTimeMilliSeconds;
	}
}
