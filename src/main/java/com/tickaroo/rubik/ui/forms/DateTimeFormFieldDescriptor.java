/*
 * Describes a date/time form field whose value is an IIntValue, adding flags for showing date,
 * time and seconds, an allowOnlyPast flag and an optional preselect value. Every shorter
 * constructor funnels into the ten-argument one, filling the omitted flags with fixed defaults,
 * and the getters return the stored values unchanged.
 */
package com.tickaroo.rubik.ui.forms;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.rubik.ui.create.AbstractFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.IDateTimeFormField;

@JsType
public class DateTimeFormFieldDescriptor extends AbstractFormFieldDescriptor<IIntValue, IDateTimeFormField> {

	private final boolean showDate;

	private final boolean showTime;

	private final boolean showTimeSeconds;

	private final boolean allowOnlyPast;

	private final IIntValue preselectValue;

	

	/**
	 * Defaults: date and time shown, editable, required, allowOnlyPast on, seconds off, no
	 * preselect value.
	 */
	public DateTimeFormFieldDescriptor(String id, String title, IIntValue value) {
		this(id, title, value, true, true, true, true, true, false, null);
	}

	public DateTimeFormFieldDescriptor(String id, String title, IIntValue value, boolean isEditable) {
		this(id, title, value, true, true, isEditable, true, true, false, null);
	}

	/**
	 * Only the two display flags vary; editable, required and allowOnlyPast stay true and seconds
	 * stay off.
	 */
	public DateTimeFormFieldDescriptor(String id, String title, IIntValue value, boolean showDate, boolean showTime) {
		this(id, title, value, showDate, showTime, true, true, true, false, null);
	}

	public DateTimeFormFieldDescriptor(String id, String title, IIntValue value, boolean showDate, boolean showTime, boolean isEditable,
			boolean isRequired) {
		this(id, title, value, showDate, showTime, isEditable, isRequired, true, false, null);
	}

	/**
	 * allowOnlyPast is forced to true here; the last boolean is the seconds flag, not
	 * allowOnlyPast.
	 */
	public DateTimeFormFieldDescriptor(String id, String title, IIntValue value, boolean showDate, boolean showTime, boolean isEditable,
			boolean isRequired, boolean showTimeSeconds) {
		this(id, title, value, showDate, showTime, isEditable, isRequired, true, showTimeSeconds, null);
	}

	/**
	 * allowOnlyPast sits one position before showTimeSeconds, so a call ending in (true, true,
	 * true, true, false, true) turns past-only off and seconds on.
	 */
	public DateTimeFormFieldDescriptor(String id, String title, IIntValue value, boolean showDate, boolean showTime, boolean isEditable,
			boolean isRequired, boolean allowOnlyPast, boolean showTimeSeconds) {
		this(id, title, value, showDate, showTime, isEditable, isRequired, allowOnlyPast, showTimeSeconds, null);
	}

	@JsExport
	public DateTimeFormFieldDescriptor(String id, String title, IIntValue value, boolean showDate, boolean showTime, boolean isEditable,
			boolean isRequired,  boolean allowOnlyPast, boolean showTimeSeconds, IIntValue preselectValue) {
		// Editable and required go to the parent together with the field interface class; the
		// remaining flags and the preselect value are kept here.
		super(IDateTimeFormField.class, id, title, value,  isEditable, isRequired);

		this.showDate = showDate;
		this.showTime = showTime;
		this.showTimeSeconds = showTimeSeconds;
		this.allowOnlyPast = allowOnlyPast;
		this.preselectValue = preselectValue;

	}

	public boolean showDate() {
		return showDate;
	}

	public boolean showTime() {
		return showTime;
	}

	public boolean showTimeSeconds() {
		return showTimeSeconds;
	}
	
	public boolean allowOnlyPast(){
	    return allowOnlyPast;
	}

	public IIntValue getPreselectValue() {
		return preselectValue;
	}
}
