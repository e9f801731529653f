/*
 * Contract for producing a game's affiliations. AffiliationFormat skips a null result, and
 * OrAffiliationBuilder treats null as "try the next builder".
 */
package com.tickaroo.rubik.presenter;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAffiliation;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.sync.IGame;

/**
 * Builds game affiliations
 */
@JsType
public interface IAffiliationBuilder {
    IAffiliation[] buildAffiliations(IRubikEnvironment env, IRenderingOptions options, IRubikSportstype sportstype, IGame game);
}
