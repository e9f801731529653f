/*
 * Adds no members; it joins the user, menu and bar action contracts with IShareable's share data.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IShareAction extends IUserAction, IMenuAction, IBarAction, IShareable, IModel{
}
