/*
 * Callback interface with a single no-argument click notification for a form element.
 */
package com.tickaroo.rubik.ui.forms;

import com.google.gwt.core.client.js.JsType;

@JsType
public interface IFormElementDelegate {

	public void onFormElementClicked();

}
