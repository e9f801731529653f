/*
 * Admin generate-report row that inherits all of its properties and is exposed to JavaScript.
 */
package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IGenerateReportRow;
import com.tickaroo.sharedmodel.IModel;

@JsType public interface IAdminGenerateReportRow extends IGenerateReportRow, IModel {

}
