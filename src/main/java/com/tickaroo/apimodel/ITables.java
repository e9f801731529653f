/*
 * Serializable marker type with no members, exposed to JavaScript.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

import java.io.Serializable;

@JsType
public interface ITables extends Serializable, IModel {
}
