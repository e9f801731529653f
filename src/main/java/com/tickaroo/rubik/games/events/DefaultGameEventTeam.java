/*
 * Describes the team slot of a game event with a localized title and the configured TeamSelect.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.sync.IEvent;

public class DefaultGameEventTeam implements IGameEventTeam {

    private final TeamSelect teamSelect;

    public DefaultGameEventTeam(TeamSelect teamSelect) {
        this.teamSelect = teamSelect;
    }

    @Override
    public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().formEventSelectTeamTitle();
    }

    @Override
    public TeamSelect getTeamSelect() {
        return teamSelect;
    }

    /**
     * This descriptor never allows a team to be added to an existing event.
     */
    @Override
    public boolean isUpgradable(IEvent event) {
        return false;
    }

}
