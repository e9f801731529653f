/*
 * Admin multi-score row, exported to JavaScript with only the inherited members.
 */
package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IMultiScoreRow;
import com.tickaroo.sharedmodel.IModel;

@JsType public interface IAdminMultiScoreRow extends IMultiScoreRow, IModel {

}
