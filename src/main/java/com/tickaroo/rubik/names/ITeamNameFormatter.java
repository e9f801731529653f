package com.tickaroo.rubik.names;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.ITeam;

/**
 * Formats team names for display.
 */
@JsType
public interface ITeamNameFormatter {

  /**
   * @return The formatted name of the team
   */
  String formatTeamObject(ITeam team);

  /**
   * @return The formatted name of the team
   */
  String formatTeamName(String teamName);

}
