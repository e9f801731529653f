/*
 * Adds no state to AbstractTournamentPhase; it only reports ITournamentRegistrationPhase as its
 * native interface and carries its own native type name.
 */
package com.tickaroo.sync;

public class TournamentRegistrationPhase extends AbstractTournamentPhase implements ITournamentRegistrationPhase {

    @Override
    public Class tikNativeInterface() {
        return ITournamentRegistrationPhase.class;
    }

    private String tikCPPType() {
        return "Tik::Model::TournamentRegistrationPhase";
    }
}
