/*
 * Form presenter that adds factories for timing fields and action panels.
 */
package com.tickaroo.rubik.ui.write.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.forms.client.IFormPresenter;

@JsType
public interface ITickerFormPresenter extends IFormPresenter, ITimingFormFieldPresenter, IActionPanelPresenter {
}
