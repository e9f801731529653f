/*
 * A row with no data of its own, carrying only the appearable contract.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ISeparatorRow extends IAbstractRow, IAppearable, IModel{
}
