/*
 * Resource model for a player exposed to JavaScript, carrying name, short name, number, country,
 * synonyms and String identifiers under ext_id, owner_id and team_id.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IPlayer extends IAbstractResource, IModel {

    @JsProperty("country")
    String getCountry();

    @JsProperty("country")
    void setCountry(String country);

    @JsProperty("ext_id")
    String getExtId();

    @JsProperty("ext_id")
    void setExtId(String extId);

    @JsProperty("name")
    String getName();

    @JsProperty("name")
    void setName(String name);

    /**
     * The number is a String rather than an int, so it is stored exactly as given and never
     * converted here.
     */
    @JsProperty("number")
    String getNumber();

    @JsProperty("number")
    void setNumber(String number);

    /**
     * The owner and team are linked by String id rather than by embedded IOwner or team objects.
     */
    @JsProperty("owner_id")
    String getOwnerId();

    @JsProperty("owner_id")
    void setOwnerId(String ownerId);

    @JsProperty("short_name")
    String getShortName();

    @JsProperty("short_name")
    void setShortName(String shortName);

    /**
     * Synonyms are held as one String array under the synonyms key, so the setter swaps the whole
     * array at once.
     */
    @JsProperty("synonyms")
    String[] getSynonyms();

    @JsProperty("synonyms")
    void setSynonyms(String[] synonyms);

    @JsProperty("team_id")
    String getTeamId();

    @JsProperty("team_id")
    void setTeamId(String teamId);
}
