/*
 * Contract for a game official: its id, its localized name, how many there are, and whether it is
 * chief.
 */
package com.tickaroo.rubik.games.officials;

import com.tickaroo.rubik.IRubikEnvironment;

public interface IGameOfficial {
  
  String getId();
  
  String getName(IRubikEnvironment environment);
  
  int getOfficialsCount();
  
  boolean isChief();
  
}
