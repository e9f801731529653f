/*
 * Describes an injury to a player of a selected team, with no second player. The id slot is 40,
 * and title and text come from the general locale, while post messages come from the superclass.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.TeamSelect;

public class InjuryGameEvent extends DefaultGameEvent {

    public InjuryGameEvent(IRubikSportstype sportstype) {
        super(sportstype, 40, "tik-iconpack://icon_event_injury.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None);
    }

    @Override
    public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().gameEventInjury();
    }

    @Override
    public String getText(IRubikEnvironment environment) {
        return environment.locale().general().gameEventInjuryText();
    }
}
