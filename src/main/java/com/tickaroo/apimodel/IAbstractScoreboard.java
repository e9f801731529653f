/*
 * Scoreboard model holding an id, affiliations, a group, an owner, a sport type, a start value and
 * a state. Each is bound by @JsProperty to a snake_case or lowercase JavaScript property.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * AbstractScoreboard Model
 */
@JsType
public interface IAbstractScoreboard extends IApiObject, IMenuable, IReferable, IModel {

    @JsProperty("_id")
    String get_id();

    @JsProperty("_id")
    void set_id(String _id);

    @JsProperty("affiliations")
    IAffiliation[] getAffiliations();

    @JsProperty("affiliations")
    void setAffiliations(IAffiliation[] affiliations);

    @JsProperty("group")
    String getGroup();

    @JsProperty("group")
    void setGroup(String group);

    @JsProperty("owner")
    IOwner getOwner();

    @JsProperty("owner")
    void setOwner(IOwner owner);

    @JsProperty("sportstype")
    String getSportstype();

    @JsProperty("sportstype")
    void setSportstype(String sportstype);

    @JsProperty("starts_at")
    int getStartsAt();

    @JsProperty("starts_at")
    void setStartsAt(int startsAt);

    /**
     * The state's activestate gives Pre, Running or Post through ActiveState.
     */
    @JsProperty("state")
    IAbstractState getState();

    @JsProperty("state")
    void setState(IAbstractState state);

}
