/*
 * Holds three integer counts for an organization, which start at zero until set. Each setter
 * stores the value returned by convertInterfaceToType, so a null result there would fail when it
 * is unboxed into the int field.
 */
package com.tickaroo.sync;

public class OrganizationMetaInfo extends BasicModel implements IOrganizationMetaInfo
{
    private int web_origin_permit_count;

    private int user_count;

    private int admin_count;

    public int getWebOriginPermitCount()
    { return convertTypeToInterface(web_origin_permit_count); }

    public void setWebOriginPermitCount(int web_origin_permit_count)
    {this.web_origin_permit_count = convertInterfaceToType(web_origin_permit_count); }


    public int getUserCount()
    { return convertTypeToInterface(user_count); }

    public void setUserCount(int user_count)
    { this.user_count = convertInterfaceToType(user_count); }


    public int getAdminCount()
    { return convertTypeToInterface(admin_count); }

    public void setAdminCount(int admin_count)
    { this.admin_count = convertInterfaceToType(admin_count); }

    /**
     * Reports IOrganizationMetaInfo as the interface this model implements.
     */
    public Class tikNativeInterface() { return IOrganizationMetaInfo.class; }
    private String tikCPPType() { return "Tik::Model::OrganizationMetaInfo"; }
}
