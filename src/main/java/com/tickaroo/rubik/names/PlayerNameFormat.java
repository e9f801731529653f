/*
 * Exposes the player name formatters as exported enum constants, each passing both methods to one
 * formatter instance created with the enum: TLA for three-character codes, Short, Default for
 * unchanged names, NameNumber for name with number.
 */
package com.tickaroo.rubik.names;

import com.google.gwt.core.client.js.JsExport;
import com.tickaroo.sync.IPlayer;

@JsExport
public enum PlayerNameFormat implements IPlayerNameFormatter {

  TLA(new TLANameFormatter()),
  Short(new ShortNameFormatter()),
  Default(new DefaultNameFormatter()),
  NameNumber(new PlayerNameNumberFormatter());

  private final IPlayerNameFormatter formatter;

  @JsExport
  private PlayerNameFormat(IPlayerNameFormatter formatter) {
    this.formatter = formatter;
  }

  @Override
  public String formatPlayerObject(IPlayer player) {
    return formatter.formatPlayerObject(player);
  }

  @Override
  public String formatPlayerName(String playerName) {
    return formatter.formatPlayerName(playerName);
  }
}
