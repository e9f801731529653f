/*
 * A memberless IAbstractTournamentPhaseTransition subtype, distinguished only by its type.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsType;

@JsType
public interface ISimpleCopyPhaseTransition
        extends IAbstractTournamentPhaseTransition {

}
