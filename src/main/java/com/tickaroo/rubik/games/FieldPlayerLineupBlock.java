/*
 * Lineup block with id "fieldplayer" that needs 1 to 32 players, 5 of them likely, and has a
 * localized name.
 */
package com.tickaroo.rubik.games;

import com.tickaroo.rubik.IRubikEnvironment;

public class FieldPlayerLineupBlock extends DefaultGameLineupBlock {

	public FieldPlayerLineupBlock() {
		super("fieldplayer", 1, 5, 32);
	}

	@Override
	public String getName(IRubikEnvironment env) {
		return env.locale().general().lineupBlockFieldPlayer();
	}

}
