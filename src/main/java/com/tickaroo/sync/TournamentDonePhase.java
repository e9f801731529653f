/*
 * A tournament phase with no fields of its own, exposed through ITournamentDonePhase with a
 * C++-style type name.
 */
package com.tickaroo.sync;

public class TournamentDonePhase extends AbstractTournamentPhase implements ITournamentDonePhase {

    @Override
    public Class tikNativeInterface() {
        return ITournamentDonePhase.class;
    };

    private String tikCPPType() {
        return "Tik::Model::TournamentDonePhase";
    }
}
