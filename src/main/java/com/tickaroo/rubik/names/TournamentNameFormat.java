/*
 * Exposes the tournament name formatters as exported enum constants, each passing both methods to
 * its own formatter instance: TLA keeps the first three letters or digits, Short cuts to ten
 * characters, Default returns the name unchanged.
 */
package com.tickaroo.rubik.names;

import com.google.gwt.core.client.js.JsExport;
import com.tickaroo.sync.ITournament;

@JsExport
public enum TournamentNameFormat implements ITournamentNameFormatter {

  TLA(new TLANameFormatter()),
  Short(new ShortNameFormatter()),
  Default(new DefaultNameFormatter());

  private final ITournamentNameFormatter formatter;

  @JsExport
  private TournamentNameFormat(ITournamentNameFormatter formatter) {
    this.formatter = formatter;
  }

  @Override
  public String formatTournamentObject(ITournament tournament) {
    return formatter.formatTournamentObject(tournament);
  }

  @Override
  public String formatTournamentName(String tournamentName) {
    return formatter.formatTournamentName(tournamentName);
  }
}
