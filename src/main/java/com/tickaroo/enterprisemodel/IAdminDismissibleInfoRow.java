/*
 * Admin dismissible info row, exported as a JavaScript type and adding no members of its own.
 */
package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IDismissibleInfoRow;
import com.tickaroo.sharedmodel.IModel;

@JsType public interface IAdminDismissibleInfoRow extends IDismissibleInfoRow, IModel {

}
