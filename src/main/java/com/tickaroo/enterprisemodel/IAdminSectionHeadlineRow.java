/*
 * Admin section headline row, exposed as a JavaScript type with no members beyond the inherited
 * ones.
 */
package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ISectionHeadlineRow;
import com.tickaroo.sharedmodel.IModel;

@JsType public interface IAdminSectionHeadlineRow extends ISectionHeadlineRow, IModel {

}
