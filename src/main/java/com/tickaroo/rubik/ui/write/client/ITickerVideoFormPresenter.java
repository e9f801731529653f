/*
 * Extends the ticker form presenter with the choice field factory.
 */
package com.tickaroo.rubik.ui.write.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.forms.client.IChoiceFormFieldPresenter;

@JsType
public interface ITickerVideoFormPresenter extends ITickerFormPresenter, IChoiceFormFieldPresenter {
}
