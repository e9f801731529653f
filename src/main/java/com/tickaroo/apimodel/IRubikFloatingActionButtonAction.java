/*
 * Adds no members; it merges the user action, IRubikAction, floating button and appearable
 * contracts into one type.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IRubikFloatingActionButtonAction  extends IUserAction, IRubikAction, IFloatingActionButton, IAppearable, IModel{
}
