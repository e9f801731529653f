/*
 * A tournament participant pairing a Team with a roster of Player objects, exposed as ITeam and an
 * IPlayer array through the inherited conversion helpers.
 */
package com.tickaroo.sync;

public class TeamTournamentParticipant extends AbstractTournamentParticipant implements ITeamTournamentParticipant {
	private Team team;
	/**
	 * Stored as concrete Player objects; setRoster converts its input by passing Player[].class to
	 * the array helper.
	 */
	private Player[] roster;

	@Override
	public IPlayer[] getRoster() {
		return this.convertTypeToInterfaceArray(this.roster, IPlayer[].class);
	}

	@Override
	public void setRoster(IPlayer[] roster) {
		this.roster = this.convertInterfaceToTypeArray(roster, Player[].class);
	}

	@Override
	public ITeam getTeam() {
		return this.convertTypeToInterface(this.team);
	}

	@Override
	public void setTeam(ITeam team) {
		this.team = this.convertInterfaceToType(team);
	}

	@Override
	public Class tikNativeInterface() {
		return ITeamTournamentParticipant.class;
	}

	private String tikCPPType() {
		return "Tik::Model::TeamTournamentParticipant";
	}
}
