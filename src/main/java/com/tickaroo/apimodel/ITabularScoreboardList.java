/*
 * Scoreboard list variant that adds nothing to its abstract scoreboard list parent.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITabularScoreboardList extends IAbstractScoreboardList, IModel {
}
