/*
 * Holds two boolean flags, goal_summary and player_summary, for an event type identified by _id.
 * Unlike the other _id keys in this document, this one is an int.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IEventTypeDescriptor extends IWriteModel {

	@JsProperty("_id")
    public int get_id();

	@JsProperty("_id")
    public void set_id(int _id);

	@JsProperty("goal_summary")
    public boolean getGoalSummary();

	@JsProperty("goal_summary")
    public void setGoalSummary(boolean goalSummary);

	@JsProperty("player_summary")
    public boolean getPlayerSummary();

	@JsProperty("player_summary")
    public void setPlayerSummary(boolean playerSummary);

}
