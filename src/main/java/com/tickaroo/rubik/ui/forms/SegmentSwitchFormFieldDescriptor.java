/*
 * Describes a segment switch form field holding an IIntValue, with an array of choice strings and
 * a horizontal-layout flag, all returned unchanged by the getters.
 */
package com.tickaroo.rubik.ui.forms;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.rubik.ui.create.AbstractFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.ISegmentSwitchFormField;

@JsType
public class SegmentSwitchFormFieldDescriptor extends AbstractFormFieldDescriptor<IIntValue, ISegmentSwitchFormField> {

	private final String[] choices;
	
	private final boolean isHorizontal;
	
	/**
	 * Defaults to a non-horizontal switch.
	 */
	public SegmentSwitchFormFieldDescriptor(String id, String title, IIntValue value, boolean isEditable, String[] choices) {
		this(id, title, value, isEditable, choices, false);
	}
	
	@JsExport
	public SegmentSwitchFormFieldDescriptor(String id, String title, IIntValue value, boolean isEditable, String[] choices, boolean isHorizontal) {
		// Only the editable flag is passed to the parent; no required flag is given here.
		super(ISegmentSwitchFormField.class, id, title, value, isEditable);
		this.choices = choices;
		this.isHorizontal = isHorizontal;
		
	}

	public String[] getChoices() {
		return choices;
	}
	
	public boolean isHorizontal() {
		return isHorizontal;
	}

}
