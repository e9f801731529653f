/*
 * Adds no members; it joins the simple row item and model contracts under one type.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IRowTournament extends ISimpleRowItem, IModel{
}
