package com.tickaroo.rubik.ui.forms;

import com.google.gwt.core.client.js.JsType;

/**
 * A delegate for button click events.
 */
@JsType
public interface IFormButtonDelegate {

	/**
	 * Called when a form button is clicked.
	 */
	public void onFormButtonClicked();

}
