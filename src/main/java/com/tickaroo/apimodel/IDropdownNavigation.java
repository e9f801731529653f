/*
 * Declares no members, so it has only what IFlatNavigation and IModel provide.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IDropdownNavigation extends IFlatNavigation, IModel {


}
