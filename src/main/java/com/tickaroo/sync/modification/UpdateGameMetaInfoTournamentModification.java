/*
 * Records one user change that sets the tournament in a game's meta info, stored as the concrete
 * Tournament and exposed as ITournament through the inherited convert helpers.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.ITournament;
import com.tickaroo.sync.Tournament;

public class UpdateGameMetaInfoTournamentModification extends UserModification implements IUpdateGameMetaInfoTournamentModification {

    private Tournament tournament;

    @Override
    public ITournament getTournament() {
        return (ITournament) convertTypeToInterface(tournament);
    }

    @Override
    public void setTournament(ITournament tournament) {
        // The cast to Tournament fails with ClassCastException if the converter returns any other
        // ITournament implementation.
        this.tournament = (Tournament) convertInterfaceToType(tournament);
    }


    @Override
    public Class tikNativeInterface() {
        return IUpdateGameMetaInfoTournamentModification.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Modification::UpdateGameMetaInfoTournamentModification";
    }

}
