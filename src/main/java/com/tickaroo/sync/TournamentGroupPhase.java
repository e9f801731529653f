/*
 * Holds a tournament phase's groups as concrete TournamentGroupPhaseGroup objects, while the
 * public getter and setter deal only in ITournamentGroupPhaseGroup arrays. Both accessors route
 * the array through the inherited converters, and tikNativeInterface reports
 * ITournamentGroupPhase.
 */
package com.tickaroo.sync;

public class TournamentGroupPhase extends AbstractTournamentPhase implements ITournamentGroupPhase {

    /**
     * Stored as the concrete type, and null until setGroups runs.
     */
    private TournamentGroupPhaseGroup[] groups;

    @Override
    public ITournamentGroupPhaseGroup[] getGroups() {
        return (ITournamentGroupPhaseGroup[]) convertTypeToInterfaceArray(groups, ITournamentGroupPhaseGroup[].class);
    }

    @Override
    public void setGroups(ITournamentGroupPhaseGroup[] value) {
        groups = (TournamentGroupPhaseGroup[]) convertInterfaceToTypeArray(value, TournamentGroupPhaseGroup[].class);
    }

    @Override
    public Class tikNativeInterface() {
        return ITournamentGroupPhase.class;
    }

    private String tikCPPType() {
        return "Tik::Model::TournamentGroupPhase";
    }
}
