/*
 * Adds no fields to its transition base; it only reports ISimpleCopyPhaseTransition as its native
 * interface.
 */
package com.tickaroo.sync;

public class SimpleCopyPhaseTransition extends AbstractTournamentPhaseTransition implements ISimpleCopyPhaseTransition {

	@Override
	public Class tikNativeInterface() {
		return ISimpleCopyPhaseTransition.class;
	}

	private String tikCPPType() {
		return "Tik::Model::SimpleCopyPhaseTransition";
	}
}
