/*
 * Holds an archive entry as a write model with an id, a name and a sports type, each kept as a
 * string and routed through the inherited conversion helpers.
 */
package com.tickaroo.sync;

public class Archive extends WriteModel implements IArchive {
    private String _id;
    private String name;
    /**
     * All three strings stay null until set, and tikNativeInterface reports IArchive for this
     * class.
     */
    private String sportstype;

    @Override
    public String getSportstype() {
        return convertTypeToInterface(this.sportstype);
    }

    @Override
    public void setSportstype(String _sportstype) {
        this.sportstype = convertInterfaceToType(_sportstype);
    }

    @Override
    public String get_id() {
        return convertTypeToInterface(this._id);
    }

    @Override
    public void set_id(String __id) {
        this._id = convertInterfaceToType(__id);
    }

    @Override
    public String getName() {
        return convertTypeToInterface(this.name);
    }

    @Override
    public void setName(String _name) {
        this.name = convertInterfaceToType(_name);
    }
    @Override
    @SuppressWarnings("rawtypes")
    public Class tikNativeInterface() {
        return IArchive.class;
    }

    @SuppressWarnings("unused")
    private String tikCPPType() {
        return "Tik::Model::Archive";
    }

}
