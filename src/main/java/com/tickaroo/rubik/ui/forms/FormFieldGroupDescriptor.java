package com.tickaroo.rubik.ui.forms;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;

/**
 * Represents a group element which can be used to organize fields in a form UI. A group is represented by a headline
 * and optionally some areas which will be filled with fields.
 * 
 */
@JsType
public class FormFieldGroupDescriptor extends AbstractFormElementDescriptor {

	private final String subtitle;

	private final FormGroupArea formGroupArea;

	private final boolean isVisible;

	private final boolean isCollapsed;

	/**
	 * No subtitle, and the group is visible.
	 */
	public FormFieldGroupDescriptor(String id, FormGroupArea formGroupArea) {
		this(id, null, formGroupArea, true);
	}

	public FormFieldGroupDescriptor(String id, FormGroupArea formGroupArea, boolean isVisible) {
		this(id, null, formGroupArea, isVisible);
	}

	@JsExport
	public FormFieldGroupDescriptor(String id, String subtitle, FormGroupArea formGroupArea, boolean isVisible) {
		// The one-argument super constructor takes a title, so the given id becomes the title and
		// the element id is generated.
		super(id);
		this.subtitle = subtitle;
		this.formGroupArea = formGroupArea;
		this.isVisible = isVisible;

		// Only CollapsableArea groups start collapsed. No constructor lets callers choose this.
		if (formGroupArea == FormGroupArea.CollapsableArea) {
			isCollapsed = true;
		} else {
			isCollapsed = false;
		}
	}

	/**
	 * An optional subtitle of the group
	 */
	public String getSubtitle() {
		return subtitle;
	}

	/**
	 * Returns the FormGroupArea where the group should be placed in the UI.
	 * 
	 * @return The FormGroupArea where the group should be placed in the UI
	 */
	public FormGroupArea getFormGroupArea() {
		return formGroupArea;
	}

	/**
	 * Should the group be initially visible or not
	 */
	public boolean isVisible() {
		return isVisible;
	}

	/**
	 * Should the group be initially collapsed or not
	 */
	public boolean isCollapsed() {
		return isCollapsed;
	}
}
