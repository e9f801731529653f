/*
 * Serializable model type exposed to JavaScript, with no properties of its own.
 */
package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

import java.io.Serializable;

@JsType public interface IContainerApp extends Serializable, IModel {

}
