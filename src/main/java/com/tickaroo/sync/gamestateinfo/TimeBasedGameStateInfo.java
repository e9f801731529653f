/*
 * Time-based game state holding check time, check seconds, minute and a break flag on top of the
 * basic state fields. Each getter and setter routes its field through the inherited conversion
 * helpers, and tikNativeInterface returns ITimeBasedGameStateInfo.
 */
package com.tickaroo.sync.gamestateinfo;

public class TimeBasedGameStateInfo extends BasicGameStateInfo implements ITimeBasedGameStateInfo {
	/**
	 * All four fields start at Java defaults, 0 or false, until a setter stores a converted value.
	 */
	private int check_time;
	private int check_seconds;
	private int minute;
	private boolean is_break;

	@Override
	public int getCheckTime() {
		return convertTypeToInterface(check_time);
	}

	@Override
	public void setCheckTime(int check_time) {
		this.check_time = convertInterfaceToType(check_time);
	}

	@Override
	public int getCheckSeconds() {
		return convertTypeToInterface(check_seconds);
	}

	@Override
	public void setCheckSeconds(int check_seconds) {
		this.check_seconds = convertInterfaceToType(check_seconds);
	}

	@Override
	public int getMinute() {
		return convertTypeToInterface(minute);
	}

	@Override
	public void setMinute(int minute) {
		this.minute = convertInterfaceToType(minute);
	}

	@Override
	public boolean getIsBreak() {
		return convertTypeToInterface(is_break);
	}

	@Override
	public void setIsBreak(boolean is_break) {
		this.is_break = convertInterfaceToType(is_break);
	}

	/**
	 * Overrides the parent's IBasicGameStateInfo so the reported interface covers the extra time
	 * fields.
	 */
	@Override
	public Class tikNativeInterface() {
		return ITimeBasedGameStateInfo.class;
	}

	private String tikCPPType() {
		return "Tik::Model::GameStateInfo::TimeBasedGameStateInfo";
	}

}
