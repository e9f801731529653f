/*
 * Names a highlight row kind that adds no properties to IAbstractHighlightRow.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IMilestoneRow extends IAbstractHighlightRow, IModel{
}
