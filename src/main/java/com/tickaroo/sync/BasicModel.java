/*
 * Carries the bookkeeping fields of a basic model: local and upstream ids, the user's id, locale
 * and geo IP, a local status, created and updated stamps and a version. Each accessor passes its
 * value through the inherited WriteModel conversion helpers, and tikNativeInterface reports
 * IBasicModel.
 */
package com.tickaroo.sync;

public class BasicModel extends WriteModel implements IBasicModel {
    /**
     * String fields start null; the int fields local_status, updated_at, created_at and version
     * start at 0 until set.
     */
    private String local_id;
    private String user_locale;
    private String geo_ip;
    private String upstream_game_id;
    private int local_status;
    /**
     * The stamps are Java ints, so they hold signed 32-bit values, from -2147483648 to 2147483647.
     */
    private int updated_at;
    private int created_at;
    /**
     * version here is an int, unlike the string version of Batch.
     */
    private int version;
    private String user_id;

    @Override
    public String getUserLocale() {
        return convertTypeToInterface(this.user_locale);
    }

    @Override
    public void setUserLocale(String _user_locale) {
        this.user_locale = convertInterfaceToType(_user_locale);
    }

    @Override
    public String getGeoIp() {
        return convertTypeToInterface(this.geo_ip);
    }

    @Override
    public void setGeoIp(String _geo_ip) {
        this.geo_ip = convertInterfaceToType(_geo_ip);
    }

    @Override
    public int getUpdatedAt() {
        return convertTypeToInterface(this.updated_at);
    }

    @Override
    public void setUpdatedAt(int _updated_at) {
        // The setter stores the int it is given without range checks, so a negative stamp is kept
        // as is.
        this.updated_at = convertInterfaceToType(_updated_at);
    }

    @Override
    public String getUpstreamGameId() {
        return convertTypeToInterface(this.upstream_game_id);
    }

    @Override
    public void setUpstreamGameId(String _upstream_game_id) {
        this.upstream_game_id = convertInterfaceToType(_upstream_game_id);
    }

    @Override
    public int getVersion() {
        return convertTypeToInterface(this.version);
    }

    @Override
    public void setVersion(int _version) {
        this.version = convertInterfaceToType(_version);
    }

    @Override
    public String getLocalId() {
        return convertTypeToInterface(this.local_id);
    }

    @Override
    public void setLocalId(String _local_id) {
        this.local_id = convertInterfaceToType(_local_id);
    }

    /**
     * local_status is an int code; its values are not checked here, so any int is stored.
     */
    @Override
    public int getLocalStatus() {
        return convertTypeToInterface(this.local_status);
    }

    @Override
    public void setLocalStatus(int _local_status) {
        this.local_status = convertInterfaceToType(_local_status);
    }

    @Override
    public String getUserId() {
        return convertTypeToInterface(this.user_id);
    }

    @Override
    public void setUserId(String _user_id) {
        this.user_id = convertInterfaceToType(_user_id);
    }

    @Override
    public int getCreatedAt() {
        return convertTypeToInterface(this.created_at);
    }

    @Override
    public void setCreatedAt(int _created_at) {
        this.created_at = convertInterfaceToType(_created_at);
    }
    @Override
    @SuppressWarnings("rawtypes")
    public Class tikNativeInterface() {
        return IBasicModel.class;
    }

    @SuppressWarnings("unused")
    private String tikCPPType() {
        return "Tik::Model::BasicModel";
    }

}
