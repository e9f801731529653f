/*
 * Base for ice hockey penalty misses. The shooter comes from the selected team, and the keeper
 * slot uses NotSelectedOnly. The post message depends on the reason id. Any reason other than the
 * keeper case gets the standard miss text with the reason appended. The keeper case leaves the
 * reason out and attaches a keeper fragment to the player part instead.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.rubik.sportstypes.Icehockey;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.ITeam;

/**
 * Abstract, so concrete subclasses provide the remaining behavior and pick the id.
 */
public abstract class IcehockeyPenaltyMiss extends DefaultGameEvent {

    /**
     * Holds the Icehockey-typed sport. Inside getPostMessage the parameter of the same name
     * shadows it, so the method uses the parameter.
     */
    private Icehockey sportstype;

    public IcehockeyPenaltyMiss(Icehockey sportstype, int id) {
        super(sportstype, id, "tik-iconpack://icon_event_soccer_penalty_miss.svg");
        this.sportstype = sportstype;
        // The team step keeps the default title, and only the two player steps get their own
        // localized titles.
        withEventTeam(new DefaultGameEventTeam(TeamSelect.Select));
        withEventPlayer(new DefaultGameEventPlayer(PlayerSelect.SelectedOnly) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventPenaltyMissShooter();
            }
        });
        // The other-player slot is reused for the keeper and uses the opposite selector from the
        // shooter.
        withEventOtherPlayer(new DefaultGameEventOtherPlayer(PlayerSelect.NotSelectedOnly) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventPenaltyMissKeeper();
            }
        });
    }

    @Override
    public String getPostMessage(IRubikEnvironment environment, IRubikSportstype sportstype, IGame game, IEvent event) {
        ITeam team = selectTeam(environment, game, event.getEventInfo().getIsHomeTeam());
        IPlayer player = event.getEventInfo().getPlayer();
        int reasonId = event.getEventInfo().getEventReason();
        // Only assigned in the keeper branch. The other branch returns without it.
        String additionalTextPartWithKeeper;

        // 284: penalty miss caught by the keeper
        if (reasonId != 284) {
            // Any reason id other than the keeper one, including 0 when no reason is set, takes
            // this path with the reason text appended.
            return constructMultipartMessage(
                    appendReasonToPostMessage(environment, sportstype, event.getEventInfo(),
                            environment.locale().general().gameEventIcehockeyPenaltyMissText()),
                    team != null ? team.getName() : null,
                    player != null ? player.getName() : null
            );
        } else {

            // The keeper is optional, so a separate localized fragment covers the case where no
            // keeper was recorded.
            IPlayer keeper = event.getEventInfo().getOtherPlayer();
            if (keeper != null) {
                additionalTextPartWithKeeper = environment.locale().general().gameEventIcehockeyPenaltyMissCoughtWithKeeper(keeper.getName());
            } else {
                additionalTextPartWithKeeper = environment.locale().general().gameEventIcehockeyPenaltyMissCoughtWithoutKeeper();
            }

            // The reason is not appended here, because the keeper fragment already describes the
            // outcome. For example, with shooter "Smith" the third part is "Smith " followed by
            // the keeper fragment. With no shooter, it is the fragment alone.
            return constructMultipartMessage(
                    environment.locale().general().gameEventIcehockeyPenaltyMissText(),
                    team != null ? team.getName() : null,
                    player != null ? player.getName() + " " + additionalTextPartWithKeeper : additionalTextPartWithKeeper
            );
        }
    }
}
