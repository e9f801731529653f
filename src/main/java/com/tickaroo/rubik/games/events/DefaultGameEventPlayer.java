/*
 * Describes the main player slot of a game event. It has its own headline, shares its alt text
 * with the other-player slot, and reports whether the player can still be added.
 */
package com.tickaroo.rubik.games.events;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.sync.IEvent;

@JsType
public class DefaultGameEventPlayer implements IGameEventPlayer {

    private final PlayerSelect playerSelect;

    @JsExport
    public DefaultGameEventPlayer(PlayerSelect playerSelect) {
        this.playerSelect = playerSelect;
    }

    @Override
    public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().formGameEventSelectPlayerHeadline();
    }

    @Override
    public String getAltText(IRubikEnvironment environment) {
        return environment.locale().general().formEventSelectPlayerFieldAltText();
    }

    @Override
    public PlayerSelect getPlayerSelect() {
        return playerSelect;
    }

    /**
     * Checks the player field rather than the other player. It returns false for None, for a null
     * event or info, or when a player is already set.
     */
    @Override
    public boolean isUpgradable(IEvent event) {
        return playerSelect != PlayerSelect.None && event != null && event.getEventInfo() != null
                && event.getEventInfo().getPlayer() == null;
    }

}
