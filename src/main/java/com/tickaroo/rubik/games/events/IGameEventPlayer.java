/*
 * Describes the player-selection step of a game event: which players may be picked, an alternative
 * text and a localized title.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.sync.IEvent;

public interface IGameEventPlayer {

    PlayerSelect getPlayerSelect();

    boolean isUpgradable(IEvent event);

    String getAltText(IRubikEnvironment rubikEnvironment);

    String getTitle(IRubikEnvironment rubikEnvironment);
}
