package com.tickaroo.rubik.names;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IPlayer;

/**
 * Formats player names for display.
 */
@JsType
public interface IPlayerNameFormatter {

  /**
   * @return The formatted name of the player
   */
  String formatPlayerObject(IPlayer player);

  /**
   * @return The formatted name of the player
   */
  String formatPlayerName(String playerName);

}
