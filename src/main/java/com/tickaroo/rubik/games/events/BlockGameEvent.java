/*
 * Defines the block event, passing 82, a block icon, TeamSelect.Select and
 * PlayerSelect.SelectedOnly to the default game event. The constructor also keeps the sports type
 * in a field. Its title and text come from the environment's general locale strings.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.TeamSelect;

public class BlockGameEvent extends DefaultGameEvent
{
    @SuppressWarnings("unused") private IRubikSportstype sportstype;

    public BlockGameEvent(IRubikSportstype sportstype)
    {
        super(sportstype, 82, "tik-iconpack://icon_event_block.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None);
        this.sportstype = sportstype;
    }

    @Override
    public String getTitle(IRubikEnvironment environment)
    {
        return environment.locale().general().gameEventBlock();
    }

    @Override
    public String getText(IRubikEnvironment environment)
    {
        return environment.locale().general().gameEventBlockText();
    }

}
