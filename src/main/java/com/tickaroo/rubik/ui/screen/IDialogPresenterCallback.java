/*
 * Receives the user's answer to a shown dialog: confirm or cancel.
 */
package com.tickaroo.rubik.ui.screen;

import com.google.gwt.core.client.js.JsType;

@JsType
public interface IDialogPresenterCallback {
    void okPressed();
    void cancelPressed();
}
