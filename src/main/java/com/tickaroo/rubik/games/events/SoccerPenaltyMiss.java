/*
 * Base for soccer missed-penalty events. The constructor sets the miss icon, a required team
 * picker, and a shooter picker and a keeper picker with their own localized titles; subclasses
 * supply the event type. getPostMessage builds the post from the penalty-miss text, the team name
 * and a player part, and the event's reason code decides the layout.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.rubik.sportstypes.BaseSoccer;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.ITeam;

public abstract class SoccerPenaltyMiss extends DefaultGameEvent {
    private BaseSoccer sportstype;

    public SoccerPenaltyMiss(BaseSoccer sportstype, int eventType) {
        super(sportstype, eventType, "tik-iconpack://icon_event_soccer_penalty_miss.svg");
        this.sportstype = sportstype;
        withEventTeam(new DefaultGameEventTeam(TeamSelect.Select));
        withEventPlayer(new DefaultGameEventPlayer(PlayerSelect.SelectedOnly) {
            @Override
            public String getTitle(IRubikEnvironment env) {
                return env.locale().general().gameEventPenaltyMissShooter();
            }
        });
        withEventOtherPlayer(new DefaultGameEventOtherPlayer(PlayerSelect.NotSelectedOnly) {
            @Override
            public String getTitle(IRubikEnvironment env) {
                return env.locale().general().gameEventPenaltyMissKeeper();

            }
        });
    }

    @Override
    public String getPostMessage(IRubikEnvironment env, IRubikSportstype sportstype, IGame game, IEvent event) {
        ITeam team = selectTeam(env, game, event.getEventInfo().getIsHomeTeam());
        IPlayer player = event.getEventInfo().getPlayer();
        IPlayer otherPlayer = event.getEventInfo().getOtherPlayer();
        int reason = event.getEventInfo().getEventReason();


        // penalty caught by the keeper
        if(reason == 284){
            // In this branch the reason is not appended to the main text. Instead a keeper phrase,
            // naming the other player when one is set, follows the shooter's name in the third
            // part, or stands alone there when no shooter is set.
            String reasonMessage;
            if(otherPlayer !=null){
                reasonMessage = env.locale().general().gameEventSoccerPenaltyMissCoughtWithKeeper(otherPlayer.getName());
            }else{
                reasonMessage = env.locale().general().gameEventSoccerPenaltyMissCoughtWithoutKeeper();
            }
            return constructMultipartMessage(env.locale().general().gameEventSoccerPenaltyMissText(), team != null ? team.getName() : null,
                    player != null ?
                    player.getName() + " " +  reasonMessage : reasonMessage);
        }else{
            // Every other reason takes the generic path: appendReasonToPostMessage adds the reason
            // to the miss text, and the player part is just the shooter's name or null.
            String text = env.locale().general().gameEventSoccerPenaltyMissText();
            text = appendReasonToPostMessage(env, sportstype, event.getEventInfo(), text);
            return constructMultipartMessage(text, team != null ? team.getName() : null, player != null ? player.getName() : null);

        }
    }

}
