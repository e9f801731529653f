/*
 * Floating action button user action that also carries a menu and an appearance, with no members
 * of its own.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IMenuFloatingActionButtonAction extends IUserAction, IMenuable, IFloatingActionButton, IAppearable, IModel {
}
