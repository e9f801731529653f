/*
 * Adds no fields of its own; it only reports ITournamentSetupPhase and carries a native type name.
 */
package com.tickaroo.sync;

public class TournamentSetupPhase extends AbstractTournamentPhase implements ITournamentSetupPhase {

    @Override
    public Class tikNativeInterface() {
        return ITournamentSetupPhase.class;
    }

    private String tikCPPType() {
        return "Tik::Model::TournamentSetupPhase";
    }
}
