/*
 * Defines the team variant of ranked ninepins 120. Apart from its title, the Teams opponent type
 * and its own id, it matches the single-player class: a pre-game, one ranked running and a
 * post-game state. New games carry an empty array of ranked run entries, Pins are scored per value
 * and summed, and lineups are not offered.
 */
package com.tickaroo.rubik.sportstypes.ranked;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.PreGameState;
import com.tickaroo.rubik.games.RankedRunningState;
import com.tickaroo.rubik.util.Pair;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.gamestateinfo.IRankedGameStateInfo;
import com.tickaroo.sync.scoreinfo.IRankedScoreInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Class that describes the ranked ninepins 120 sportstype played in teams.
 * 
 */
public class Ninepins120TeamRanked extends AbstractRankedSportstype
{
	// Constructor
	public Ninepins120TeamRanked()
	{
		// Each state is handed the one that follows it, so they are created in reverse and
		// registered in play order.
		PostGameState postGame = new PostGameState();
		RankedRunningState running = new RankedRunningState(1, postGame);
		PreGameState preGame = new PreGameState(running);
		addGameStates(preGame, running, postGame);
	}
	
	@Override
	public String getTitle(IRubikEnvironment environment)
	{
		return environment.locale().general().sportstypeNinepins120TeamRanked();
	}

	@Override
	public IGame newGame(IRubikEnvironment environment)
	{
		IGame game = super.newGame(environment);
		
		// a new basic game meta info
		game.setMetaInfo(environment.getWriteFactory().createBasicGameMetaInfo());
		
		// empty ranked game state info
		IRankedGameStateInfo[] gameStateInfo = new IRankedGameStateInfo[]{
		};
		// The score info holds a zero-length run array rather than no array at all.
		IRankedScoreInfo scoreInfo = environment.getWriteFactory().createRankedScoreInfo();
		scoreInfo.setGameStates(gameStateInfo);
		game.setScoreInfo(scoreInfo);
		
		return game;
	}

	@Override
	public List<Pair<TikEnums.TikModelScoreType, TikEnums.TikModelScoreCalculation>> getScoringSettings()
	{
		List<Pair<TikEnums.TikModelScoreType, TikEnums.TikModelScoreCalculation>> scoringSettings = new ArrayList<Pair<TikEnums.TikModelScoreType, TikEnums.TikModelScoreCalculation>>();
		scoringSettings.add(new Pair<TikEnums.TikModelScoreType, TikEnums.TikModelScoreCalculation>(TikEnums.TikModelScoreType.Pins, TikEnums.TikModelScoreCalculation.Single));
		scoringSettings.add(new Pair<TikEnums.TikModelScoreType, TikEnums.TikModelScoreCalculation>(TikEnums.TikModelScoreType.Pins, TikEnums.TikModelScoreCalculation.Add));
		
		return scoringSettings;
	}

	@Override
	public IRubikSportstype.OpponentType getOpponentType()
	{
		// Teams rather than Players is what separates these opponents from the single-player
		// ninepins 120 sportstype.
		return IRubikSportstype.OpponentType.Teams;
	}
	
	@Override
	public boolean canHaveLineup()
	{
		return false;
	}

	@Override
	public String getIcon()
	{
		// The same icon is used by the single-player variant.
		return "tik-iconpack://icon_ninepins120_sprint.svg";
	}

	@Override
	public String getId()
	{
		// Differs from the single-player id "ninepins120_ranked".
		return "ninepins120_team_ranked";
	}
}
