/*
 * A reference type with no properties beyond those of the abstract reference.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IScheduleRef extends IAbstractRef, IModel{
}
