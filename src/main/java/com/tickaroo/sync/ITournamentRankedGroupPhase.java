/*
 * Exposes a ranked group phase to JavaScript, whose "groups" property holds its ranked groups,
 * each of which is itself a tournament phase.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITournamentRankedGroupPhase extends IAbstractTournamentPhase {

    @JsProperty("groups")
    public ITournamentRankedGroupPhaseGroup[] getGroups();

    @JsProperty
    public void setGroups(ITournamentRankedGroupPhaseGroup[] groups);
}
