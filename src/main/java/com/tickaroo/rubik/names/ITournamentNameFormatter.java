package com.tickaroo.rubik.names;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.ITournament;

/**
 * Formats tournament names for display.
 */
@JsType
public interface ITournamentNameFormatter {

  /**
   * @return The formatted name of the tournament
   */
  String formatTournamentObject(ITournament tournament);

  /**
   * @return The formatted name of the tournament
   */
  String formatTournamentName(String tournamentName);

}
