/*
 * Marker type that binds the generic form provider to a popover form presenter and a screen
 * presenter, adding no methods of its own.
 */
package com.tickaroo.rubik.ui.write;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.forms.IFormProvider;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;

@JsType
public interface IPopoverFormProvider extends IFormProvider<IPopoverFormPresenter, IScreenPresenter> {

}
