/*
 * Extends the shared soccer base with a lineup layout, a set of officials and timed defaults for
 * new games. The constructor only adds lineup blocks and officials on top of whatever BaseSoccer
 * sets up. newGame gives the parent's game team meta info with defaults, plus two regular phases
 * of 45 and overtime phases of 15.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.BenchGameLineupBlock;
import com.tickaroo.rubik.games.DefaultGameLineupBlock;
import com.tickaroo.rubik.games.KeeperGameLineupBlock;
import com.tickaroo.rubik.games.officials.Assistant;
import com.tickaroo.rubik.games.officials.FourthOfficial;
import com.tickaroo.rubik.games.officials.Referee;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.options.IBasicGameOptions;
import com.tickaroo.sync.options.ITimedGameOptions;

public class Soccer extends BaseSoccer {

	public Soccer() {
		super();

		// The keeper block comes first and the bench last. The defense, midfield and forward
		// blocks share 1 and 10 as their outer numbers and differ only in the middle one: 4, 4 and
		// 2.
		addGameLinupBlocks(new KeeperGameLineupBlock(), new DefaultGameLineupBlock("defense", 1, 4, 10) {
			@Override
			public String getName(IRubikEnvironment environment) {
				return environment.locale().general().lineupBlockSoccerDefense();
			}
		}, new DefaultGameLineupBlock("midfield", 1, 4, 10) {
			@Override
			public String getName(IRubikEnvironment environment) {
				return environment.locale().general().lineupBlockSoccerMidfield();
			}
		}, new DefaultGameLineupBlock("forward", 1, 2, 10) {
			@Override
			public String getName(IRubikEnvironment environment) {
				return environment.locale().general().lineupBlockSoccerForward();
			}
		}, new BenchGameLineupBlock());

		// One referee marked as chief, an assistant entry configured with a count of 2, and a
		// fourth official.
		addGameOfficials(new Referee().isChief(true), new Assistant().withOfficialsCount(2), new FourthOfficial());
	}
	
	@Override
	public IGame newGame(IRubikEnvironment environment) {
		IGame game = super.newGame(environment);
		ITeamGameMetaInfo metaInfo = environment.getWriteFactory().createTeamGameMetaInfo();
		setTeamGameMetaInfoDefaults(metaInfo);
		game.setMetaInfo(metaInfo);
		
		ITimedGameOptions gameOptions = environment.getWriteFactory().createTimedGameOptions();
		gameOptions.setNumRegularPhases(2);
		gameOptions.setRegularPhaseLength(45);
		gameOptions.setOvertimePhaseLength(15);
		// Unlike RugbyUnion, this game uses the count-up timing variant that includes injury time.
		gameOptions.setTimingType(TikEnums.TikModelGameOptionsTimingType.AggregatingCountUpWithInjury.getInternalValue());
		game.setOptions(gameOptions);
		
		return game;
	}

	/**
	 * Builds a separate single-phase layout: one phase of 120, no overtime, and a literal timing
	 * type string.
	 */
	@Override
	public IBasicGameOptions legacyGameOptions(IRubikEnvironment environment) {
		ITimedGameOptions legacyGameOptions = environment.getWriteFactory().createTimedGameOptions();
		legacyGameOptions.setNumRegularPhases(1);
		legacyGameOptions.setOvertimePhaseLength(0);
		legacyGameOptions.setRegularPhaseLength(120);
		legacyGameOptions.setTimingType("au");
		return legacyGameOptions;
	}

	@Override
	public boolean canHaveLineup() {
		return true;
	}

	@Override
	public String getIcon() {
		return "tik-iconpack://icon_soccer_ball.svg";
	}

	@Override
	public String getId() {
		return "soccer";
	}

	/**
	 * Returns false here, whereas TableTennis returns true.
	 */
	@Override
	public boolean isFastPaced() {
		return false;
	}
}
