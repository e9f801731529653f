/*
 * Exposes one ranked group to JavaScript as a tournament phase whose "results" property carries an
 * array of ranked starters, read and replaced as a whole.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.scoreinfo.IRankedStarter;

@JsType
public interface ITournamentRankedGroupPhaseGroup extends IAbstractTournamentPhase {

    @JsProperty("results")
    public IRankedStarter[] getResults();

    @JsProperty
    public void setResults(IRankedStarter[] results);
}
