/*
 * Admin news event row that reuses the shared news event contract as it is.
 */
package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.INewsEventRow;
import com.tickaroo.sharedmodel.IModel;

@JsType public interface IAdminNewsEventRow extends INewsEventRow, IModel {

}
