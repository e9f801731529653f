/*
 * Declares no members; it is an IAbstractState subtype with nothing added.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IEmptyState extends IAbstractState, IModel {


}
