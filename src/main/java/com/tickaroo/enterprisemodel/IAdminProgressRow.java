/*
 * Admin progress row whose items array is inherited from IProgressRow.
 */
package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType public interface IAdminProgressRow extends IProgressRow, IModel {

}
