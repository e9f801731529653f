/*
 * Describes a price entry with an id, an owner id, a name, an inactive flag and creation and
 * update times. Each field is passed through the inherited converters on read and on write.
 */
package com.tickaroo.sync;

public class Pricing extends WriteModel implements IPricing
{
    private String _id; 
    private String owner_id; 
    /**
     * The price is held as a String, so this class does no parsing or arithmetic on it.
     */
    private String price; 
    private boolean inactive; 
    private String name; 
    /**
     * The timestamps are ints, and this class does not check that updated_at is at or after
     * created_at.
     */
    private int created_at; 
    private int updated_at;

    public int getUpdatedAt()
    {return convertTypeToInterface(updated_at); }

    public void setUpdatedAt(int updated_at)
    { this.updated_at = convertInterfaceToType(updated_at); }


    public String getName()
    { return convertTypeToInterface(name);  }

    public void setName(String name)
    {this.name = convertInterfaceToType(name);}


    public String get_id()
    { return convertTypeToInterface(_id); }

    public void set_id(String _id)
    {this._id = convertInterfaceToType(_id); }


    public String getPrice()
    { return convertTypeToInterface(price); }

    public void setPrice(String price)
    {this.price = convertInterfaceToType(price); }


    public boolean getInactive()
    { return convertTypeToInterface(inactive);}

    public void setInactive(boolean inactive)
    {this.inactive = convertInterfaceToType(inactive); }


    public String getOwnerId()
    {return convertTypeToInterface(owner_id);}

    public void setOwnerId(String owner_id)
    {this.owner_id =convertInterfaceToType(owner_id); }


    public int getCreatedAt()
    { return convertTypeToInterface(created_at);}

    public void setCreatedAt(int created_at)
    {this.created_at = convertInterfaceToType(created_at); }


    /**
     * Reports IPricing as the implemented interface.
     */
    public Class tikNativeInterface() { return IPricing.class; }
    private String tikCPPType() { return "Tik::Model::Pricing"; }
}
