/*
 * Defines the substitution event with a required team picker and two player pickers, each with its
 * own localized title. The post message puts the team into the main text when it is known and
 * turns each named player into a localized part. Unlike the red card event, it adds no reason
 * text.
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

public class SubstitutionEvent extends DefaultGameEvent {

    public SubstitutionEvent(IRubikSportstype sportstype) {
        super(sportstype, EventType.Substitution, "tik-iconpack://icon_event_substitution.svg");
        withEventTeam(new DefaultGameEventTeam(TeamSelect.Select)).withEventPlayer(new DefaultGameEventPlayer(PlayerSelect.SelectedOnly) {
            @Override
            public String getTitle(IRubikEnvironment env) {
                return env.locale().general().gameEventSubstitutionPlayerSelect();
            }
        }).withEventOtherPlayer(new DefaultGameEventOtherPlayer(PlayerSelect.SelectedOnly) {
            @Override
            public String getTitle(IRubikEnvironment env) {
                return env.locale().general().gameEventSubstitutionOtherPlayerSelect();
            }
        });
    }

    @Override
    public String getTitle(IRubikEnvironment env) {
        return env.locale().general().gameEventSubstitution();
    }

    @Override
    public String getPostMessage(IRubikEnvironment env, IRubikSportstype sportstype, IGame game, IEvent event) {
        ITeam team = selectTeam(env, game, event.getEventInfo().getIsHomeTeam());
        IPlayer player = event.getEventInfo().getPlayer();
        IPlayer playerSubstitution = event.getEventInfo().getOtherPlayer();

        // Without a team, the generic substitution text is used instead of the variant that embeds
        // the team name.
        String text = team != null ? env.locale().general().gameEventSubstitutionTextWithTeam(team.getName()) : env.locale().general().gameEventSubstitutionText();
        // A missing player gives a null part, so constructMultipartMessage receives the same three
        // slots whichever players are set.
        return constructMultipartMessage(text,
                player != null ? env.locale().general().gameEventSubstitutionTextPartPlayer(player.getName()) : null,
                playerSubstitution != null ? env.locale().general().gameEventSubstitutionTextPartOtherPlayer(playerSubstitution.getName()) : null);
    }

    /**
     * Lets SpecialEventsAggregator list substitutions among player events when the sportstype
     * allows it and a player is set.
     */
    @Override
    public boolean showEventsOfPlayers() {
        return true;
    }
}
