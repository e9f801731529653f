/*
 * Defines the timeout game event for a given sport. It passes its icon and a team choice with no
 * player choices to DefaultGameEvent, and it looks up its title and text in the environment's
 * general locale strings each time they are requested.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.TeamSelect;

public class TimeoutGameEvent extends DefaultGameEvent {
  
  public TimeoutGameEvent(IRubikSportstype sportstype) {
    super(sportstype, 30, "tik-iconpack://icon_event_time.svg", TeamSelect.Select,
        PlayerSelect.None, PlayerSelect.None);
  }
  
  @Override
  public String getTitle(IRubikEnvironment environment) {
    return environment.locale().general().gameEventTimeout();
  }
  
  @Override
  public String getText(IRubikEnvironment environment) {
    return environment.locale().general().gameEventTimeoutText();
  }
}
