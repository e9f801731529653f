package com.tickaroo.sync.matchmetainfo;

import com.tickaroo.sync.WriteModel;

/**
 * Base type with no fields. Match creation stores any subtype through this type.
 */
public class BasicMatchMetaInfo extends WriteModel implements IBasicMatchMetaInfo {


  /**
   * Returns the interface which this class is a type of.
   *
   * @return The interface as a class
   */
  @Override
  public Class tikNativeInterface() {
    return IBasicMatchMetaInfo.class;
  }

  /**
   * Returns the cpp type for this class.
   *
   * @return The cpp type as string
   */
  private String tikCPPType() {
    // Subclasses override tikNativeInterface but each declares its own private tikCPPType.
    return "Tik::Model::MatchMetaInfo::BasicMatchMetaInfo";
  }
}
