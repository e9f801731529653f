/*
 * Extends Person with player-specific data: identifiers, physical and team details, a sports type
 * and an inactive flag. Every accessor stores the result of convertInterfaceToType and returns the
 * result of convertTypeToInterface. Inherited fields such as name and synonyms are reached through
 * Person's accessors, while _id is declared here. When unset, the int fields read as 0 and the
 * boolean field reads as false.
 */
package com.tickaroo.sync;

public class Player extends Person implements IPlayer
{
    
    private String _id;
    private String ext_id; 
    /**
     * The number is kept as a String, so it can hold text that is not purely numeric.
     */
    private String number;
    private String position; 
    private String license; 
    /**
     * Height and weight are ints, and this class applies no units or range limits; any int passes
     * through the setter.
     */
    private int height; 
    private int weight; 
    private boolean inactive; 
    private String owner_id; 
    private String parent_id;
    private String archive_id;
    private String photo_url; 
    private String team_id;
    /**
     * Like birthdate in Person, this is an int that reads back as 0 when never set.
     */
    private int team_member_since; 
    private String sportstype;

    public String getArchiveId()
    {  return convertTypeToInterface(archive_id); }

    public void setArchiveId(String archive_id)
    { this.archive_id = convertInterfaceToType(archive_id); }


    public String getParentId()
    { return convertTypeToInterface(parent_id); }

    public void setParentId(String parent_id)
    { this.parent_id = convertInterfaceToType(parent_id); }


    public String getOwnerId()
    {return convertTypeToInterface(owner_id); }

    public void setOwnerId(String owner_id)
    { this.owner_id = convertInterfaceToType(owner_id); }


    public boolean getInactive()
    {return convertTypeToInterface(inactive); }

    public void setInactive(boolean inactive)
    { this.inactive = convertInterfaceToType(inactive); }

    public int getWeight()
    {return convertTypeToInterface(weight); }

    public void setWeight(int weight)
    { this.weight = convertInterfaceToType(weight); }


    public int getHeight()
    { return convertTypeToInterface(height); }

    public void setHeight(int height)
    { this.height = convertInterfaceToType(height); }


    public String getLicense()
    { return convertTypeToInterface(license); }

    public void setLicense(String license)
    { this.license = convertInterfaceToType(license); }


    public String getPosition()
    { return convertTypeToInterface(position); }

    public void setPosition(String position)
    { this.position = convertInterfaceToType(position); }


    public String getNumber()
    { return convertTypeToInterface(number); }

    public void setNumber(String number)
    {this.number = convertInterfaceToType(number); }


    public String getExtId()
    { return convertTypeToInterface(ext_id); }

    public void setExtId(String ext_id)
    {this.ext_id = convertInterfaceToType(ext_id); }


    public String get_id()
    { return convertTypeToInterface(_id); }

    public void set_id(String _id)
    {this._id = convertInterfaceToType(_id); }

    /** @return photo url of profile image */
    public String getPhotoUrl()
    { return convertTypeToInterface(photo_url); }

    /**
     * @param photo_url sets Url of photo for player
     */
    public void setPhotoUrl(String photo_url)
    {  this.photo_url = convertInterfaceToType(photo_url); }


    public String getTeamId()
    { return convertTypeToInterface(team_id); }

    public void setTeamId(String team_id)
    {this.team_id = convertInterfaceToType(team_id); }


    public int getTeamMemberSince()
    { return convertTypeToInterface(team_member_since); }

    public void setTeamMemberSince(int team_member_since)
    {this.team_member_since = convertInterfaceToType(team_member_since); }
    
    public String getSportstype()
    {return convertTypeToInterface(sportstype); }

    public void setSportstype(String sportstype)
    { this.sportstype = convertInterfaceToType(sportstype); }

    /**
     * Overrides Person's method so that a player reports IPlayer instead of IPerson.
     */
    public Class tikNativeInterface() { return IPlayer.class; }
    /**
     * Because both methods are private, this one does not override Person's tikCPPType; each class
     * keeps its own.
     */
    private String tikCPPType() { return "Tik::Model::Player"; }
}
