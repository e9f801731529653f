/*
 * Admin sub-task row, exposed to JavaScript over the ISubTaskRow contract.
 */
package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType public interface IAdminSubTaskRow extends ISubTaskRow, IModel {

}
