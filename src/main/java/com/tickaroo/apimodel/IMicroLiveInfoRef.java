/*
 * Marks a reference of the IAbstractRef kind that declares no properties of its own.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IMicroLiveInfoRef extends IAbstractRef, IModel{
}
