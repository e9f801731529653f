/*
 * Defines the corner kick event with EventType.CornerKick and a corner icon. Unlike most events
 * here, the team selection, player selection and player hide condition are supplied by the caller.
 * This lets each sports type configure who may be picked. Title and text come from the
 * environment's general locale strings.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.TeamSelect;

public class CornerGameEvent extends DefaultGameEvent
{
    public CornerGameEvent(IRubikSportstype sportstype, TeamSelect teamSelect, PlayerSelect playerSelect, PlayerSelect playerSelectHideConditon)
    {
        super(sportstype, EventType.CornerKick, "tik-iconpack://icon_event_corner.svg", teamSelect, playerSelect, playerSelectHideConditon);
    }

    @Override
    public String getTitle(IRubikEnvironment environment)
    {
        return environment.locale().general().gameEventCornerKick();
    }

    @Override
    public String getText(IRubikEnvironment environment)
    {
        return environment.locale().general().gameEventCornerKickText();
    }

}
