/*
 * Keeps the groups of a ranked phase as concrete TournamentRankedGroupPhaseGroup objects, exposes
 * them as interface arrays through the inherited converters, and reports
 * ITournamentRankedGroupPhase.
 */
package com.tickaroo.sync;

public class TournamentRankedGroupPhase extends AbstractTournamentPhase implements ITournamentRankedGroupPhase {

    private TournamentRankedGroupPhaseGroup[] groups;

    @Override
    public ITournamentRankedGroupPhaseGroup[] getGroups() {
        return (ITournamentRankedGroupPhaseGroup[]) convertTypeToInterfaceArray(groups, ITournamentRankedGroupPhaseGroup[].class);
    }

    @Override
    public void setGroups(ITournamentRankedGroupPhaseGroup[] value) {
        // The cast requires convertInterfaceToTypeArray to return a
        // TournamentRankedGroupPhaseGroup array; any other array type throws ClassCastException
        // here, before the field is assigned.
        groups = (TournamentRankedGroupPhaseGroup[]) convertInterfaceToTypeArray(value, TournamentRankedGroupPhaseGroup[].class);
    }

    @Override
    public Class tikNativeInterface() {
        return ITournamentRankedGroupPhase.class;
    }

    private String tikCPPType() {
        return "Tik::Model::TournamentRankedGroupPhase";
    }
}
