/*
 * Represents the fourth official with id "fourth_official", a count of one unless changed, and a
 * name read from the locale.
 */
package com.tickaroo.rubik.games.officials;

import com.tickaroo.rubik.IRubikEnvironment;

public class FourthOfficial extends DefaultGameOfficial {
  
  public FourthOfficial() {
    super("fourth_official");
  }
  
  @Override
  public String getName(IRubikEnvironment environment) {
    return environment.locale().general().gameOfficialFouthOfficial();
  }
  
}
