/*
 * Defines the table tennis ace event: a set-scoring event built with 190, an ace icon and
 * TeamSelect.Select, whose title and text come from the environment's general locale strings.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.TeamSelect;

public class AceGameEvent extends SetScoringGameEvent
{
    public AceGameEvent(IRubikSportstype sportstype)
    {
        super(sportstype, 190, "tik-iconpack://icon_event_tabletennis_ace.svg", TeamSelect.Select);
    }

    @Override
    public String getTitle(IRubikEnvironment environment)
    {
        return environment.locale().general().gameEventAce();
    }

    @Override
    public String getText(IRubikEnvironment environment)
    {
        return environment.locale().general().gameEventAceText();
    }
}
