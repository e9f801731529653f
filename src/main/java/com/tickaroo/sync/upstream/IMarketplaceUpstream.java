package com.tickaroo.sync.upstream;

import com.google.gwt.core.client.js.JsType;

/**
 * An upstream that feeds the game from the marketplace.
 */
@JsType
public interface IMarketplaceUpstream extends IAbstractUpstream {

}
