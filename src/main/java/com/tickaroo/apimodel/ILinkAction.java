/*
 * Marker that combines the user, menu, bar and referable action roles and has no members of its
 * own.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ILinkAction extends IUserAction, IMenuAction, IReferable, IBarAction, IModel {
}
