/*
 * Free throw event, built the same way as the free kick event but with a basketball icon and
 * free-throw texts. The default constructor uses EventType.FreeThrow with team selection Select,
 * player SelectedOnly and no other player. The other constructors swap in a custom code or custom
 * selections, and getText supplies the first line of the base post message.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.TeamSelect;

public class FreeThrowGameEvent extends DefaultGameEvent {

    public FreeThrowGameEvent(IRubikSportstype sportstype) {
        super(sportstype, EventType.FreeThrow, "tik-iconpack://icon_event_basketball_free_throw.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None);
    }

    /**
     * Lets a sportstype use this event under another code while keeping the default selections.
     */
    public FreeThrowGameEvent(IRubikSportstype sportstype, int eventCode) {
        super(sportstype, eventCode, "tik-iconpack://icon_event_basketball_free_throw.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None);
    }

    public FreeThrowGameEvent(IRubikSportstype sportstype, TeamSelect teamSelect, PlayerSelect playerSelect, PlayerSelect otherPlayerSelect) {
        super(sportstype, EventType.FreeThrow, "tik-iconpack://icon_event_basketball_free_throw.svg", teamSelect, playerSelect, otherPlayerSelect);
    }

    @Override
    public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().gameEventFreeThrow();
    }

    @Override
    public String getText(IRubikEnvironment environment) {
        return environment.locale().general().gameEventFreeThrowText();
    }

}
