/*
 * A group phase holding an array of ITournamentGroupPhaseGroup entries under the groups key, on
 * top of the IAbstractTournamentPhase members.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITournamentGroupPhase
        extends IAbstractTournamentPhase {

    @JsProperty("groups")
    ITournamentGroupPhaseGroup[] getGroups();

    @JsProperty("groups")
    void setGroups(ITournamentGroupPhaseGroup[] groups);
}
