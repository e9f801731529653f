/*
 * Empty JsType interface that roots the game-options hierarchy under IWriteModel.
 */
package com.tickaroo.sync.options;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IWriteModel;

@JsType
public interface IBasicGameOptions extends IWriteModel {

}
