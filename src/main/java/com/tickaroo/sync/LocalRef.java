/*
 * Holds a local reference record as a writable model. Each getter returns its stored field passed
 * through convertTypeToInterface, and each setter stores what convertInterfaceToType returns, with
 * the int setters casting that result back to int before assigning it. tikNativeInterface names
 * ILocalRef as the interface the model is exposed through, and tikCPPType returns a fixed type
 * name string for it.
 */
package com.tickaroo.sync;

public class LocalRef extends WriteModel implements ILocalRef {

    private int created_at;
    private String sort;
    private int local_status;
    private String local_id;
    private int version;

    public int getCreatedAt() {
        return convertTypeToInterface(created_at);
    }

    public void setCreatedAt(int v) {
        this.created_at = (int)convertInterfaceToType(v);
    }

    public String getSort() {
        return convertTypeToInterface(sort);
    }

    public void setSort(String v) {
        this.sort = convertInterfaceToType(v);
    }

    public int getLocalStatus() {
        return convertTypeToInterface(local_status);
    }

    public void setLocalStatus(int v) {
        this.local_status = (int)convertInterfaceToType(v);
    }

    public String getLocalId() {
        return convertTypeToInterface(local_id);
    }

    public void setLocalId(String v) {
        this.local_id = convertInterfaceToType(v);
    }

    public int getVersion() {
        return convertTypeToInterface(version);
    }

    public void setVersion(int v) {
        this.version = (int)convertInterfaceToType(v);
    }

    /**
     * Returns the interface matching this class, so ILocalRef and LocalRef must stay paired if
     * either is renamed.
     */
    public Class tikNativeInterface() {
        return ILocalRef.class;
    }

    private String tikCPPType() {
        return "Tik::Model::LocalRef";
    }
}
