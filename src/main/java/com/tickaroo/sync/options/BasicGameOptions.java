/*
 * Base game-options model on WriteModel that has no fields of its own and reports
 * IBasicGameOptions as its interface type.
 */
package com.tickaroo.sync.options;

import com.tickaroo.sync.WriteModel;

public class BasicGameOptions extends WriteModel implements IBasicGameOptions {
	
	@Override
	public Class tikNativeInterface() {
		return IBasicGameOptions.class;
	}
	
	private String tikCPPType() {
		return "Tik::Model::Options::BasicGameOptions";
	}
	
}
