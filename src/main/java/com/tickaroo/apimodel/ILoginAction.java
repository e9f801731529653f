/*
 * Action that is also a menu entry, adding no members beyond its parents.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ILoginAction extends IAbstractAction, IMenuAction, IModel {
}
