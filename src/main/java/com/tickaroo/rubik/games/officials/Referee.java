/*
 * Represents the referee with id "referee", a count of one unless changed, and a name read from
 * the locale.
 */
package com.tickaroo.rubik.games.officials;

import com.tickaroo.rubik.IRubikEnvironment;

public class Referee extends DefaultGameOfficial {
  
  public Referee() {
    super("referee");
  }
  
  @Override
  public String getName(IRubikEnvironment environment) {
    return environment.locale().general().gameOfficialReferee();
  }
  
}
