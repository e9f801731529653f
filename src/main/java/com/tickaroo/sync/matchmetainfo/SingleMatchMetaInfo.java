package com.tickaroo.sync.matchmetainfo;

import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.Player;

/**
 * Singles counterpart of DoubleMatchMetaInfo. Its field names follow the JS keys of
 * ISingleMatchMetaInfo.
 */
public class SingleMatchMetaInfo extends BasicMatchMetaInfo implements ISingleMatchMetaInfo {

  private Player away_player;
  private Player home_player;

  @Override
  public IPlayer getAwayPlayer() {
    return convertTypeToInterface(away_player);
  }

  @Override
  public void setAwayPlayer(IPlayer value) {
    away_player = (Player) convertInterfaceToType(value);
  }

  @Override
  public IPlayer getHomePlayer() {
    return convertTypeToInterface(home_player);
  }

  @Override
  public void setHomePlayer(IPlayer value) {
    home_player = (Player) convertInterfaceToType(value);
  }

  /**
   * Returns the interface which this class is a type of.
   *
   * @return The interface as a class
   */
  @Override
  public Class tikNativeInterface() {
    // Returns the singles interface, which overrides the base type the parent would report.
    return ISingleMatchMetaInfo.class;
  }

  /**
   * Returns the cpp type for this class.
   *
   * @return The cpp type as string
   */
  private String tikCPPType() {
    return "Tik::Model::MatchMetaInfo::SingleMatchMetaInfo";
  }
}
