/*
 * Describes an event type by an int id and two flags, player_summary and goal_summary, with every
 * accessor going through the inherited convert helpers.
 */
package com.tickaroo.sync;

public class EventTypeDescriptor extends WriteModel implements IEventTypeDescriptor {
	private boolean player_summary;
	/**
	 * The id here is an int, not a String as in the other models in this package, so get_id and
	 * set_id use int.
	 */
	private int _id;
	private boolean goal_summary;

	@Override
	public boolean getPlayerSummary() {
		return convertTypeToInterface(player_summary);
	}

	@Override
	public void setPlayerSummary(boolean player_summary) {
		this.player_summary = convertInterfaceToType(player_summary);
	}

	@Override
	public int get_id() {
		return convertTypeToInterface(_id);
	}

	@Override
	public void set_id(int _id) {
		this._id = convertInterfaceToType(_id);
	}

	@Override
	public boolean getGoalSummary() {
		return convertTypeToInterface(goal_summary);
	}

	@Override
	public void setGoalSummary(boolean goal_summary) {
		this.goal_summary = convertInterfaceToType(goal_summary);
	}

	
	@Override
	public Class tikNativeInterface() {
		return IEventTypeDescriptor.class;
	}
	
	/**
	 * Gives a C++-style qualified type name as a plain string.
	 */
	private String tikCPPType() {
		return "Tik::Model::EventTypeDescriptor";
	}
	
}
