/*
 * Admin player row that takes the captain flag and transfer status from IPlayerRow and adds
 * nothing.
 */
package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType public interface IAdminPlayerRow extends IPlayerRow, IModel {

}
