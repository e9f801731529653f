/*
 * Admin variant of the button row, exposed to JavaScript with no added properties.
 */
package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IButtonRow;
import com.tickaroo.sharedmodel.IModel;

@JsType public interface IAdminButtonRow extends IButtonRow, IModel {

}
