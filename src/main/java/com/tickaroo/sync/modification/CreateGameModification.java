/*
 * Modification that creates a game, bundling ticker and organization ids, sport type, template,
 * permissions, tags, upstream sources, meta info, marketplace info and options. Single nested
 * objects are stored as their concrete classes, and each setter casts the converter's result down
 * from the interface type. Arrays go through convertInterfaceToTypeArray and
 * convertTypeToInterfaceArray, which are given the expected array class, and the result is then
 * cast to that array type. tikNativeInterface reports ICreateGameModification.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.CustomTemplate;
import com.tickaroo.sync.ICustomTemplate;
import com.tickaroo.sync.IPermission;
import com.tickaroo.sync.ITag;
import com.tickaroo.sync.Permission;
import com.tickaroo.sync.Tag;
import com.tickaroo.sync.gamemetainfo.BasicGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.IBasicGameMetaInfo;
import com.tickaroo.sync.marketplaceinfo.BasicMarketplaceInfo;
import com.tickaroo.sync.marketplaceinfo.IBasicMarketplaceInfo;
import com.tickaroo.sync.options.BasicGameOptions;
import com.tickaroo.sync.options.IBasicGameOptions;
import com.tickaroo.sync.upstream.AbstractUpstream;
import com.tickaroo.sync.upstream.IAbstractUpstream;

public class CreateGameModification extends UserModification implements ICreateGameModification {

  /**
   * Fields use snake_case names and hold concrete classes rather than their interfaces, and each
   * reference is null until set.
   */
  private String ticker_id;
  private CustomTemplate custom_template;
  private String organization_id;
  /**
   * Permissions, tags and upstreams are arrays of concrete types, converted through the array
   * helpers together with an explicit array class.
   */
  private Permission[] permissions;
  private BasicGameMetaInfo meta_info;
  private String sportstype;
  private BasicMarketplaceInfo marketplace_info;
  private Tag[] tags;
  private AbstractUpstream[] upstreams;
  private BasicGameOptions options;


  @Override
  public String getTickerId() {
    return convertTypeToInterface(ticker_id);
  }

  @Override
  public void setTickerId(String value) {
    ticker_id = convertInterfaceToType(value);
  }

  @Override
  public ICustomTemplate getCustomTemplate() {
    return convertTypeToInterface(custom_template);
  }

  @Override
  public void setCustomTemplate(ICustomTemplate value) {
    custom_template = (CustomTemplate) convertInterfaceToType(value);
  }

  @Override
  public String getOrganizationId() {
    return convertTypeToInterface(organization_id);
  }

  @Override
  public void setOrganizationId(String value) {
    organization_id = convertInterfaceToType(value);
  }

  @Override
  public IPermission[] getPermissions() {
    // The IPermission[].class argument tells the helper which array type is expected, and the cast
    // throws ClassCastException if the returned array is not of that type.
    return (IPermission[]) convertTypeToInterfaceArray(permissions, IPermission[].class);
  }

  @Override
  public void setPermissions(IPermission[] value) {
    // This setter mirrors the getter but passes the concrete Permission[].class, so the result can
    // be cast back to the stored field type.
    permissions = (Permission[]) convertInterfaceToTypeArray(value, Permission[].class);
  }

  @Override
  public IBasicGameMetaInfo getMetaInfo() {
    return convertTypeToInterface(meta_info);
  }

  @Override
  public void setMetaInfo(IBasicGameMetaInfo value) {
    // The field is typed BasicGameMetaInfo, so any subclass of it may be held here, and the cast
    // fails if the converter yields another type.
    meta_info = (BasicGameMetaInfo) convertInterfaceToType(value);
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
  public IBasicMarketplaceInfo getMarketplaceInfo() {
    return convertTypeToInterface(marketplace_info);
  }

  @Override
  public void setMarketplaceInfo(IBasicMarketplaceInfo value) {
    marketplace_info = (BasicMarketplaceInfo) convertInterfaceToType(value);
  }

  @Override
  public ITag[] getTags() {
    return (ITag[]) convertTypeToInterfaceArray(tags, ITag[].class);
  }

  @Override
  public void setTags(ITag[] value) {
    tags = (Tag[]) convertInterfaceToTypeArray(value, Tag[].class);
  }

  @Override
  public IAbstractUpstream[] getUpstreams() {
    return (IAbstractUpstream[]) convertTypeToInterfaceArray(upstreams, IAbstractUpstream[].class);
  }

  @Override
  public void setUpstreams(IAbstractUpstream[] value) {
    // AbstractUpstream is abstract, so every element of this array is an instance of one of its
    // subclasses.
    upstreams = (AbstractUpstream[]) convertInterfaceToTypeArray(value, AbstractUpstream[].class);
  }

  @Override
  public IBasicGameOptions getOptions() {
    return convertTypeToInterface(options);
  }

  @Override
  public void setOptions(IBasicGameOptions value) {
    // This follows the same down-cast pattern as the other single-object setters, and the field
    // keeps the BasicGameOptions type.
    options = (BasicGameOptions) convertInterfaceToType(value);
  }

  /**
   * Returns the interface which this class is a type of.
   *
   * @return The interface as a class
   */
  @Override
  public Class tikNativeInterface() {
    return ICreateGameModification.class;
  }

  /**
   * Returns the cpp type for this class.
   *
   * @return The cpp type as string
   */
  private String tikCPPType() {
    return "Tik::Model::Modification::CreateGameModification";
  }
}
