/*
 * Holds a list of local references together with its own local id and version, as a writable
 * model. Refs are stored as concrete LocalRef objects and handed out as ILocalRef, with the array
 * converters doing the mapping in both directions.
 */
package com.tickaroo.sync;

public class LocalRefList extends WriteModel implements ILocalRefList {

    private LocalRef[] refs;
    private String local_id;
    private int version;

    /**
     * The target array class is passed in so the converter can build an array of the interface
     * type, which the cast then depends on.
     */
    public ILocalRef[] getRefs() {
        return (ILocalRef[])convertTypeToInterfaceArray(refs, ILocalRef[].class);
    }

    public void setRefs(ILocalRef[] v) {
        this.refs = (LocalRef[])convertInterfaceToTypeArray(v, LocalRef[].class);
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

    public Class tikNativeInterface() {
        return ILocalRefList.class;
    }

    private String tikCPPType() {
        return "Tik::Model::LocalRefList";
    }
}
