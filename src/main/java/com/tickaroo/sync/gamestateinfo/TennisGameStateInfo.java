/*
 * Tennis game state adding timer start, winner, game-over reason, serving side and serving player
 * index to the basic recurrence and gamestate. Every accessor pairs a private field with the
 * inherited convertTypeToInterface or convertInterfaceToType call, and tikNativeInterface reports
 * ITennisGameStateInfo.
 */
package com.tickaroo.sync.gamestateinfo;

public class TennisGameStateInfo extends BasicGameStateInfo implements ITennisGameStateInfo {
	/**
	 * Until set, the int fields read 0, the strings null and home_serve false, as Java field
	 * defaults, before passing through the conversion helper.
	 */
	private int timer_starts_at;
	private String winner;
	private String game_over_reason;
	private boolean home_serve;
	private int serve_player_index;

	@Override
	public int getTimerStartsAt() {
		return convertTypeToInterface(timer_starts_at);
	}

	@Override
	public void setTimerStartsAt(int timer_starts_at) {
		this.timer_starts_at = convertInterfaceToType(timer_starts_at);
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
	public String getGameOverReason() {
		return convertTypeToInterface(game_over_reason);
	}

	@Override
	public void setGameOverReason(String game_over_reason) {
		this.game_over_reason = convertInterfaceToType(game_over_reason);
	}

	@Override
	public boolean getHomeServe() {
		return convertTypeToInterface(home_serve);
	}

	@Override
	public void setHomeServe(boolean home_serve) {
		this.home_serve = convertInterfaceToType(home_serve);
	}

	@Override
	public int getServePlayerIndex() {
		return convertTypeToInterface(serve_player_index);
	}

	@Override
	public void setServePlayerIndex(int serve_player_index) {
		this.serve_player_index = convertInterfaceToType(serve_player_index);
	}

	/**
	 * Overrides the BasicGameStateInfo result so callers get the tennis interface, not
	 * IBasicGameStateInfo.
	 */
	@Override
	public Class tikNativeInterface() {
		return ITennisGameStateInfo.class;
	}

	/**
	 * Fixed C++-style qualified name for this class.
	 */
	private String tikCPPType() {
		return "Tik::Model::GameStateInfo::TennisGameStateInfo";
	}

}
