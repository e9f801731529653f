package com.tickaroo.sync.lineupinfo.teamgame;

import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.Player;
import com.tickaroo.sync.WriteModel;

/**
 * Stores players as concrete Player objects and converts them to and from the IPlayer interface at
 * the accessors.
 */
public class PositionInfo extends WriteModel implements IPositionInfo {

  private Player[] players;
  private String name;


  @Override
  public IPlayer[] getPlayers() {
    // The array class argument sets the element type of the returned array, so the cast to
    // IPlayer[] holds.
    return (IPlayer[]) convertTypeToInterfaceArray(players, IPlayer[].class);
  }

  @Override
  public void setPlayers(IPlayer[] value) {
    // Incoming interface arrays are turned back into Player[], and the cast depends on the
    // Player[].class argument.
    players = (Player[]) convertInterfaceToTypeArray(value, Player[].class);
  }

  @Override
  public String getName() {
    return convertTypeToInterface(name);
  }

  @Override
  public void setName(String value) {
    name = convertInterfaceToType(value);
  }

  /**
   * Returns the interface which this class is a type of.
   *
   * @return The interface as a class
   */
  @Override
  public Class tikNativeInterface() {
    return IPositionInfo.class;
  }

  /**
   * Returns the cpp type for this class.
   *
   * @return The cpp type as string
   */
  private String tikCPPType() {
    // This string has to match the C++ model type name, and renaming the class does not change it.
    return "Tik::Model::LineupInfo::TeamGame::PositionInfo";
  }
}
