/*
 * Lineup block with id "keeper" that needs at least one player, expects one, and has a caller-set
 * maximum that defaults to 1.
 */
package com.tickaroo.rubik.games;

import com.tickaroo.rubik.IRubikEnvironment;

public class KeeperGameLineupBlock extends DefaultGameLineupBlock {

	public KeeperGameLineupBlock(int maxPlayers) {
		super("keeper", 1, 1, maxPlayers);
	}

	public KeeperGameLineupBlock() {
		this(1);
	}

	@Override
	public String getName(IRubikEnvironment env) {
		return env.locale().general().lineupBlockKeeper();
	}

}
