package com.tickaroo.sync.modification;

/**
 * Changes the umpire position for the one match named by match_local_id.
 */
public class ChangeMatchUmpirePositionModification extends UserModification implements IChangeMatchUmpirePositionModification {

  private boolean is_reversed;
  private String match_local_id;


  @Override
  public boolean getIsReversed() {
    return convertTypeToInterface(is_reversed);
  }

  @Override
  public void setIsReversed(boolean value) {
    // The result is unboxed, so a null from the converter would throw
    // NullPointerException.
    is_reversed = convertInterfaceToType(value);
  }

  @Override
  public String getMatchLocalId() {
    return convertTypeToInterface(match_local_id);
  }

  @Override
  public void setMatchLocalId(String value) {
    match_local_id = convertInterfaceToType(value);
  }

  /**
   * Returns the interface which this class is a type of.
   *
   * @return The interface as a class
   */
  @Override
  public Class tikNativeInterface() {
    return IChangeMatchUmpirePositionModification.class;
  }

  /**
   * Returns the cpp type for this class.
   *
   * @return The cpp type as string
   */
  private String tikCPPType() {
    return "Tik::Model::Modification::ChangeMatchUmpirePositionModification";
  }
}
