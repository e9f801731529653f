/*
 * Shared base for ninepins sportstypes. It registers only a start event and a NinePinsEndgameEvent
 * plus active and inactive lineup blocks, and adds no game states of its own. It exposes a
 * NinepinsMatch built in the constructor as its match sportstype, with MatchType.ScoreInfo, and
 * newGame attaches default team meta info.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikIndividualMatchSportstype;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.DefaultGameLineupBlock;
import com.tickaroo.rubik.games.events.NinePinsEndgameEvent;
import com.tickaroo.rubik.games.events.StartgameEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;

/**
 * Base class for ninepins sportstypes, defining the shared game events and lineup blocks.
 */
public class BaseNinepins extends AbstractSportstype {
	/**
	 * Created once per instance with a reference back to this sportstype, and returned unchanged
	 * by getMatchSportstype.
	 */
	private final NinepinsMatch matchSportstype;

	public BaseNinepins() {
		matchSportstype = new NinepinsMatch(this);

		addGameEvents(
				new StartgameEvent(this),
				new NinePinsEndgameEvent(this));

		// Both blocks share the first and last numeric arguments. The inactive block's middle
		// argument equals its last, 32, while the active block uses 6.
		addGameLinupBlocks(new DefaultGameLineupBlock("active", 1, 6, 32) {
							   @Override
							   public String getName(IRubikEnvironment env) {
								   return env.locale().general().lineupBlockActive();
							   }
						   },
				new DefaultGameLineupBlock("inactive", 1, 32, 32) {
					@Override
					public String getName(IRubikEnvironment env) {
						return env.locale().general().lineupBlockInactive();
					}
				}
		);
	}

	@Override
	public IGame newGame(IRubikEnvironment env) {
		IGame game = super.newGame(env);

		ITeamGameMetaInfo metaInfo = env.getWriteFactory().createTeamGameMetaInfo();
		setTeamGameMetaInfoDefaults(metaInfo);
		game.setMetaInfo(metaInfo);

		return game;
	}

	@Override
	public boolean isVideoClipEnabled()
	{
		return false;
	}

	/**
	 * Title and id both refer to the 120 variant, even on this base class, so subclasses must
	 * override them to differ.
	 */
	@Override
	public String getTitle(IRubikEnvironment env)
	{
		return env.locale().general().sportstypeNinepins120();
	}

	@Override
	public IRubikSportstype.MatchType getMatchType() {
		return MatchType.ScoreInfo;
	}

	@Override
	public IRubikIndividualMatchSportstype getMatchSportstype() {
		return matchSportstype;
	}

	@Override
	public OpponentType getOpponentType() {
		return OpponentType.Teams;
	}

	@Override
	public boolean canHaveLineup() {
		return true;
	}

	@Override
	public boolean canHaveTournament() {
		return true;
	}

	@Override
	public String getIcon() {
		return "tik-iconpack://icon_ninepins120.svg";
	}

	@Override
	public String getId() {
		return "ninepins120";
	}
}
