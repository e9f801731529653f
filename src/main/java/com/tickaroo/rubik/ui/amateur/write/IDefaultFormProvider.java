/*
 * Fixes the form provider's presenter types to create-form and screen presenters, so write forms
 * share one JS-exported interface.
 */
package com.tickaroo.rubik.ui.amateur.write;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.forms.IFormProvider;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;

@JsType
public interface IDefaultFormProvider extends IFormProvider<ICreateFormPresenter, IScreenPresenter> {
}
