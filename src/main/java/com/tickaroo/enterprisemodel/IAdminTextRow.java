/*
 * Admin text row exported to JavaScript, relying wholly on the shared text row.
 */
package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ITextRow;
import com.tickaroo.sharedmodel.IModel;

@JsType public interface IAdminTextRow extends ITextRow, IModel {

}
