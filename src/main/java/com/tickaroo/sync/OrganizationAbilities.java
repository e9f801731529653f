/*
 * Holds a set of boolean capability flags for an organization, each with a getter and setter that
 * route the value through the inherited converters. The existing note on setOnairApp about a null
 * result during unboxing applies equally to every setter in this class. A flag that was never set
 * reads as false, the default for a boolean field.
 */
package com.tickaroo.sync;

public class OrganizationAbilities extends WriteModel implements IOrganizationAbilities
{
    /**
     * A newly constructed object reports false for every flag until a setter runs.
     */
    private boolean onair_app;

    private boolean tickaroo_platform;

    private boolean can_sell_on_marketplace; // can this organization sell things on the marketplace?

    private boolean can_have_sub_organizations;

    private boolean can_use_opta_widget;

    private boolean can_use_getty_widget;

    private boolean can_use_dpa_widget;

    private boolean can_use_video_clip;

    public boolean getOnairApp()
    { return convertTypeToInterface(onair_app); }

    /**
     * The argument is boxed and the result converted back to Boolean, then unboxed into the field; a
     * null result would throw NullPointerException on unboxing.
     */
    public void setOnairApp(boolean onair_app)
    { this.onair_app = convertInterfaceToType(onair_app); }


    public boolean getTickarooPlatform()
    { return convertTypeToInterface(tickaroo_platform); }

    public void setTickarooPlatform(boolean tickaroo_platform)
    { this.tickaroo_platform = convertInterfaceToType(tickaroo_platform); }


    public boolean getCanSellOnMarketplace()
    { return convertTypeToInterface(can_sell_on_marketplace); }

    public void setCanSellOnMarketplace(boolean can_sell_on_marketplace)
    { this.can_sell_on_marketplace = convertInterfaceToType(can_sell_on_marketplace); }


    public boolean getCanHaveSubOrganizations()
    { return convertTypeToInterface(can_have_sub_organizations); }

    public void setCanHaveSubOrganizations(boolean can_have_sub_organizations)
    { this.can_have_sub_organizations = convertInterfaceToType(can_have_sub_organizations); }


    public boolean getCanUseOptaWidget()
    { return convertTypeToInterface(can_use_opta_widget); }

    public void setCanUseOptaWidget(boolean can_use_opta_widget)
    { this.can_use_opta_widget = convertInterfaceToType(can_use_opta_widget); }


    public boolean getCanUseGettyWidget()
    { return convertTypeToInterface(can_use_getty_widget); }

    public void setCanUseGettyWidget(boolean can_use_getty_widget)
    { this.can_use_getty_widget = convertInterfaceToType(can_use_getty_widget); }


    public boolean getCanUseDpaWidget()
    { return convertTypeToInterface(can_use_dpa_widget); }

    public void setCanUseDpaWidget(boolean can_use_dpa_widget)
    {this.can_use_dpa_widget = convertInterfaceToType(can_use_dpa_widget); }


    public boolean getCanUseVideoClip()
    { return convertTypeToInterface(can_use_video_clip); }

    public void setCanUseVideoClip(boolean can_use_video_clip)
    {this.can_use_video_clip = convertInterfaceToType(can_use_video_clip); }

    /**
     * Returns IOrganizationAbilities, the interface this model implements.
     */
    public Class tikNativeInterface() { return IOrganizationAbilities.class; }
    /**
     * Returns the C++-style type name for this model.
     */
    private String tikCPPType() { return "Tik::Model::OrganizationAbilities"; }
}
