/*
 * Empty JavaScript-exposed base type for match options, extended here by ITennisMatchOptions.
 */
package com.tickaroo.sync.matchoptions;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IWriteModel;

@JsType
public interface IBasicMatchOptions extends IWriteModel {

}
