/*
 * Describes the yellow card game event. It asks for a team and SelectedOnly for the first player,
 * with no second player, and takes its title and text from the environment's general locale
 * strings.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.TeamSelect;

public class YellowCardGameEvent extends DefaultGameEvent {
  
  public YellowCardGameEvent(IRubikSportstype sportstype) {
    super(sportstype, EventType.YellowCard, "tik-iconpack://icon_event_yellow.svg",
        TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None);
  }
  
  @Override
  public String getTitle(IRubikEnvironment environment) {
    return environment.locale().general().gameEventYellowCard();
  }
  
  @Override
  public String getText(IRubikEnvironment environment) {
    return environment.locale().general().gameEventYellowCardText();
  }
  
  /**
   * Always answers true, so anything asking this event whether to show players' events gets yes.
   */
  @Override
  public boolean showEventsOfPlayers() {
    return true;
  }
}
