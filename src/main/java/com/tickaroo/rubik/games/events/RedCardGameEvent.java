/*
 * Defines the red card event: the team must be picked, a player is selected, no second player is
 * asked for, and the event has medium importance. The post message starts from the localized red
 * card text with the event's reason appended. It then adds the team name and the player name as
 * parts, passing null for either when it is missing. Returning true from showEventsOfPlayers lets
 * SpecialEventsAggregator file it under player events.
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

public class RedCardGameEvent extends DefaultGameEvent {

    public RedCardGameEvent(IRubikSportstype sportstype) {
        super(sportstype, EventType.RedCard, "tik-iconpack://icon_event_red.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None);
    }

    @Override
    public GameEventImportance getImportance() {
        return GameEventImportance.Medium;
    }

    @Override
    public String getTitle(IRubikEnvironment env) {
        return env.locale().general().gameEventRedCard();
    }

    @Override
    public String getPostMessage(IRubikEnvironment env, IRubikSportstype sportstype, IGame game, IEvent event) {
        ITeam team = selectTeam(env, game, event.getEventInfo().getIsHomeTeam());
        IPlayer player = event.getEventInfo().getPlayer();

        String text = env.locale().general().gameEventRedCardText();
        text = appendReasonToPostMessage(env, sportstype, event.getEventInfo(), text);
        return constructMultipartMessage(text, team != null ? team.getName() : null, player != null ? player.getName() : null);
    }

    @Override
    public boolean showEventsOfPlayers() {
        return true;
    }
}
