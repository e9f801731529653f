/*
 * Lineup row linking one opponent to its groups of lineup entries, and menu-capable through
 * IMenuable; both fields map to JavaScript properties.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ILineupRow extends IAbstractRow, IMenuable, IModel {
	@JsProperty("groups")
	IRowLineupGroup[] getGroups();
	@JsProperty("opponent")
	IOpponent getOpponent();
	@JsProperty("groups")
	void setGroups(IRowLineupGroup[] groups);
	@JsProperty("opponent")
	void setOpponent(IOpponent opponent);
}
