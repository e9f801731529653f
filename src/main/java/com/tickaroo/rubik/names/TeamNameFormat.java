/*
 * Exposes the team name formatters as exported enum constants; each constant holds its own
 * formatter instance, created with the enum, and passes both team methods straight through to it.
 */
package com.tickaroo.rubik.names;

import com.google.gwt.core.client.js.JsExport;
import com.tickaroo.sync.ITeam;

@JsExport
public enum TeamNameFormat implements ITeamNameFormatter {

  TLA(new TLANameFormatter()),
  Short(new ShortNameFormatter()),
  Default(new DefaultNameFormatter());

  private final ITeamNameFormatter formatter;

  @JsExport
  private TeamNameFormat(ITeamNameFormatter formatter) {
    this.formatter = formatter;
  }

  @Override
  public String formatTeamObject(ITeam team) {
    return formatter.formatTeamObject(team);
  }

  @Override
  public String formatTeamName(String teamName) {
    return formatter.formatTeamName(teamName);
  }
}
