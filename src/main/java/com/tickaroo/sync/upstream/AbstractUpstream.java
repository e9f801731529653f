/*
 * Write model for an upstream that names IAbstractUpstream as its native interface and holds a
 * fixed type name string.
 */
package com.tickaroo.sync.upstream;

import com.tickaroo.sync.WriteModel;

public class AbstractUpstream extends WriteModel implements IAbstractUpstream {

	@Override
	public Class tikNativeInterface() {
		return IAbstractUpstream.class;
	}

	private String tikCPPType() {
		return "Tik::Model::Upstream::AbstractUpstream";
	}
}
