package com.tickaroo.sync.marketplaceinfo;

import com.tickaroo.sync.IPricing;
import com.tickaroo.sync.Pricing;
import com.tickaroo.sync.WriteModel;

/**
 * Holds a detail text and pricing. Pricing is kept as the concrete Pricing type and exposed only
 * as IPricing.
 */
public class BasicMarketplaceInfo extends WriteModel implements IBasicMarketplaceInfo {

  private String detail;
  private Pricing pricing;


  @Override
  public String getDetail() {
    return convertTypeToInterface(detail);
  }

  @Override
  public void setDetail(String value) {
    detail = convertInterfaceToType(value);
  }

  @Override
  public IPricing getPricing() {
    return convertTypeToInterface(pricing);
  }

  @Override
  public void setPricing(IPricing value) {
    // The cast assumes the converter returns a Pricing for any IPricing that is passed in.
    pricing = (Pricing) convertInterfaceToType(value);
  }

  /**
   * Returns the interface which this class is a type of.
   *
   * @return The interface as a class
   */
  @Override
  public Class tikNativeInterface() {
    return IBasicMarketplaceInfo.class;
  }

  /**
   * Returns the cpp type for this class.
   *
   * @return The cpp type as string
   */
  private String tikCPPType() {
    // This string has to match the C++ type path, including the MarketplaceInfo namespace.
    return "Tik::Model::MarketplaceInfo::BasicMarketplaceInfo";
  }
}
