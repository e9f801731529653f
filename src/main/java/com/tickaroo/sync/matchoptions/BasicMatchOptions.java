package com.tickaroo.sync.matchoptions;

import com.tickaroo.sync.WriteModel;

/**
 * Base type with no fields. CreateMatchModification stores any subtype of match options through
 * this type.
 */
public class BasicMatchOptions extends WriteModel implements IBasicMatchOptions {


  /**
   * Returns the interface which this class is a type of.
   *
   * @return The interface as a class
   */
  @Override
  public Class tikNativeInterface() {
    return IBasicMatchOptions.class;
  }

  /**
   * Returns the cpp type for this class.
   *
   * @return The cpp type as string
   */
  private String tikCPPType() {
    return "Tik::Model::MatchOptions::BasicMatchOptions";
  }
}
