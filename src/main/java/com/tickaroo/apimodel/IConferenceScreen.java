/*
 * A screen that carries an array of IAbstractScoreboard entries, so any scoreboard subtype can
 * appear under the JS property "scoreboards".
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * ConferenceScreen Model
 */
@JsType
public interface IConferenceScreen extends IScreen, IModel {

    @JsProperty("scoreboards")
    IAbstractScoreboard[] getScoreboards();

    @JsProperty("scoreboards")
    void setScoreboards(IAbstractScoreboard[] scoreboards);

}
