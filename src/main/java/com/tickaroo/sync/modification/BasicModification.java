/*
 * Base model for a modification record, carrying client metadata strings, identifiers and integer
 * counters. Each setter runs its argument through the inherited convertInterfaceToType before
 * storing it, and each getter passes the stored field through convertTypeToInterface. For the int
 * members the value is boxed going into those calls and unboxed coming out. tikNativeInterface
 * reports IBasicModification as the exposed interface.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.WriteModel;

public class BasicModification extends WriteModel implements IBasicModification {

  /**
   * String fields stay null until their setters are called.
   */
  private String user_agent;
  private String user_locale;
  private String geo_ip;
  private String app_id;
  private String upstream_id;
  private String _id;
  /**
   * Int fields start at 0, so an unset counter cannot be told apart from one explicitly set to 0.
   */
  private int base;
  private int upstream_base;
  private int _seq;
  private int created_at;


  @Override
  public String getUserAgent() {
    return convertTypeToInterface(user_agent);
  }

  @Override
  public void setUserAgent(String value) {
    user_agent = convertInterfaceToType(value);
  }

  @Override
  public String getUserLocale() {
    return convertTypeToInterface(user_locale);
  }

  @Override
  public void setUserLocale(String value) {
    user_locale = convertInterfaceToType(value);
  }

  @Override
  public String getGeoIp() {
    return convertTypeToInterface(geo_ip);
  }

  @Override
  public void setGeoIp(String value) {
    geo_ip = convertInterfaceToType(value);
  }

  @Override
  public String getAppId() {
    return convertTypeToInterface(app_id);
  }

  @Override
  public void setAppId(String value) {
    app_id = convertInterfaceToType(value);
  }

  @Override
  public String getUpstreamId() {
    return convertTypeToInterface(upstream_id);
  }

  @Override
  public void setUpstreamId(String value) {
    upstream_id = convertInterfaceToType(value);
  }

  /**
   * The accessor names keep the leading underscore of the _id field.
   */
  @Override
  public String get_id() {
    return convertTypeToInterface(_id);
  }

  @Override
  public void set_id(String value) {
    _id = convertInterfaceToType(value);
  }

  @Override
  public int getBase() {
    // The result is unboxed on return, so a null from the converter would throw
    // NullPointerException here.
    return convertTypeToInterface(base);
  }

  @Override
  public void setBase(int value) {
    // The result is unboxed, so a null from the converter would throw
    // NullPointerException here.
    base = convertInterfaceToType(value);
  }

  @Override
  public int getUpstreamBase() {
    return convertTypeToInterface(upstream_base);
  }

  @Override
  public void setUpstreamBase(int value) {
    // The unboxing rule noted for setBase applies equally to this setter and the other int
    // setters.
    upstream_base = convertInterfaceToType(value);
  }

  @Override
  public int get_seq() {
    return convertTypeToInterface(_seq);
  }

  @Override
  public void set_seq(int value) {
    _seq = convertInterfaceToType(value);
  }

  @Override
  public int getCreatedAt() {
    return convertTypeToInterface(created_at);
  }

  @Override
  public void setCreatedAt(int value) {
    created_at = convertInterfaceToType(value);
  }

  /**
   * Returns the interface which this class is a type of.
   *
   * @return The interface as a class
   */
  @Override
  public Class tikNativeInterface() {
    return IBasicModification.class;
  }

  /**
   * Returns the cpp type for this class.
   *
   * @return The cpp type as string
   */
  private String tikCPPType() {
    return "Tik::Model::Modification::BasicModification";
  }
}
