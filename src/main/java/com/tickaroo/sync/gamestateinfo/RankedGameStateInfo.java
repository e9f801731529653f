/*
 * Ranked game state that stores starters as concrete RankedStarter objects while exposing them as
 * IRankedStarter, plus score calculation, name and score type. Array accessors pass the target
 * array class to the inherited helpers and cast the result; scalar accessors use the single-value
 * helpers.
 */
package com.tickaroo.sync.gamestateinfo;

import com.tickaroo.sync.scoreinfo.IRankedStarter;
import com.tickaroo.sync.scoreinfo.RankedStarter;

public class RankedGameStateInfo extends BasicGameStateInfo implements IRankedGameStateInfo {
	/**
	 * Held as the concrete element type; the getter and setter convert between this and
	 * IRankedStarter[] for callers.
	 */
	private RankedStarter[] starters;
	private int score_calculation;
	private String name;
	private int score_type;

	@Override
	public IRankedStarter[] getStarters() {
		return (IRankedStarter[]) convertTypeToInterfaceArray(starters, IRankedStarter[].class);
	}

	@Override
	public void setStarters(IRankedStarter[] starters) {
		this.starters = (RankedStarter[]) convertInterfaceToTypeArray(starters, RankedStarter[].class);
	}

	@Override
	public int getScoreCalculation() {
		return convertTypeToInterface(score_calculation);
	}

	@Override
	public void setScoreCalculation(int score_calculation) {
		this.score_calculation = convertInterfaceToType(score_calculation);
	}

	@Override
	public String getName() {
		return convertTypeToInterface(name);
	}

	@Override
	public void setName(String name) {
		this.name = convertInterfaceToType(name);
	}

	@Override
	public int getScoreType() {
		return convertTypeToInterface(score_type);
	}

	@Override
	public void setScoreType(int score_type) {
		this.score_type = convertInterfaceToType(score_type);
	}

	@Override
	public Class tikNativeInterface() {
		return IRankedGameStateInfo.class;
	}

	private String tikCPPType() {
		return "Tik::Model::GameStateInfo::RankedGameStateInfo";
	}

}
