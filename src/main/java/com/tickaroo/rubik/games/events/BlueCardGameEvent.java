/*
 * Defines the blue card event, which uses EventType.BlueCard, a team chosen through
 * TeamSelect.Select and a player through PlayerSelect.SelectedOnly. Title and text are localized
 * strings. getPostMessage builds a message that names the team and the carded player.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.ITeam;

public class BlueCardGameEvent extends DefaultGameEvent {
    public BlueCardGameEvent(IRubikSportstype sportstype) {
        super(sportstype,
                EventType.BlueCard,
                "tik-iconpack://icon_event_blue.svg",
                TeamSelect.Select,
                PlayerSelect.SelectedOnly,
                PlayerSelect.None);
    }

    @Override
    public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().gameEventBlueCard();
    }

    @Override
    public String getText(IRubikEnvironment environment) {
        return environment.locale().general().gameEventBlueCardText();
    }

    @Override
    public String getPostMessage(IRubikEnvironment environment, IRubikSportstype sportstype, IGame game, IEvent event) {
        // The team is resolved from the event's home or away flag through selectTeam, and the
        // player is read straight from the event info.
        ITeam team = selectTeam(environment, game, event.getEventInfo().getIsHomeTeam());
        IPlayer player = event.getEventInfo().getPlayer();
        // The localized text, with the event's reason appended by appendReasonToPostMessage, is
        // combined with the team and player names. A missing team or player is passed on as null
        // rather than causing a failure.
        return constructMultipartMessage(appendReasonToPostMessage(environment, sportstype, event.getEventInfo(), getText(environment)), team != null ? team.getName() : null, player != null ? player.getName() : null);
    }
}
