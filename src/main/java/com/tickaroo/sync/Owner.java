/*
 * Describes an owner by id, type, name and image: four string fields, each read through
 * convertTypeToInterface and written through convertInterfaceToType. It shares the WriteModel base
 * with Organization and Permission.
 */
package com.tickaroo.sync;

public class Owner extends WriteModel implements IOwner
{
    private String _id;
    private String owner_type;
    private String name;
    private String image; 

    public String getImage()
    {return convertTypeToInterface(image); }

    public void setImage(String image)
    { this.image = convertInterfaceToType(image); }


    public String getName()
    { return convertTypeToInterface(name); }

    public void setName(String name)
    { this.name = convertInterfaceToType(name);  }


    public String get_id()
    { return convertTypeToInterface(_id); }
    
    public void set_id(String _id)
    { this._id = convertInterfaceToType(_id);  }


    public String getOwnerType()
    { return convertTypeToInterface(owner_type);  }
    
    public void setOwnerType(String owner_type)
    {this.owner_type = convertInterfaceToType(owner_type); }

    /**
     * Reports IOwner as the interface this model implements.
     */
    public Class tikNativeInterface() { return IOwner.class; }
    private String tikCPPType() { return "Tik::Model::Owner"; }
}
