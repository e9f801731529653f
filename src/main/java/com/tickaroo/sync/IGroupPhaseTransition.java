/*
 * Extends IAbstractTournamentPhaseTransition with two int counts for group phases, wildcard_count
 * and advancing_per_group_count, each bound to its own JS key.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IGroupPhaseTransition extends IAbstractTournamentPhaseTransition {

	@JsProperty("wildcard_count")
    public int getWildcardCount();

	@JsProperty("wildcard_count")
    public void setWildcardCount(int wildcardCount);

	@JsProperty("advancing_per_group_count")
    public int getAdvancingPerGroupCount();

	@JsProperty("advancing_per_group_count")
    public void setAdvancingPerGroupCount(int advancingPerGroupCount);

}
