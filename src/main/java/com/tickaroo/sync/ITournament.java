/*
 * Maps a tournament record to JavaScript properties. Besides its ids and names, it holds an array
 * of locations and an array of IAbstractTournamentPhase values, whose shown subtypes include
 * group, elimination and done phases.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITournament
        extends IWriteModel {

    @JsProperty("archive_id")
    String getArchiveId();

    @JsProperty("archive_id")
    void setArchiveId(String archiveId);

    @JsProperty("locations")
    ILocation[] getLocations();

    @JsProperty("locations")
    void setLocations(ILocation[] locations);

    @JsProperty("name")
    String getName();

    @JsProperty("name")
    void setName(String name);

    @JsProperty("owner_id")
    String getOwnerId();

    @JsProperty("owner_id")
    void setOwnerId(String ownerId);

    @JsProperty("parent_id")
    String getParentId();

    @JsProperty("parent_id")
    void setParentId(String parentId);

    /**
     * phases is typed by the abstract phase interface, so reading groups or rounds needs a cast to
     * the concrete phase interface.
     */
    @JsProperty("phases")
    IAbstractTournamentPhase[] getPhases();

    @JsProperty("phases")
    void setPhases(IAbstractTournamentPhase[] phases);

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
