/*
 * Holds an editor, an owner, a reference type and id, and a permission string, each behind a
 * converting getter and setter. Editor and owner are stored as the concrete Editor and Owner
 * classes, so their setters cast whatever convertInterfaceToType returns.
 */
package com.tickaroo.sync;

public class Permission extends WriteModel implements IPermission
{
    private Editor editor;
    
    private Owner owner;
    private String reftype;
    private String refid;
    private String permission;

    public IEditor getEditor()
    { return convertTypeToInterface(editor); }

    public void setEditor(IEditor editor)
    { this.editor = (Editor) convertInterfaceToType(editor); }


    public IOwner getOwner()
    {  return convertTypeToInterface(owner);  }

    /**
     * A result from the converter that is not an Owner raises ClassCastException at this
     * assignment.
     */
    public void setOwner(IOwner owner)
    { this.owner =  (Owner) convertInterfaceToType(owner); }


    public String getPermission()
    { return convertTypeToInterface(permission);}

    public void setPermission(String permission)
    {this.permission = convertInterfaceToType(permission); }


    public String getRefid()
    { return convertTypeToInterface(refid);}

    public void setRefid(String refid)
    {this.refid = convertInterfaceToType(refid); }


    public String getReftype()
    { return convertTypeToInterface(reftype);}

    public void setReftype(String reftype)
    {this.reftype = convertInterfaceToType(reftype); }

    public Class tikNativeInterface() { return IPermission.class; }
    private String tikCPPType() { return "Tik::Model::Permission"; }
}
