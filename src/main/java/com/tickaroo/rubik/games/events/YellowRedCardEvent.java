/*
 * Describes the yellow-red card game event. It asks for a team and SelectedOnly for the first
 * player, with no second player, and takes its title and text from the environment's general
 * locale strings.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.TeamSelect;

public class YellowRedCardEvent extends DefaultGameEvent {
  
  private IRubikSportstype sportstype;
  
  public YellowRedCardEvent(IRubikSportstype sportstype) {
    super(sportstype, EventType.YellowRedCard, "tik-iconpack://icon_event_yellow_red.svg",
        TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None);
    this.sportstype = sportstype;
  }
  
  /**
   * Replaces the importance inherited from DefaultGameEvent with a fixed Medium.
   */
  @Override
  public GameEventImportance getImportance() {
    return GameEventImportance.Medium;
  }
  
  @Override
  public String getTitle(IRubikEnvironment environment) {
    return environment.locale().general().gameEventYellowRedCard();
  }
  
  @Override
  public String getText(IRubikEnvironment environment) {
    return environment.locale().general().gameEventYellowRedCardText();
  }
  
  /**
   * Always answers true, so anything asking this event whether to show players' events gets yes.
   */
  @Override
  public boolean showEventsOfPlayers() {
    return true;
  }
  
}
