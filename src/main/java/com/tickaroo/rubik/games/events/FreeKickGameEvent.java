/*
 * Free kick event with three constructors. The first records EventType.FreeKick with team
 * selection Select, player SelectedOnly and no other player. The second keeps those selections
 * under a code the caller gives. The third keeps the FreeKick code but takes custom selections.
 * The title is the short label, while getText returns a separate text that the base getPostMessage
 * puts on the first line.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.TeamSelect;

public class FreeKickGameEvent extends DefaultGameEvent {

    public FreeKickGameEvent(IRubikSportstype sportstype) {
        super(sportstype, EventType.FreeKick, "tik-iconpack://icon_soccer_free_kick.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None);
    }

    public FreeKickGameEvent(IRubikSportstype sportstype, int eventCode) {
        super(sportstype, eventCode, "tik-iconpack://icon_soccer_free_kick.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None);
    }

    public FreeKickGameEvent(IRubikSportstype sportstype, TeamSelect teamSelect, PlayerSelect playerSelect, PlayerSelect otherPlayerSelect) {
        super(sportstype, EventType.FreeKick, "tik-iconpack://icon_soccer_free_kick.svg", teamSelect, playerSelect, otherPlayerSelect);
    }

    @Override
    public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().gameEventFreeKick();
    }

    /**
     * Differs from the title, so the post message and the title show different strings.
     */
    @Override
    public String getText(IRubikEnvironment environment) {
        return environment.locale().general().gameEventFreeKickText();
    }

}
