/*
 * An API client config that adds a tournament id; an IApiClient can carry it through its config
 * property, which is typed as IApiClientConfig.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * ConferenceConfig Model
 */
@JsType
public interface IConferenceConfig extends IApiClientConfig, IModel {

    @JsProperty("tournament_id")
    String getTournamentId();

    @JsProperty("tournament_id")
    void setTournamentId(String tournamentId);

}
