/*
 * Describes a goal opportunity with one team, a scorer from that team, and no second player. Its
 * post message combines only the plain opportunity text, the team name and the player name.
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

public class GoalOpportunityGameEvent extends DefaultGameEvent {

    public GoalOpportunityGameEvent(IRubikSportstype sportstype, String icon) {
        // Passes the EventType constant as the id and the icon from the caller. PlayerSelect.None
        // for the third selector means no second player is asked for.
        super(sportstype, EventType.GoalOpportunity, icon, TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None);
    }

    @Override
    public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().gameEventGoalOpportunity();
    }

    @Override
    public String getText(IRubikEnvironment environment) {
        return environment.locale().general().gameEventGoalOpportunityText();
    }

    @Override
    public String getPostMessage(IRubikEnvironment environment, IRubikSportstype sportstype, IGame game, IEvent event) {
        ITeam team = selectTeam(environment, game, event.getEventInfo().getIsHomeTeam());
        IPlayer player = event.getEventInfo().getPlayer();
        // Unlike the goal and green-card events, this one does not pass the text through
        // appendReasonToPostMessage, so the event's reason is not added here.
        return constructMultipartMessage(getText(environment),
                team != null ? team.getName() : null,
                player != null ? player.getName() : null
        );
    }
}
