/*
 * Reduces names to at most three letters or digits. Player and team names are first shortened by
 * ShortNameFormatter, or taken from the team's own short name, and then Helpers.getNameCharacters
 * keeps the first three letters or digits. Tournament names skip the shortening and are cut
 * directly.
 */
package com.tickaroo.rubik.names;

import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.ITeam;
import com.tickaroo.sync.ITournament;

class TLANameFormatter extends ShortNameFormatter implements ITournamentNameFormatter, IPlayerNameFormatter {


  /**
   * @return The formatted name of the tournament
   */
  @Override
  public String formatTournamentObject(ITournament tournament) {
    return formatTournamentName(tournament.getName());
  }

  @Override
  public String formatTournamentName(String tournamentName) {
    return Helpers.getNameCharacters(tournamentName, 3);
  }

  @Override
  public String formatPlayerObject(IPlayer player) {
    String name = super.formatPlayerObject(player);
    return Helpers.getNameCharacters(name, 3);
  }

  @Override
  public String formatPlayerName(String playerName) {
    String name = super.formatPlayerName(playerName);
    return Helpers.getNameCharacters(name, 3);
  }

  @Override
  public String formatTeamObject(ITeam team) {
    String shortName = team.getShortName();

    // A missing short name, or one under three characters such as "FC", falls back to the Short
    // team name before cutting to three.
    if (shortName == null || shortName.length() < 3) {
      shortName = super.formatTeamObject(team);
    }

    return Helpers.getNameCharacters(shortName, 3);
  }

  @Override
  public String formatTeamName(String teamName) {
    String name = super.formatTeamName(teamName);
    return Helpers.getNameCharacters(name, 3);
  }

}
