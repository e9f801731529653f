/*
 * Models an organization as a record of string fields, nested single objects and arrays of related
 * models, each reached through a getter and setter pair. Every setter passes its argument through
 * the inherited convertInterfaceToType or convertInterfaceToTypeArray helper and stores the
 * result. Every getter passes the stored field back through convertTypeToInterface or
 * convertTypeToInterfaceArray. The public methods speak in interfaces such as IEditor or
 * IPlayer[], while the fields hold concrete classes, so setters cast the converted value down. No
 * call order is required, since each accessor touches exactly one field.
 */
package com.tickaroo.sync;

public class Organization extends WriteModel implements IOrganization
{
    private String name;
    private String short_name;
    private String _id;
    private String permission_inheritance;
    private String parent_id;
    private String[] sportstypes;
    private String image;
    /**
     * Nested objects are held as concrete classes while the accessors expose their interfaces; the
     * setters bridge the two with casts.
     */
    private OrganizationMetaInfo meta_info;
    private Editor editor;

    private EditorRole[] editor_roles;

    private Player[] players;

    private Tournament[] tournaments;

    private Team[] teams;

    private Pricing[] pricings;

    private CustomTemplate[] custom_templates;

    private GameDefaults game_defaults;

    private OrganizationMarketplaceInfo marketplace_info;

    private OrganizationAbilities abilities;

    public IOrganizationAbilities getAbilities()
    { return convertTypeToInterface(abilities); }

    public void setAbilities(IOrganizationAbilities abilities)
    { this.abilities = (OrganizationAbilities) convertInterfaceToType(abilities); }

    public String getParentId()
    { return convertTypeToInterface(parent_id); }

    public void setParentId(String parent_id)
    { this.parent_id = convertInterfaceToType(parent_id); }

    public String[] getSportstypes()
    { return convertTypeToInterfaceArray(sportstypes, String[].class); }

    public void setSportstypes(String[] sportstypes)
    {  this.sportstypes = convertInterfaceToTypeArray(sportstypes,String[].class); }

    public String getPermissionInheritance()
    { return convertTypeToInterface(permission_inheritance); }

    public void setPermissionInheritance(String permission_inheritance)
    {  this.permission_inheritance = convertInterfaceToType(permission_inheritance); }

    public String getImage()
    { return convertTypeToInterface(image); }

    public void setImage(String image)
    {this.image= convertInterfaceToType(image); }

    public String getShortName()
    { return convertTypeToInterface(short_name); }

    public void setShortName(String short_name)
    {this.short_name = convertInterfaceToType(short_name); }

    public String get_id()
    { return convertTypeToInterface(_id); }

    public void set_id(String _id)
    {this._id = convertInterfaceToType(_id); }

    public String getName()
    { return convertTypeToInterface(name); }

    public void setName(String name)
    {this.name = convertInterfaceToType(name); }

    public IOrganizationMetaInfo getMetaInfo()
    { return convertTypeToInterface(meta_info); }

    public void setMetaInfo(IOrganizationMetaInfo meta_info)
    { this.meta_info = (OrganizationMetaInfo) convertInterfaceToType(meta_info); }

    public IEditor getEditor()
    {  return convertTypeToInterface(editor); }

    public void setEditor(IEditor editor)
    {  this.editor =(Editor) convertInterfaceToType(editor); }


    public IEditorRole[] getEditorRoles()
    { return (IEditorRole[]) convertTypeToInterfaceArray(editor_roles, IEditorRole[].class); }

    public void setEditorRoles(IEditorRole[] editor_roles)
    { this.editor_roles = (EditorRole[]) convertInterfaceToTypeArray(editor_roles,EditorRole[].class); }


    public IPlayer[] getPlayers()
    { return (IPlayer[]) convertTypeToInterfaceArray(players, IPlayer[].class); }

    public void setPlayers(IPlayer[] players)
    {  this.players = (Player[]) convertInterfaceToTypeArray(players,Player[].class); }


    public ITournament[] getTournaments()
    { return (ITournament[]) convertTypeToInterfaceArray(tournaments,ITournament[].class); }

    public void setTournaments(ITournament[] tournaments)
    {  this.tournaments = (Tournament[]) convertInterfaceToTypeArray(tournaments,Tournament[].class); }


    public ITeam[] getTeams()
    { return (ITeam[]) convertTypeToInterfaceArray(teams, ITeam[].class); }

    public void setTeams(ITeam[] teams)
    { this.teams = (Team[]) convertInterfaceToTypeArray(teams,Team[].class); }


    public IPricing[] getPricings()
    { return (IPricing[]) convertTypeToInterfaceArray(pricings,IPricing[].class); }

    public void setPricings(IPricing[] pricings)
    {  this.pricings = (Pricing[]) convertInterfaceToTypeArray(pricings,Pricing[].class); }


    public ICustomTemplate[] getCustomTemplates()
    { return (ICustomTemplate[]) convertTypeToInterfaceArray(custom_templates,ICustomTemplate[].class); }

    public void setCustomTemplates(ICustomTemplate[] custom_templates)
    { this.custom_templates =(CustomTemplate[]) convertInterfaceToTypeArray(custom_templates,CustomTemplate[].class); }


    public IGameDefaults getGameDefaults()
    { return convertTypeToInterface(game_defaults); }

    public void setGameDefaults(IGameDefaults game_defaults)
    {  this.game_defaults = (GameDefaults) convertInterfaceToType(game_defaults); }


    public IOrganizationMarketplaceInfo getMarketplaceInfo()
    { return convertTypeToInterface(marketplace_info); }

    public void setMarketplaceInfo(IOrganizationMarketplaceInfo marketplace_info)
    {  this.marketplace_info = (OrganizationMarketplaceInfo) convertInterfaceToType(marketplace_info); }

    /**
     * Returns IOrganization, the interface this model implements.
     */
    public Class tikNativeInterface() { return IOrganization.class; }
    /**
     * Returns the C++-style qualified type name for this model; being private, it is callable
     * directly only from inside this class.
     */
    private String tikCPPType() { return "Tik::Model::Organization"; }
}
