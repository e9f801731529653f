/*
 * Post data holding an _id and a scope_team_id, both strings exposed under those exact JavaScript
 * keys through paired getters and setters.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IGenerateTickerSummaryPostData extends IAbstractPostData, IModel {

    @JsProperty("scope_team_id")
    String getScopeTeamId();

    @JsProperty("_id")
    String get_id();

    @JsProperty("scope_team_id")
    void setScopeTeamId(String scopeTeamId);

    @JsProperty("_id")
    void set_id(String _id);

}
