/*
 * Modification carrying a tournament object for a game's meta info under the JavaScript property
 * tournament.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.ITournament;

@JsType public interface IUpdateGameMetaInfoTournamentModification extends IUserModification {

    @JsProperty("tournament")
    ITournament getTournament();

    @JsProperty("tournament")
    void setTournament(ITournament value);

}
