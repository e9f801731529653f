/*
 * Reference type for a consent action that adds no fields to the generic reference.
 */
package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.sharedmodel.IModel;

@JsType public interface IConsentActionRef extends IAbstractRef, IModel {

}
