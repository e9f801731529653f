/*
 * Describes a green card given to a player of a selected team, with no second player. Its post
 * message adds the event's reason to the green-card text, followed by the team and player names,
 * and a name is passed as null when it is missing.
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

public class GreenCardGameEvent extends DefaultGameEvent {

    public GreenCardGameEvent(IRubikSportstype sportstype) {
        // The 200 fills the id slot, and the green icon is fixed.
        super(sportstype, 200, "tik-iconpack://icon_event_green.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None);
    }

    @Override
    public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().gameEventGreenCard();
    }

    @Override
    public String getText(IRubikEnvironment environment) {
        return environment.locale().general().gameEventGreenCardText();
    }

    @Override
    public String getPostMessage(IRubikEnvironment environment, IRubikSportstype sportstype, IGame game, IEvent event) {
        ITeam team = selectTeam(environment, game, event.getEventInfo().getIsHomeTeam());
        IPlayer player = event.getEventInfo().getPlayer();
        // The reason is appended before the name parts are added, so it attaches to the text part
        // and not to a player.
        return constructMultipartMessage(appendReasonToPostMessage(environment, sportstype, event.getEventInfo(), getText(environment)),
                team != null ? team.getName() : null,
                player != null ? player.getName() : null
        );
    }
}
