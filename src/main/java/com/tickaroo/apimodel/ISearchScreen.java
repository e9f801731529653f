/*
 * A screen type with no members of its own beyond those of IScreen.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ISearchScreen extends IScreen, IModel{
}
