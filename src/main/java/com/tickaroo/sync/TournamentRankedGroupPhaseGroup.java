/*
 * Keeps a group's ranked results as RankedStarter objects from the scoreinfo package and exposes
 * them as IRankedStarter arrays. The getter and setter convert between the two array types, and
 * tikNativeInterface names ITournamentRankedGroupPhaseGroup.
 */
package com.tickaroo.sync;

import com.tickaroo.sync.scoreinfo.IRankedStarter;
import com.tickaroo.sync.scoreinfo.RankedStarter;

public class TournamentRankedGroupPhaseGroup extends AbstractTournamentPhase implements ITournamentRankedGroupPhaseGroup {

    private RankedStarter[] results;

    @Override
    public IRankedStarter[] getResults() {
        return (IRankedStarter[]) convertTypeToInterfaceArray(results, IRankedStarter[].class);
    }

    @Override
    public void setResults(IRankedStarter[] value) {
        results = (RankedStarter[]) convertInterfaceToTypeArray(value, RankedStarter[].class);
    }

    @Override
    public Class tikNativeInterface() {
        return ITournamentRankedGroupPhaseGroup.class;
    }

    private String tikCPPType() {
        return "Tik::Model::TournamentRankedGroupPhaseGroup";
    }
}
