/*
 * Marks the setup phase as a JavaScript-visible phase type with no members of its own.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITournamentSetupPhase extends IAbstractTournamentPhase {

}
