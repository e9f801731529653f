/*
 * Resource describing a team by name, name addition, owner identifier, sports type and an array of
 * synonym strings. Each accessor pair is bound by its annotation to one JavaScript property, with
 * camel-case Java names mapped to snake-case keys such as name_addition and owner_id.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITeam extends IAbstractResource, IModel {

    //region getters/setters
    @JsProperty("name")
    String getName();

    @JsProperty("name_addition")
    String getNameAddition();

    @JsProperty("owner_id")
    String getOwnerId();

    @JsProperty("sportstype")
    String getSportstype();

    @JsProperty("synonyms")
    String[] getSynonyms();

    @JsProperty("name")
    void setName(String name);

    @JsProperty("name_addition")
    void setNameAddition(String nameAddition);

    @JsProperty("owner_id")
    void setOwnerId(String ownerId);

    @JsProperty("sportstype")
    void setSportstype(String sportsType);

    @JsProperty("synonyms")
    void setSynonyms(String[] synonyms);
    //endregion
}
