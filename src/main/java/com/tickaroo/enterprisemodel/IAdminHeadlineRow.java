/*
 * Admin headline row, exposed to JavaScript over the shared headline row contract.
 */
package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IHeadlineRow;
import com.tickaroo.sharedmodel.IModel;

@JsType public interface IAdminHeadlineRow extends IHeadlineRow, IModel {
}
