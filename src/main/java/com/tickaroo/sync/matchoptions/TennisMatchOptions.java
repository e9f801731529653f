package com.tickaroo.sync.matchoptions;

/**
 * Keeps primitive and string fields and converts every value through the WriteModel helpers.
 */
public class TennisMatchOptions extends BasicMatchOptions implements ITennisMatchOptions {

  private int max_sets;
  private String ball_change_type;
  private String last_set_tiebreak;
  private String advantage_type;


  @Override
  public int getMaxSets() {
    // The result is unboxed to int, so the converter must return a non-null Integer for this
    // primitive.
    return convertTypeToInterface(max_sets);
  }

  @Override
  public void setMaxSets(int value) {
    // The value is boxed on the way in and unboxed on the way out, so a null result would throw
    // NullPointerException.
    max_sets = convertInterfaceToType(value);
  }

  @Override
  public String getBallChangeType() {
    return convertTypeToInterface(ball_change_type);
  }

  @Override
  public void setBallChangeType(String value) {
    ball_change_type = convertInterfaceToType(value);
  }

  @Override
  public String getLastSetTiebreak() {
    return convertTypeToInterface(last_set_tiebreak);
  }

  @Override
  public void setLastSetTiebreak(String value) {
    last_set_tiebreak = convertInterfaceToType(value);
  }

  @Override
  public String getAdvantageType() {
    return convertTypeToInterface(advantage_type);
  }

  @Override
  public void setAdvantageType(String value) {
    advantage_type = convertInterfaceToType(value);
  }

  /**
   * Returns the interface which this class is a type of.
   *
   * @return The interface as a class
   */
  @Override
  public Class tikNativeInterface() {
    return ITennisMatchOptions.class;
  }

  /**
   * Returns the cpp type for this class.
   *
   * @return The cpp type as string
   */
  private String tikCPPType() {
    return "Tik::Model::MatchOptions::TennisMatchOptions";
  }
}
