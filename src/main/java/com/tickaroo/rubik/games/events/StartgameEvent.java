/*
 * Defines the game start event, which takes no team or players and is offered only while the
 * sportstype reports the game's active state as Pre.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.sync.IGame;

public class StartgameEvent extends DefaultGameEvent {
    private final IRubikSportstype sportstype;

    public StartgameEvent(IRubikSportstype sportstype) {
        super(sportstype, EventType.Startgame, "tik-iconpack://icon_event_start.svg", TeamSelect.None, PlayerSelect.None, PlayerSelect.None);
        this.sportstype = sportstype;
    }

    @Override
    public String getTitle(IRubikEnvironment env) {
        return env.locale().general().gameEventStart();
    }

    // hide if match already started
    @Override
    public boolean isCurrentlyAvailable(IRubikEnvironment env, IGame game) {
        // The state is recomputed from the game on each call, so the event disappears as soon as
        // any state other than Pre is reported.
        return sportstype.getGameState(env, game).getActiveState() == ActiveState.Pre;
    }
}
