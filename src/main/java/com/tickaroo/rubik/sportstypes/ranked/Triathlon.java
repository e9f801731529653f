/*
 * Defines triathlon as a ranked sportstype for individual players, with a pre-game, one ranked
 * running and a post-game state. New games get a ranked score info listing three runs in fixed
 * order: timed, then scored in points, then timed again. Each run is scored on its own value,
 * while the scoring settings also offer Time and Point sums. Lineups are not offered.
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
 * Class that describes triathlon, which is described by three different measurements: two times and one point
 */
public class Triathlon extends AbstractRankedSportstype
{
	// Constructor
	public Triathlon()
	{
		// States are created from the end backwards since each takes its successor, then
		// registered from first to last.
		PostGameState postGame = new PostGameState();
		RankedRunningState running = new RankedRunningState(1, postGame);
		PreGameState preGame = new PreGameState(running);
		addGameStates(preGame, running, postGame);
	}

	@Override
	public String getTitle(IRubikEnvironment environment)
	{
		return environment.locale().general().sportstypeTriathlon();
	}

	@Override
	public IGame newGame(IRubikEnvironment environment)
	{
		IGame game = super.newGame(environment);
		
		// a new basic game meta info
		game.setMetaInfo(environment.getWriteFactory().createBasicGameMetaInfo());
		
		// ranked game state info
		// run 1 = time, run 2 = point, run 3 = time
		IRankedGameStateInfo[] gameStateInfo = new IRankedGameStateInfo[3];
		
		// All three runs belong to game state 1 and are told apart by recurrence 1, 2 and 3. Score
		// type and calculation are stored as the enums' internal values, not as the enum
		// constants.
		IRankedGameStateInfo gameStateInfo1 = environment.getWriteFactory().createRankedGameStateInfo();
		gameStateInfo1.setGamestate(1);
		gameStateInfo1.setRecurrence(1);
		gameStateInfo1.setName("Run 1");
		gameStateInfo1.setScoreType(TikEnums.TikModelScoreType.Time.getInternalValue());
		gameStateInfo1.setScoreCalculation(TikEnums.TikModelScoreCalculation.Single.getInternalValue());
		gameStateInfo[0] = gameStateInfo1;
		
		IRankedGameStateInfo gameStateInfo2 = environment.getWriteFactory().createRankedGameStateInfo();
		gameStateInfo2.setGamestate(1);
		gameStateInfo2.setRecurrence(2);
		gameStateInfo2.setName("Run 2");
		// The middle run is the only one measured in points.
		gameStateInfo2.setScoreType(TikEnums.TikModelScoreType.Point.getInternalValue());
		gameStateInfo2.setScoreCalculation(TikEnums.TikModelScoreCalculation.Single.getInternalValue());
		gameStateInfo[1] = gameStateInfo2;
		
		IRankedGameStateInfo gameStateInfo3 = environment.getWriteFactory().createRankedGameStateInfo();
		gameStateInfo3.setGamestate(1);
		gameStateInfo3.setRecurrence(3);
		gameStateInfo3.setName("Run 3");
		gameStateInfo3.setScoreType(TikEnums.TikModelScoreType.Time.getInternalValue());
		gameStateInfo3.setScoreCalculation(TikEnums.TikModelScoreCalculation.Single.getInternalValue());
		gameStateInfo[2] = gameStateInfo3;
		
		// The filled array is attached, so a new game already lists all three runs.
		IRankedScoreInfo scoreInfo = environment.getWriteFactory().createRankedScoreInfo();
		scoreInfo.setGameStates(gameStateInfo);
		game.setScoreInfo(scoreInfo);
		
		return game;
	}

	@Override
	public IRubikSportstype.OpponentType getOpponentType()
	{
		// Individual players compete, not teams.
		return IRubikSportstype.OpponentType.Players;
	}

	@Override
	public List<Pair<TikEnums.TikModelScoreType, TikEnums.TikModelScoreCalculation>> getScoringSettings()
	{
		// A new list is built on every call, with both Time pairs before both Point pairs, each as
		// Single then Add.
		List<Pair<TikEnums.TikModelScoreType, TikEnums.TikModelScoreCalculation>> scoringSettings = new ArrayList<Pair<TikEnums.TikModelScoreType, TikEnums.TikModelScoreCalculation>>();
		scoringSettings.add(new Pair<TikEnums.TikModelScoreType, TikEnums.TikModelScoreCalculation>(TikEnums.TikModelScoreType.Time, TikEnums.TikModelScoreCalculation.Single));
		scoringSettings.add(new Pair<TikEnums.TikModelScoreType, TikEnums.TikModelScoreCalculation>(TikEnums.TikModelScoreType.Time, TikEnums.TikModelScoreCalculation.Add));
		scoringSettings.add(new Pair<TikEnums.TikModelScoreType, TikEnums.TikModelScoreCalculation>(TikEnums.TikModelScoreType.Point, TikEnums.TikModelScoreCalculation.Single));
		scoringSettings.add(new Pair<TikEnums.TikModelScoreType, TikEnums.TikModelScoreCalculation>(TikEnums.TikModelScoreType.Point, TikEnums.TikModelScoreCalculation.Add));

		return scoringSettings;
	}

	@Override
	public boolean canHaveLineup()
	{
		return false;
	}

	@Override
	public String getIcon()
	{
		return "tik-iconpack://icon_baseball_ball.svg";
	}

	@Override
	public String getId()
	{
		return "triathlon";
	}
}
