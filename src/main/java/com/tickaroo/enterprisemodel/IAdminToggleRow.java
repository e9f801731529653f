/*
 * Admin toggle row, exposed to JavaScript with only the inherited toggle row members.
 */
package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IToggleRow;
import com.tickaroo.sharedmodel.IModel;

@JsType public interface IAdminToggleRow extends IToggleRow, IModel {

}
