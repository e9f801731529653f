/*
 * Marker success model with no properties beyond those of IWriteModel.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsType;

@JsType
public interface IApiSuccess extends IWriteModel {

}
