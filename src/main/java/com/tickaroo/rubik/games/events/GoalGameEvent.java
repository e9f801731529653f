/*
 * Describes a scored goal as a team-scoring game event. The constructors set the team, scorer and
 * assisting-player descriptors, and each descriptor takes its title from the general locale. The
 * post message is built from four parts: the goal text with any reason appended, the team name,
 * the scorer name, and a localized fragment naming the other player. Each part is passed as null
 * when the event has no value for it.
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

public class GoalGameEvent extends TeamScoringGameEvent {

    /**
     * Uses the goal icon by default, so it matches the eventId constructor, which hard-codes the
     * same icon.
     */
    public GoalGameEvent(IRubikSportstype sportstype) {
        this(sportstype, "tik-iconpack://icon_event_goal.svg");
    }

    public GoalGameEvent(IRubikSportstype sportstype, String icon) {
        // The 100 sits in the argument slot that the eventId constructor fills with its caller's
        // id.
        super(sportstype, 100, icon, TeamSelect.Select, PlayerSelect.SelectedOnly, 1);
        // The descriptors are chained through the with-calls. Each anonymous subclass only swaps
        // in a goal-specific localized title for its selection step.
        withEventTeam(new DefaultGameEventTeam(TeamSelect.Select) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventGoalTeamSelect();
            }
        }).withEventPlayer(new DefaultGameEventPlayer(PlayerSelect.SelectedOnly) {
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

    /**
     * Unlike the icon constructor, this one attaches only team and player descriptors and sets no
     * other-player descriptor, so title changes made there must be mirrored here by hand.
     */
    public GoalGameEvent(IRubikSportstype sportstype, int eventId) {
        super(sportstype, eventId, "tik-iconpack://icon_event_goal.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, 1);
        withEventTeam(new DefaultGameEventTeam(TeamSelect.Select) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventGoalTeamSelect();
            }
        }).withEventPlayer(new DefaultGameEventPlayer(PlayerSelect.SelectedOnly) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventGoalPlayerSelect();
            }
        });
    }

    @Override
    public GameEventImportance getImportance() {
        return GameEventImportance.High;
    }

    @Override
    public boolean showEventsOfPlayers() {
        return true;
    }

    @Override
    public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().gameEventGoal();
    }

    @Override
    public String getText(IRubikEnvironment environment) {
        return environment.locale().general().gameEventGoalText();
    }

    @Override
    public String getPostMessage(IRubikEnvironment environment, IRubikSportstype sportstype, IGame game, IEvent event) {
        // The home-team flag from the event info picks the team. The player and other player are
        // read directly, and any of them may be null.
        ITeam team = selectTeam(environment, game, event.getEventInfo().getIsHomeTeam());
        IPlayer player = event.getEventInfo().getPlayer();
        IPlayer other = event.getEventInfo().getOtherPlayer();
        // If, for example, no other player was recorded, the fourth part is null rather than a
        // fragment built from an empty name.
        return constructMultipartMessage(appendReasonToPostMessage(environment, sportstype, event.getEventInfo(), getText(environment)),
                team != null ? team.getName() : null,
                player != null ? player.getName() : null,
                other != null ? environment.locale().general().gameEventGoalTextPartOtherPlayer(other.getName()) : null
        );
    }

    public boolean publishAsGoalEvent() {
        return true;
    }
}
