/*
 * Carries a paragraph type and its text for display as a form element.
 */
package com.tickaroo.rubik.ui.forms;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;

@JsType
public class FormTextParagraphDescriptor extends AbstractFormElementDescriptor {

	private final FormTextParagraphType textParagraphType;

	private String text;
	
	/**
	 * No super call is written, so the no-arg parent constructor runs, generating the element id
	 * and leaving the title empty.
	 */
	@JsExport
	public FormTextParagraphDescriptor(FormTextParagraphType textParagraphType, String text) {
		this.textParagraphType = textParagraphType;
		this.text = text;
	}

	/**
	 * Get the text for this paragraph
	 */
	public String getText() {
		return text;
	}

	public FormTextParagraphType getTextParagraphType() {
		return textParagraphType;
	}
}
