/*
 * A tournament participant carrying a Team and an array of RankedStarter objects from the
 * scoreinfo package. Its accessors convert between these concrete types and ITeam and
 * IRankedStarter through helpers inherited via AbstractTournamentParticipant.
 */
package com.tickaroo.sync;

import com.tickaroo.sync.scoreinfo.IRankedStarter;
import com.tickaroo.sync.scoreinfo.RankedStarter;

public class TeamStartersTournamentParticipant extends AbstractTournamentParticipant implements ITeamStartersTournamentParticipant {
	private Team team;
	private RankedStarter[] starters;

	@Override
	public IRankedStarter[] getStarters() {
		// The array class argument decides the element type handed back: IRankedStarter on reads,
		// RankedStarter on writes.
		return this.convertTypeToInterfaceArray(this.starters, IRankedStarter[].class);
	}

	@Override
	public void setStarters(IRankedStarter[] starters) {
		this.starters = this.convertInterfaceToTypeArray(starters, RankedStarter[].class);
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
		return ITeamStartersTournamentParticipant.class;
	}

	private String tikCPPType() {
		return "Tik::Model::TeamStartersTournamentParticipant";
	}
}
