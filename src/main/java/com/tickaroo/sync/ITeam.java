/*
 * Maps a team record to JavaScript properties: names, images, owner and parent ids, a sports type
 * string and synonyms. IPlayersTeam extends it with a players array, and IOrganization and both
 * team participant types refer to it.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITeam
        extends IWriteModel {

    @JsProperty("archive_id")
    String getArchiveId();

    @JsProperty("archive_id")
    void setArchiveId(String archiveId);

    /**
     * There are three image-related keys, banner_image, image and logo, each stored as a separate
     * string.
     */
    @JsProperty("banner_image")
    String getBannerImage();

    @JsProperty("banner_image")
    void setBannerImage(String bannerImage);

    @JsProperty("image")
    String getImage();

    @JsProperty("image")
    void setImage(String image);

    @JsProperty("logo")
    String getLogo();

    @JsProperty("logo")
    void setLogo(String logo);

    @JsProperty("name")
    String getName();

    @JsProperty("name")
    void setName(String name);

    /**
     * name_addition is its own key, distinct from name and short_name.
     */
    @JsProperty("name_addition")
    String getNameAddition();

    @JsProperty("name_addition")
    void setNameAddition(String nameAddition);

    @JsProperty("owner_id")
    String getOwnerId();

    @JsProperty("owner_id")
    void setOwnerId(String ownerId);

    @JsProperty("parent_id")
    String getParentId();

    @JsProperty("parent_id")
    void setParentId(String parentId);

    @JsProperty("short_name")
    String getShortName();

    @JsProperty("short_name")
    void setShortName(String shortName);

    /**
     * sportstype here is a single String, while IOrganization holds an array of them.
     */
    @JsProperty("sportstype")
    String getSportstype();

    @JsProperty("sportstype")
    void setSportstype(String sportstype);

    @JsProperty("synonyms")
    String[] getSynonyms();

    @JsProperty("synonyms")
    void setSynonyms(String[] synonyms);

    @JsProperty("_id")
    String get_id();

    @JsProperty("_id")
    void set_id(String _id);
}
