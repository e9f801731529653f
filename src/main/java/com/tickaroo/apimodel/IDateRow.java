package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * DateRow Model
 */
@JsType
public interface IDateRow extends ITimeRow, IModel {

}
