/*
 * A scoreboard list type adding nothing to IAbstractScoreboardList.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ISimpleScoreboardList extends IAbstractScoreboardList, IModel{
}
