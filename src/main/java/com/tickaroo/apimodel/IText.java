/*
 * Empty serializable model type, exposed to JavaScript with no properties.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

import java.io.Serializable;

@JsType
public interface IText extends Serializable, IModel {
}
