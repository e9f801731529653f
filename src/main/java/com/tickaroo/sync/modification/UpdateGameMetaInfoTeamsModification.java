/*
 * Records one user change that sets the home and away teams of a game's meta info. Each team is
 * stored as a concrete Team and exposed as ITeam through the inherited convert helpers. The two
 * fields are set separately, so changing one leaves the other as it was.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.ITeam;
import com.tickaroo.sync.Team;

public class UpdateGameMetaInfoTeamsModification extends UserModification implements IUpdateGameMetaInfoTeamsModification {

    private Team away_team;

    private Team home_team;

    @Override
    public ITeam getAwayTeam() {
        // A converted value that is not an ITeam throws ClassCastException at this cast.
        return (ITeam) convertTypeToInterface(away_team);
    }

    @Override
    public void setAwayTeam(ITeam team) {
        away_team = (Team) convertInterfaceToType(team);
    }

    @Override
    public ITeam getHomeTeam() {
        return (ITeam) convertTypeToInterface(home_team);
    }

    @Override
    public void setHomeTeam(ITeam team) {
        home_team = (Team) convertInterfaceToType(team);
    }


    @Override
    public Class tikNativeInterface() {
        return IUpdateGameMetaInfoTeamsModification.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Modification::UpdateGameMetaInfoTeamsModification";
    }

}
