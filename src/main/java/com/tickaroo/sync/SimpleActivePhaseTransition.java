/*
 * Adds no fields to its transition base; it only reports ISimpleActivePhaseTransition as its
 * native interface.
 */
package com.tickaroo.sync;

public class SimpleActivePhaseTransition extends AbstractTournamentPhaseTransition implements ISimpleActivePhaseTransition {

	@Override
	public Class tikNativeInterface() {
		return ISimpleActivePhaseTransition.class;
	}

	private String tikCPPType() {
		return "Tik::Model::SimpleActivePhaseTransition";
	}
}
