/*
 * Holds three string fields for an organization's marketplace entry, each read and written through
 * the inherited converters rather than directly. Unlike Organization, it extends BasicModel
 * instead of WriteModel.
 */
package com.tickaroo.sync;

/**
 * MarketplaceInfo is a JSON of organization entry & just contains owner_id, detail, terms
 */
public class OrganizationMarketplaceInfo extends BasicModel implements IOrganizationMarketplaceInfo
{
    private String owner_id;

    private String detail;

    private String terms;

    public String getOwnerId()
    { return convertTypeToInterface(owner_id); }

    public void setOwnerId(String owner_id)
    { this.owner_id = convertInterfaceToType(owner_id); }


    public String getDetail()
    { return convertTypeToInterface(detail); }

    public void setDetail(String detail)
    { this.detail = convertInterfaceToType(detail); }


    public String getTerms()
    {return convertTypeToInterface(terms); }

    public void setTerms(String terms)
    {this.terms = convertInterfaceToType(terms); }


    /**
     * Overrides the base method so that this model reports IOrganizationMarketplaceInfo as its
     * interface.
     */
    @Override
    public Class tikNativeInterface() { return IOrganizationMarketplaceInfo.class; }

    private String tikCPPType() { return "Tik::Model::OrganizationMarketplaceInfo"; }
}
