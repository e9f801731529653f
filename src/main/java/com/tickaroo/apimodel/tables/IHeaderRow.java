/*
 * Tags header rows as a distinct JS type with IDefaultRow's properties unchanged.
 */
package com.tickaroo.apimodel.tables;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IHeaderRow extends IDefaultRow, IModel {
}
