/*
 * Extends IAbstractRef with a single String property, tournament_id, mapped to getTournamentId and
 * setTournamentId.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * Declares the same property as IMicroLiveTablesRef, yet neither type extends the other.
 */
@JsType
public interface IMicroLiveTeamsRef extends IAbstractRef, IModel{

    /**
     * Attribute - tournament_id
     */
    @JsProperty("tournament_id")
    String getTournamentId();

    /**
     * Attribute - tournament_id
     */
    @JsProperty("tournament_id")
    void setTournamentId(String tournamentId);
}
