/*
 * Marketplace variant of AbstractUpstream that reports IMarketplaceUpstream as its native
 * interface and has its own type name string.
 */
package com.tickaroo.sync.upstream;

public class MarketplaceUpstream extends AbstractUpstream implements IMarketplaceUpstream {

	@Override
	public Class tikNativeInterface() {
		return IMarketplaceUpstream.class;
	}

	private String tikCPPType() {
		return "Tik::Model::Upstream::MarketplaceUpstream";
	}
}
