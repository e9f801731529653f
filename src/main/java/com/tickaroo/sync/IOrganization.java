/*
 * Describes an organization record as a JavaScript-visible type. Each getter and setter pair
 * carries the same @JsProperty key, so both accessors read and write one snake_case property such
 * as custom_templates rather than a Java-style name. Nested records (abilities, marketplace info,
 * meta info, editor, game defaults) and arrays of players, teams, tournaments, pricings, custom
 * templates and editor roles hang off it. Because it extends IWriteModel, an IOrganization can be
 * passed wherever an IWriteModel is expected.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IOrganization
        extends IWriteModel {

    /**
     * The key string decides which property is used, not the method name. Renaming getAbilities
     * keeps the mapping, but editing the annotation text on only one of the pair would split the
     * getter and setter onto different properties.
     */
    @JsProperty("abilities")
    IOrganizationAbilities getAbilities();

    @JsProperty("abilities")
    void setAbilities(IOrganizationAbilities abilities);

    @JsProperty("custom_templates")
    ICustomTemplate[] getCustomTemplates();

    @JsProperty("custom_templates")
    void setCustomTemplates(ICustomTemplate[] customTemplates);

    @JsProperty("editor")
    IEditor getEditor();

    @JsProperty("editor")
    void setEditor(IEditor editor);

    @JsProperty("editor_roles")
    IEditorRole[] getEditorRoles();

    @JsProperty("editor_roles")
    void setEditorRoles(IEditorRole[] editorRoles);

    @JsProperty("game_defaults")
    IGameDefaults getGameDefaults();

    @JsProperty("game_defaults")
    void setGameDefaults(IGameDefaults gameDefaults);

    @JsProperty("image")
    String getImage();

    @JsProperty("image")
    void setImage(String image);

    @JsProperty("marketplace_info")
    IOrganizationMarketplaceInfo getMarketplaceInfo();

    @JsProperty("marketplace_info")
    void setMarketplaceInfo(IOrganizationMarketplaceInfo marketplaceInfo);

    @JsProperty("meta_info")
    IOrganizationMetaInfo getMetaInfo();

    @JsProperty("meta_info")
    void setMetaInfo(IOrganizationMetaInfo metaInfo);

    @JsProperty("name")
    String getName();

    @JsProperty("name")
    void setName(String name);

    @JsProperty("parent_id")
    String getParentId();

    @JsProperty("parent_id")
    void setParentId(String parentId);

    @JsProperty("permission_inheritance")
    String getPermissionInheritance();

    @JsProperty("permission_inheritance")
    void setPermissionInheritance(String permissionInheritance);

    @JsProperty("players")
    IPlayer[] getPlayers();

    @JsProperty("players")
    void setPlayers(IPlayer[] players);

    @JsProperty("pricings")
    IPricing[] getPricings();

    @JsProperty("pricings")
    void setPricings(IPricing[] pricings);

    @JsProperty("short_name")
    String getShortName();

    @JsProperty("short_name")
    void setShortName(String shortName);

    /**
     * Sports types are held as plain strings, not as ISportstype objects.
     */
    @JsProperty("sportstypes")
    String[] getSportstypes();

    @JsProperty("sportstypes")
    void setSportstypes(String[] sportstypes);

    @JsProperty("teams")
    ITeam[] getTeams();

    @JsProperty("teams")
    void setTeams(ITeam[] teams);

    @JsProperty("tournaments")
    ITournament[] getTournaments();

    @JsProperty("tournaments")
    void setTournaments(ITournament[] tournaments);

    /**
     * _id keeps its leading underscore in both the key and the Java name, so the accessor is
     * get_id rather than getId.
     */
    @JsProperty("_id")
    String get_id();

    @JsProperty("_id")
    void set_id(String _id);
}
