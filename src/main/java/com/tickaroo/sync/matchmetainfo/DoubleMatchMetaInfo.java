/*
 * Meta info for a match with two players per side, holding four Player references exposed through
 * IDoubleMatchMetaInfo. Each setter passes the incoming interface value through the inherited
 * convertInterfaceToType and casts the result to Player, and each getter hands the stored field to
 * convertTypeToInterface.
 */
package com.tickaroo.sync.matchmetainfo;

import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.Player;

public class DoubleMatchMetaInfo extends BasicMatchMetaInfo implements IDoubleMatchMetaInfo {

  /**
   * Fields carry exactly the JS property names declared on IDoubleMatchMetaInfo, and each stays
   * null until its setter runs.
   */
  private Player away_player2;
  private Player home_player2;
  private Player home_player1;
  private Player away_player1;


  @Override
  public IPlayer getAwayPlayer2() {
    return convertTypeToInterface(away_player2);
  }

  @Override
  public void setAwayPlayer2(IPlayer value) {
    // The cast throws ClassCastException if the converter returns a non-null object that is not a
    // Player.
    away_player2 = (Player) convertInterfaceToType(value);
  }

  @Override
  public IPlayer getHomePlayer2() {
    return convertTypeToInterface(home_player2);
  }

  @Override
  public void setHomePlayer2(IPlayer value) {
    home_player2 = (Player) convertInterfaceToType(value);
  }

  @Override
  public IPlayer getHomePlayer1() {
    return convertTypeToInterface(home_player1);
  }

  @Override
  public void setHomePlayer1(IPlayer value) {
    home_player1 = (Player) convertInterfaceToType(value);
  }

  @Override
  public IPlayer getAwayPlayer1() {
    return convertTypeToInterface(away_player1);
  }

  @Override
  public void setAwayPlayer1(IPlayer value) {
    away_player1 = (Player) convertInterfaceToType(value);
  }

  /**
   * Returns the interface which this class is a type of.
   *
   * @return The interface as a class
   */
  @Override
  public Class tikNativeInterface() {
    // Replaces the base class result, so this object reports the double variant's interface.
    return IDoubleMatchMetaInfo.class;
  }

  /**
   * Returns the cpp type for this class.
   *
   * @return The cpp type as string
   */
  private String tikCPPType() {
    return "Tik::Model::MatchMetaInfo::DoubleMatchMetaInfo";
  }
}
