/*
 * Defines the ice hockey bully (face-off) event with id 20, an ice hockey icon and
 * TeamSelect.Select, and with no player selection. Title and text are looked up in the
 * environment's general locale strings.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.TeamSelect;

public class BullyGameEvent extends DefaultGameEvent
{
    public BullyGameEvent(IRubikSportstype sportstype)
    {
        super(sportstype, 20, "tik-iconpack://icon_event_icehockey_bully.svg", TeamSelect.Select, PlayerSelect.None, PlayerSelect.None);
    }

    @Override
    public String getTitle(IRubikEnvironment environment)
    {
        return environment.locale().general().gameEventBully();
    }

    @Override
    public String getText(IRubikEnvironment environment)
    {
        return environment.locale().general().gameEventBullyText();
    }
}
