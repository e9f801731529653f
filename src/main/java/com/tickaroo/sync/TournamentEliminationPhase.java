/*
 * Adds a bracket type string and a list of rounds to a tournament phase. Rounds are stored as
 * TournamentEliminationPhaseRound[] and converted to and from ITournamentEliminationPhaseRound[]
 * by the accessors, with the array class named in each call.
 */
package com.tickaroo.sync;

public class TournamentEliminationPhase extends AbstractTournamentPhase implements ITournamentEliminationPhase {
    @Override
    public ITournamentEliminationPhaseRound [] getRounds() {
        return convertTypeToInterfaceArray(rounds, ITournamentEliminationPhaseRound[].class);
    }

    @Override
    public void setRounds(ITournamentEliminationPhaseRound [] rounds) {
        // The target class must be the field's concrete type, TournamentEliminationPhaseRound[],
        // not the interface array type.
        this.rounds = convertInterfaceToTypeArray(rounds, TournamentEliminationPhaseRound[].class);
    }

    @Override
    public String getBracketType() {
        return convertTypeToInterface(bracket_type);
    }

    @Override
    public void setBracketType(String bracket_type) {
        this.bracket_type = convertInterfaceToType(bracket_type);
    }

    private String bracket_type;

    private TournamentEliminationPhaseRound[] rounds;

    @Override
    public Class tikNativeInterface() {
        return ITournamentEliminationPhase.class;
    };

    private String tikCPPType() {
        return "Tik::Model::TournamentEliminationPhase";
    }
}
