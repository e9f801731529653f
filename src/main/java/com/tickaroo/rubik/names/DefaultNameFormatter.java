/*
 * Returns names unchanged: the object methods give the player's, team's or tournament's own
 * getName() value and the string methods return their argument as is, which makes this the
 * formatter behind each Default enum entry.
 */
package com.tickaroo.rubik.names;

import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.ITeam;
import com.tickaroo.sync.ITournament;

class DefaultNameFormatter implements ITeamNameFormatter, IPlayerNameFormatter, ITournamentNameFormatter {

  @Override
  public String formatPlayerObject(IPlayer player) {
    return player.getName();
  }

  @Override
  public String formatTeamObject(ITeam team) {
    return team.getName();
  }

  @Override
  public String formatTournamentObject(ITournament tournament) {
    return tournament.getName();
  }


  /**
   * No null check, so a null name comes back as null.
   */
  @Override
  public String formatPlayerName(String name) {
    return name;
  }


  @Override
  public String formatTeamName(String name) {
    return name;
  }


  @Override
  public String formatTournamentName(String name) {
    return name;
  }

}
