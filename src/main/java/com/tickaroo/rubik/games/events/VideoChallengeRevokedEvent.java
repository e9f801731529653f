/*
 * Describes the game event for a revoked video challenge. It hands DefaultGameEvent the sport, the
 * VideoChallengeRevoked type, the reject icon, a team selection, SelectedOnly for the first player
 * and None for the second.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.TeamSelect;

public class VideoChallengeRevokedEvent extends DefaultGameEvent {
  
  private IRubikSportstype sportstype;
  
  public VideoChallengeRevokedEvent(IRubikSportstype sportstype) {
    super(sportstype, EventType.VideoChallengeRevoked,
        "tik-iconpack://icon_event_video_reject.svg", TeamSelect.Select, PlayerSelect.SelectedOnly,
        PlayerSelect.None);
    this.sportstype = sportstype;
  }
  
  /**
   * Title and text are resolved through the environment's locale on each call, so no translated
   * string is stored in the event.
   */
  @Override
  public String getTitle(IRubikEnvironment environment) {
    return environment.locale().general().gameEventVideoChallengeRevoked();
  }
  
  @Override
  public String getText(IRubikEnvironment environment) {
    return environment.locale().general().gameEventVideoChallengeRevokedText();
  }
  
}
