/*
 * Describes the team-selection step of a game event: the selection mode, an upgradability check
 * and a localized title.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.sync.IEvent;

public interface IGameEventTeam {
    TeamSelect getTeamSelect();

    boolean isUpgradable(IEvent event);

    String getTitle(IRubikEnvironment rubikEnvironment);
}
