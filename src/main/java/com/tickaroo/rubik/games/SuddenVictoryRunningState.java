/*
 * Models a repeatable sudden-victory tiebreak round of a ninepins game, numbered by its
 * recurrence. Deriving from stored game state info fixes the round number. getNextPossibleStates
 * then checks the calculated ninepins scores: a tie offers another round, and any other result
 * leads to the following state. createModifications sets a round up by copying the last player of
 * each side from the most recent matches recorded under game state 1 into new individual matches.
 */
package com.tickaroo.rubik.games;

import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.presenter.NinepinsScoreboardBuilder;
import com.tickaroo.rubik.score.NinepinsScores;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.lineupinfo.ILineupPlayer;
import com.tickaroo.sync.lineupinfo.ILineupPosition;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IReplaceGameScoreInfoIndividualMatchLineupModification;
import com.tickaroo.sync.modification.IUpdateIndividualMatchStateModification;
import com.tickaroo.sync.scoreinfo.IIndividualMatch;
import com.tickaroo.sync.scoreinfo.IIndividualMatchesScoreInfo;

import java.util.ArrayList;
import java.util.List;

public class SuddenVictoryRunningState extends FramedRunningState {

	/**
	 * Number of matches to set up for each round, also passed to the localized titles; zero or
	 * less makes createModifications add no matches.
	 */
	private final int matches;
	private final String title;
	private final String shortTitle;

	public SuddenVictoryRunningState(int id, int matches, IGameState sucessGameState) {
		this(id, matches, null, null, sucessGameState);
	}

	public SuddenVictoryRunningState(int id, int matches, String title, String shortTitle, IGameState sucessGameState) {
		// The parent gets the fixed values 1 and 5 and a one-element array holding the single
		// successor state.
		super(id, 1, 5, new IGameState[] { sucessGameState });
		this.title = title;
		this.shortTitle = shortTitle;
		this.matches = matches;
	}

	/**
	 * Used to step to another round: id, bounds, successors, titles and match count are kept, and
	 * only the recurrence is replaced.
	 */
	protected SuddenVictoryRunningState(SuddenVictoryRunningState other, int recurrence) {
		super(other.getId(), other.getMin(), other.getMax(), other.getFollowingGameStates());
		this.title = other.title;
		this.shortTitle = other.shortTitle;
		this.recurrence = recurrence;
		this.matches = other.matches;
	}

	@Override
	public String getTitle(IRubikEnvironment environment) {
		return environment.locale().general().gameStateSuddenVictory(recurrence, matches);
	}

	@Override
	public String getShortTitle(IRubikEnvironment environment) {
		return environment.locale().general().gameStateSuddenVictoryShort(recurrence, matches);
	}

	@Override
	public ActiveState getActiveState() {
		return ActiveState.Running;
	}

	@Override
	public IGameState[] getNextPossibleStates(IRubikEnvironment environment, IGame game) {
		NinepinsScores calculatedNinepinsScores = NinepinsScoreboardBuilder.calculateNinepinsScores(environment, game);
		// A draw needs equal and non-zero scores on both sides; for example 2:2 continues with
		// another round, while 0:0 or 2:1 goes to the following states.
		boolean isDraw = calculatedNinepinsScores.sv1 == calculatedNinepinsScores.sv2 && calculatedNinepinsScores.sv1 > 0 && calculatedNinepinsScores.sv2 > 0;
		// A recurrence below min marks a state not yet derived from game state info, and such a
		// state is rejected here.
		if (recurrence < min) {
			throw new RuntimeException("Can not get next states on not derived arrays");
		} else if (isDraw && recurrence < max) {
			// For example, a tie at recurrence 4 below max yields a state at recurrence 5; once
			// recurrence reaches max, a tie falls through to the following states.
			return new IGameState[] { new SuddenVictoryRunningState(this, recurrence + 1) };
		} else {
			return followingGameStates;
		}
	}

	@Override
	public IGameState deriveState(IRubikEnvironment environment, IGame game, IBasicGameStateInfo gameStateInfo) {
		if (gameStateInfo.getGamestate() == id) {
			// A stored recurrence of 0 is treated as the first round.
			return new SuddenVictoryRunningState(this, gameStateInfo.getRecurrence() == 0 ? 1 : gameStateInfo.getRecurrence());
		} else {
			// For another state id, derivation is passed on to every successor, but only the first
			// derived successor is kept in the rebuilt state.
			IGameState[] rets = new IGameState[followingGameStates.length];
			for (int i = 0; i < followingGameStates.length; i++) {
				rets[i] = followingGameStates[i].deriveState(environment, game, gameStateInfo);
			}

			return new SuddenVictoryRunningState(id, matches, rets[0]);
		}
	}

	@Override
	public List<IBasicModification> createModifications(IRubikEnvironment environment, IGame game, IRubikSportstype sportsType, IBasicGameStateInfo gameStateInfo) {
		List<IBasicModification> modifications = super.createModifications(environment, game, sportsType, gameStateInfo);
		// Matches recorded under game state 1, kept in score-info order so the last entries are
		// the most recent ones.
		List<IIndividualMatch> pos0playerMatches = new ArrayList<>();
		boolean requestedGameStateExists = false;
		IIndividualMatchesScoreInfo scoreInfo = Helpers.nativeCast(environment, game.getScoreInfo(), IIndividualMatchesScoreInfo.class);
		if (scoreInfo != null && scoreInfo.getMatches() != null) {
			IIndividualMatch[] matches = scoreInfo.getMatches();
			for (IIndividualMatch match : matches) {
				// A match already in this state and recurrence shows the round was set up before,
				// which keeps repeated calls from adding duplicate matches.
				if (match.getStateInfo().getGamestate() == getId() && match.getStateInfo().getRecurrence() == getRecurrence()) {
					requestedGameStateExists = true;
				} else if (match.getStateInfo().getGamestate() == 1) {
					pos0playerMatches.add(match);
				}
			}
		}

		// Here matches is the int field again, because the array of the same name was scoped to
		// the block above. Example: with matches 2 and five collected matches, the entries at
		// indices 3 and 4 are copied.
		if (!requestedGameStateExists && pos0playerMatches.size() >= matches && matches > 0) {
			List<IIndividualMatch> lastMatches = pos0playerMatches.subList(pos0playerMatches.size() - matches, pos0playerMatches.size());
			for (IIndividualMatch lastMatch : lastMatches) {
				// Only the first lineup position of each side is read, and addMatch keeps just its
				// last player.
				addMatch(environment, game, modifications, gameStateInfo, lastMatch.getHomeLineup()[0].getPlayers(), lastMatch.getAwayLineup()[0].getPlayers());
			}
		}

		return modifications;
	}

	private void addMatch(IRubikEnvironment environment, IGame game, List<IBasicModification> modifications, IBasicGameStateInfo gameStateInfo, ILineupPlayer[] homePlayers, ILineupPlayer[] awayPlayers) {
		// One local id shared by both lineup replacements and the state update binds all three to
		// the same new match, while each modification gets its own GUID and is based on the
		// current game version.
		String matchLocalId = UniqueIdGenerator.generateGUID(environment);

		final IReplaceGameScoreInfoIndividualMatchLineupModification homeLineup = environment.getWriteFactory().createReplaceGameScoreInfoIndividualMatchLineupModification();
		homeLineup.set_id(UniqueIdGenerator.generateGUID(environment));
		homeLineup.setBase(game.getVersion());
		homeLineup.setMatchLocalId(matchLocalId);
		homeLineup.setIsHome(true);

		final ILineupPosition pos0HomeLineup = environment.getWriteFactory().createLineupPosition();
		pos0HomeLineup.setPositionId("s0");
		List<ILineupPlayer> currentHomePlayers = new ArrayList<>();
		// The loop starts at the last index, so it copies only the final player; a null player
		// leaves position s0 empty.
		for (int i = homePlayers.length - 1; i < homePlayers.length; i++) {
			final IPlayer currentPlayer = homePlayers[i].getPlayer();
			if (currentPlayer != null) {
				ILineupPlayer target = environment.getWriteFactory().createLineupPlayer();
				target.setPlayer(currentPlayer);
				currentHomePlayers.add(target);
			}
		}
		pos0HomeLineup.setPlayers(currentHomePlayers.toArray(new ILineupPlayer[currentHomePlayers.size()]));
		homeLineup.setLineup(new ILineupPosition[] {pos0HomeLineup});
		modifications.add(homeLineup);

		final IReplaceGameScoreInfoIndividualMatchLineupModification awayLineup = environment.getWriteFactory().createReplaceGameScoreInfoIndividualMatchLineupModification();
		awayLineup.set_id(UniqueIdGenerator.generateGUID(environment));
		awayLineup.setBase(game.getVersion());
		awayLineup.setMatchLocalId(matchLocalId);
		awayLineup.setIsHome(false);

		final ILineupPosition pos0AwayLineup = environment.getWriteFactory().createLineupPosition();
		pos0AwayLineup.setPositionId("s0");
		List<ILineupPlayer> currentAwayPlayers = new ArrayList<>();
		// The away side gets the same single-player copy.
		for (int i = awayPlayers.length - 1; i < awayPlayers.length; i++) {
			final IPlayer currentPlayer = awayPlayers[i].getPlayer();
			if (currentPlayer != null) {
				ILineupPlayer target = environment.getWriteFactory().createLineupPlayer();
				target.setPlayer(currentPlayer);
				currentAwayPlayers.add(target);
			}
		}
		pos0AwayLineup.setPlayers(currentAwayPlayers.toArray(new ILineupPlayer[currentAwayPlayers.size()]));
		awayLineup.setLineup(new ILineupPosition[] {pos0AwayLineup});
		modifications.add(awayLineup);

		// Moves the new match into the supplied state info, which lets later calls find it in this
		// round.
		IUpdateIndividualMatchStateModification state = environment.getWriteFactory().createUpdateIndividualMatchStateModification();
		state.set_id(UniqueIdGenerator.generateGUID(environment));
		state.setStateInfo(gameStateInfo);
		state.setIndividualMatchLocalId(matchLocalId);
		state.setBase(game.getVersion());
		modifications.add(state);
	}

	@Override
	public boolean equals(Object o) {
		// Rounds with the same id are distinct states; titles and match count are not compared.
		return o instanceof SuddenVictoryRunningState && this.id == ((SuddenVictoryRunningState) o).id
				&& ((SuddenVictoryRunningState) o).getRecurrence() == getRecurrence();
	}

	@Override
	public boolean creatableEventsAllowed() {
		return true;
	}

	@Override
	public String getIcon() {
		return "tik-iconpack://gamestate_ratio.svg";
	}
}
