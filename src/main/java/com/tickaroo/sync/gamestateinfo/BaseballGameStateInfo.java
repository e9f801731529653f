/*
 * Baseball game state that adds base occupancy, the side at bat and the out count to the
 * recurrence and gamestate fields of BasicGameStateInfo. Each accessor passes its value through
 * the inherited conversion helpers, and tikNativeInterface reports IBaseballGameStateInfo.
 */
package com.tickaroo.sync.gamestateinfo;

public class BaseballGameStateInfo extends BasicGameStateInfo implements IBaseballGameStateInfo {
	/**
	 * Until a setter runs, these hold Java defaults (0 and false), and the getters pass those
	 * defaults to the helper.
	 */
	private int bases;
	private boolean home_at_bat;
	private int outs;

	@Override
	public int getBases() {
		return convertTypeToInterface(bases);
	}

	@Override
	public void setBases(int bases) {
		this.bases = convertInterfaceToType(bases);
	}

	@Override
	public boolean getHomeAtBat() {
		return convertTypeToInterface(home_at_bat);
	}

	@Override
	public void setHomeAtBat(boolean home_at_bat) {
		this.home_at_bat = convertInterfaceToType(home_at_bat);
	}

	@Override
	public int getOuts() {
		return convertTypeToInterface(outs);
	}

	@Override
	public void setOuts(int outs) {
		this.outs = convertInterfaceToType(outs);
	}

	@Override
	public Class tikNativeInterface() {
		return IBaseballGameStateInfo.class;
	}

	private String tikCPPType() {
		return "Tik::Model::GameStateInfo::BaseballGameStateInfo";
	}

}
