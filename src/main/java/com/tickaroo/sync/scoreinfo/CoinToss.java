/*
 * Coin-toss record that keeps three String fields. Each field is read through
 * convertTypeToInterface and written through convertInterfaceToType from WriteModel, and the
 * result is returned as a String with no further checks.
 */
package com.tickaroo.sync.scoreinfo;

import com.tickaroo.sync.WriteModel;

public class CoinToss extends WriteModel implements ICoinToss {

	/**
	 * The field names match the ICoinToss JS property names, and all three fields start as null.
	 */
	private String winner;
	private String loser_selects;
	private String winner_selects;

	@Override
	public String getLoserSelects() {
		return convertTypeToInterface(loser_selects);
	}

	@Override
	public void setLoserSelects(String loserSelects) {
		this.loser_selects = convertInterfaceToType(loserSelects);
	}

	@Override
	public String getWinner() {
		return convertTypeToInterface(winner);
	}

	@Override
	public void setWinner(String winner) {
		this.winner = convertInterfaceToType(winner);
	}

	@Override
	public String getWinnerSelects() {
		return convertTypeToInterface(winner_selects);
	}

	@Override
	public void setWinnerSelects(String winnerSelects) {
		this.winner_selects = convertInterfaceToType(winnerSelects);
	}

	@Override
	public Class tikNativeInterface() {
		return ICoinToss.class;
	}

	private String tikCPPType() {
		return "Tik::Model::ScoreInfo::CoinToss";
	}
}
