/*
 * Empty JsType interface that serves as the common parent of the sport-specific score-info
 * interfaces.
 */
package com.tickaroo.sync.scoreinfo;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IWriteModel;

@JsType
public interface IBasicScoreInfo extends IWriteModel {

}
