/*
 * Modification that creates a match, carrying the sport type, a local match id, and nested match
 * options and match meta info. Options and meta info are stored as their base concrete classes, so
 * subclasses such as TennisMatchOptions or DoubleMatchMetaInfo can be held. Setters cast the
 * converter's result down to those bases.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.matchmetainfo.BasicMatchMetaInfo;
import com.tickaroo.sync.matchmetainfo.IBasicMatchMetaInfo;
import com.tickaroo.sync.matchoptions.BasicMatchOptions;
import com.tickaroo.sync.matchoptions.IBasicMatchOptions;

public class CreateMatchModification extends UserModification implements ICreateMatchModification {

  private String sportstype;
  private String match_local_id;
  private BasicMatchOptions match_options;
  private BasicMatchMetaInfo match_meta_info;


  @Override
  public IBasicMatchOptions getMatchOptions() {
    return convertTypeToInterface(match_options);
  }

  @Override
  public void setMatchOptions(IBasicMatchOptions value) {
    // Throws ClassCastException if the converter returns a non-null object that is not a
    // BasicMatchOptions.
    match_options = (BasicMatchOptions) convertInterfaceToType(value);
  }

  @Override
  public IBasicMatchMetaInfo getMatchMetaInfo() {
    return convertTypeToInterface(match_meta_info);
  }

  @Override
  public void setMatchMetaInfo(IBasicMatchMetaInfo value) {
    // The same cast rule applies here with BasicMatchMetaInfo.
    match_meta_info = (BasicMatchMetaInfo) convertInterfaceToType(value);
  }

  @Override
  public String getSportstype() {
    return convertTypeToInterface(sportstype);
  }

  @Override
  public void setSportstype(String value) {
    sportstype = convertInterfaceToType(value);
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
    // Overrides the inherited result, so this modification reports ICreateMatchModification.
    return ICreateMatchModification.class;
  }

  /**
   * Returns the cpp type for this class.
   *
   * @return The cpp type as string
   */
  private String tikCPPType() {
    return "Tik::Model::Modification::CreateMatchModification";
  }
}
