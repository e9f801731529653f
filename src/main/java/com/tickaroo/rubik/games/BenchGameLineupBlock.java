/*
 * Lineup block with id "bench", with no minimum or likely count and at most 52 players.
 */
package com.tickaroo.rubik.games;

import com.tickaroo.rubik.IRubikEnvironment;

public class BenchGameLineupBlock extends DefaultGameLineupBlock {

	public BenchGameLineupBlock() {
		super("bench", 0, 0, 52);
	}

	@Override
	public String getName(IRubikEnvironment env) {
		return env.locale().general().lineupBlockBench();
	}
}
