/*
 * Describes an own goal as a team-scoring event. The selectors are reversed compared with a
 * regular goal: the scoring player uses NotSelectedOnly and the other player uses SelectedOnly.
 * The post message uses the own-goal text as its base and also puts it in parentheses after the
 * player's name.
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

public class OwnGoalGameEvent extends TeamScoringGameEvent {
    public OwnGoalGameEvent(IRubikSportstype sportstype) {
        // The EventType constant fills the id slot. The player selector here must match the
        // NotSelectedOnly descriptor attached below.
        super(sportstype, EventType.OwnGoal, "tik-iconpack://icon_event_goal.svg", TeamSelect.Select, PlayerSelect.NotSelectedOnly, 1);

        // The team and player titles reuse the regular goal's locale strings, so only the event
        // title and post text differ.
        withEventTeam(new DefaultGameEventTeam(TeamSelect.Select) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventGoalTeamSelect();
            }

        }).withEventPlayer(new DefaultGameEventPlayer(PlayerSelect.NotSelectedOnly) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventGoalPlayerSelect();
            }
        }).withEventOtherPlayer(new DefaultGameEventOtherPlayer(PlayerSelect.SelectedOnly) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventGoalOtherPlayerSelect();
            }
        });
    }

    @Override
    public GameEventImportance getImportance() {
        return GameEventImportance.High;
    }

    @Override
    public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().gameEventOwnGoal();
    }

    @Override
    public String getPostMessage(IRubikEnvironment environment, IRubikSportstype sportstype, IGame game, IEvent event) {
        // The team, the player and the other player are read from the event info, and each may be
        // null.
        ITeam team = selectTeam(environment, game, event.getEventInfo().getIsHomeTeam());
        IPlayer player = event.getEventInfo().getPlayer();
        IPlayer other = event.getEventInfo().getOtherPlayer();
        // With player "Smith", the third part becomes "Smith (" plus the own-goal text plus ")".
        // With no player, it is null. The other player gets the same localized fragment as in a
        // regular goal.
        return constructMultipartMessage(appendReasonToPostMessage(environment, sportstype, event.getEventInfo(), environment.locale().general().gameEventOwnGoalText()),
                team != null ? team.getName() : null,
                player != null ? player.getName() + " (" + environment.locale().general().gameEventOwnGoalText() + ")" : null,
                other != null ? environment.locale().general().gameEventGoalTextPartOtherPlayer(other.getName()) : null
        );
    }

    /**
     * Returns true unconditionally, like the regular goal event, so own goals report the same
     * value there.
     */
    public boolean publishAsGoalEvent() {
        return true;
    }

}
