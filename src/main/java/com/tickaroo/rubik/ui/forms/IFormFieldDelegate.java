package com.tickaroo.rubik.ui.forms;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.forms.client.IFormField;

/**
 * A delegate for a form field object managed in an own UI platform context (Javascript).
 */
@JsType
public interface IFormFieldDelegate<T extends IFormField> {

	/**
	 * Updates the Java side delegate about the related Javascript object to write to.
	 */
	public void setFormField(T field);

	/**
	 * Notification from the UI side that the form field value has changed. The delegate can read the new value and act.
	 */
	public void formFieldValueChanged();

}
