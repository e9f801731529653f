/*
 * Joins a screen provider and a form provider bound to the popover video form presenter, so one
 * object can serve both roles; it declares no methods itself.
 */
package com.tickaroo.rubik.ui.write;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.forms.IFormProvider;
import com.tickaroo.rubik.ui.screen.IScreenProvider;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.write.client.IPopoverVideoFormPresenter;

@JsType
public interface IPopoverVideoFormProvider
    extends
    IScreenProvider<IScreenPresenter>,
    IFormProvider<IPopoverVideoFormPresenter, IScreenPresenter> {

}
