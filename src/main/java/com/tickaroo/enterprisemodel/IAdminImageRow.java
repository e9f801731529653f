/*
 * Admin image row that adds nothing to the shared image row contract.
 */
package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IImageRow;
import com.tickaroo.sharedmodel.IModel;

@JsType public interface IAdminImageRow extends IImageRow, IModel {

}
