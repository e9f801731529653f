/*
 * Adds no members; it combines the user, bar and menu action contracts with IRubikAction's
 * internal and _id.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IRubikMenuAction extends IUserAction, IRubikAction, IBarAction, IMenuAction, IModel{
}
