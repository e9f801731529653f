package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.TeamSelect;

public class MinutesWithGameTimePenaltyGameEvent extends DefaultGameEvent {

    private final String numbers;

    /**
     * Like the plain minutes event, but the title uses the game-time-penalty locale string with
     * the same number string. Id and icon come from the caller.
     */
    public MinutesWithGameTimePenaltyGameEvent(IRubikSportstype sportstype, int eventId, String numbers, String icon) {
        super(sportstype, eventId, icon, TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None);
        // Stored once and read on every getTitle call. It is final, so one instance always shows
        // the same number.
        this.numbers = numbers;
    }

    @Override
    public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().gameEventMinutesWithGameTimePenaltyEvent(numbers);
    }

}
