/*
 * Base game state holding two int fields, recurrence and gamestate, which every sport-specific
 * state class here inherits. Getters and setters route values through convertTypeToInterface and
 * convertInterfaceToType, which come from WriteModel.
 */
package com.tickaroo.sync.gamestateinfo;

import com.tickaroo.sync.WriteModel;

public class BasicGameStateInfo extends WriteModel implements IBasicGameStateInfo {
	private int recurrence;
	private int gamestate;

	@Override
	public int getRecurrence() {
		return convertTypeToInterface(recurrence);
	}

	@Override
	public void setRecurrence(int recurrence) {
		this.recurrence = convertInterfaceToType(recurrence);
	}

	@Override
	public int getGamestate() {
		return convertTypeToInterface(gamestate);
	}

	@Override
	public void setGamestate(int gamestate) {
		this.gamestate = convertInterfaceToType(gamestate);
	}

	/**
	 * Each subclass overrides this to return its own narrower interface.
	 */
	@Override
	public Class tikNativeInterface() {
		return IBasicGameStateInfo.class;
	}

	private String tikCPPType() {
		return "Tik::Model::GameStateInfo::BasicGameStateInfo";
	}

}
