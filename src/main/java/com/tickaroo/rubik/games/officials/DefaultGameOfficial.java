/*
 * Holds a game official's fixed id, an adjustable count of officials and a chief flag that starts
 * false, and leaves the localized name to each subclass.
 */
package com.tickaroo.rubik.games.officials;

import com.tickaroo.rubik.IRubikEnvironment;

public abstract class DefaultGameOfficial implements IGameOfficial {
  
  private final String id;
  
  private int officialsCount;
  private boolean isChief = false;
  
  public DefaultGameOfficial(String id, int officialsCount) {
    this.id = id;
    this.officialsCount = officialsCount;
  }
  
  /**
   * The one-argument form sets the count to 1.
   */
  public DefaultGameOfficial(String id) {
    this(id, 1);
  }
  
  @Override
  public abstract String getName(IRubikEnvironment environment);
  
  @Override
  public String getId() {
    return id;
  }
  
  @Override
  public int getOfficialsCount() {
    return officialsCount;
  }
  
  @Override
  public boolean isChief() {
    return isChief;
  }
  
  /**
   * Both setters change this instance and return it, so calls can be chained, e.g. new
   * Referee().withOfficialsCount(2).isChief(true) yields count 2, chief true.
   */
  public DefaultGameOfficial withOfficialsCount(int officialsCount) {
    this.officialsCount = officialsCount;
    return this;
  }
  
  public DefaultGameOfficial isChief(boolean isChief) {
    this.isChief = isChief;
    return this;
  }
  
}
