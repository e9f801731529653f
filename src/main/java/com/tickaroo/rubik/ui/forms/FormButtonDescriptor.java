package com.tickaroo.rubik.ui.forms;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;

@JsType
public class FormButtonDescriptor extends AbstractFormElementDescriptor {

	/**
	 * The buttonType for this button
	 */
	private final FormButtonType buttonType;

	/**
	 * The id is passed to the one-argument super constructor, which takes a title, so the id
	 * becomes the title and a generated id is used instead.
	 */
	@JsExport
	public FormButtonDescriptor(String id, FormButtonType buttonType) {
		super(id);
		this.buttonType = buttonType;
	}

	/**
	 * Get the type of this button.
	 */
	public FormButtonType getButtonType() {
		return buttonType;
	}
}
