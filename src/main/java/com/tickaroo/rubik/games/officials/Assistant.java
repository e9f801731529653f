/*
 * Represents an assistant official with id "assistant", a count of one unless changed, and a name
 * read from the locale.
 */
package com.tickaroo.rubik.games.officials;

import com.tickaroo.rubik.IRubikEnvironment;

public class Assistant extends DefaultGameOfficial {
  
  public Assistant() {
    super("assistant");
  }
  
  @Override
  public String getName(IRubikEnvironment environment) {
    return environment.locale().general().gameOfficialAssistant();
  }
  
}
