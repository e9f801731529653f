/*
 * Combines the write message screen presenter with the full popover form presenter.
 */
package com.tickaroo.rubik.ui.write.client;

import com.google.gwt.core.client.js.JsType;

@JsType
public interface IWriteMessagePopoverFormPresenter extends IWriteMessageScreenPresenter, IPopoverFormPresenter {

}
