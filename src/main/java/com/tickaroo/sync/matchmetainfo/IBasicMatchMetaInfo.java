/*
 * Empty JavaScript-exposed base type extended by the single and double match meta-info interfaces.
 */
package com.tickaroo.sync.matchmetainfo;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IWriteModel;

@JsType
public interface IBasicMatchMetaInfo extends IWriteModel {

}
