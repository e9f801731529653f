/*
 * Full screen presenter contract, combining the screen actions for type S with dialogs and with
 * acting as parent for popover and share forms.
 */
package com.tickaroo.rubik.ui.screen.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.rubik.ui.forms.client.IPopoverFormParent;
import com.tickaroo.rubik.ui.forms.client.IShareFormParent;

@JsType
public interface IScreenPresenter<S extends IScreen> extends IScreenActionPresenter<S>, IDialogPresenter,
                                                            IPopoverFormParent, IShareFormParent {

}
