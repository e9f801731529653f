/*
 * Exposes a transition between tournament phases to JavaScript, adding a single integer property
 * named "advancing" with getter and setter.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITournamentRankingTransition extends IAbstractTournamentPhaseTransition {

    @JsProperty("advancing")
    public int getAdvancing();

    @JsProperty
    public void setAdvancing(int advancing);
}
