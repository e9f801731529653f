/*
 * Appends the player's number in brackets, so name "X" with number "7" gives "X [7]"; a null or
 * empty number gives the bare name, and plain strings pass through unchanged.
 */
package com.tickaroo.rubik.names;

import com.tickaroo.sync.IPlayer;

class PlayerNameNumberFormatter implements IPlayerNameFormatter {

  @Override
  public String formatPlayerObject(IPlayer player) {
    if (com.tickaroo.rubik.util.Helpers.isStringEmptyOrNull(player.getNumber())) {
      return player.getName();
    }
    return player.getName() + " [" + player.getNumber() + "]";
  }

  @Override
  public String formatPlayerName(String playerName) {
    return playerName;
  }
}
