/*
 * Converts a game's score info to and from the rows of an editable score form field. The
 * constructor turns the current score info into rows: one row for a team game, one per set for
 * set-based games, and per-set rows plus hits and errors rows for baseball. It then finds the
 * first active row and asks the presenter to create the field, with opponent titles in matching
 * order. getValue reverses the conversion, choosing the branch from the runtime type of the game's
 * current score info, and parses text to integers, turning unparsable text into zero. Set rows
 * carry an id of the form gamestate-recurrence, which is how the reverse conversion rebuilds each
 * row's state info.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.apimodel.IEditableScore;
import com.tickaroo.apimodel.IMultiScoreboard;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.FramedRunningState;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.presenter.ScoreboardBuilder;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.ui.write.IScoreEditFormFieldDelegate;
import com.tickaroo.rubik.ui.write.client.IScoreEditFormField;
import com.tickaroo.rubik.ui.write.client.IScoreEditFormFieldPresenter;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IGamestateScore;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.scoreinfo.IBaseballScoreInfo;
import com.tickaroo.sync.scoreinfo.IBasicScoreInfo;
import com.tickaroo.sync.scoreinfo.ISetBasedScoreInfo;
import com.tickaroo.sync.scoreinfo.ITeamGameScoreInfo;

@JsType
public class MainScoreEditFormFieldController 
		extends AbstractFieldController<IBasicScoreInfo, IScoreEditFormField> 
		implements IScoreEditFormFieldDelegate {

	private final ITickerGameFormProvider formProvider;
	
	/**
	 * Integer.parseInt throws NumberFormatException for null, "", "3a" or out-of-range text such
	 * as "99999999999"; each of these becomes 0 here.
	 */
	private static int safeParseInt(String str) {
		try {
			return Integer.parseInt(str);
		} catch (NumberFormatException e) {
			return 0;
		}
	}
	
	/**
	 * Team games get a single row with id "main" and an empty title, home in score1 and away in
	 * score2, active only while the main game state is Running.
	 */
	private static IEditableScore[] scoreInfoToEditable(IRubikEnvironment environment,
			IRubikSportstype sportstype,
			IGame game,
			ITeamGameScoreInfo scoreInfo,
			IGameState mainGameState) {
		IEditableScore score = environment.getApiFactory().createEditableScore();
		score.set_id("main");
		score.setTitle("");
		score.setScore1(Integer.toString(scoreInfo.getHomeScore()));
		score.setScore2(Integer.toString(scoreInfo.getAwayScore()));
		score.setActive(mainGameState.getActiveState() == ActiveState.Running);
		return Helpers.array(score);
	}
	
	private static IEditableScore[] scoreInfoToEditable(IRubikEnvironment environment,
			IRubikSportstype sportstype,
			IGame game,
			ISetBasedScoreInfo scoreInfo,
			IGameState mainGameState) {
		IGamestateScore[] setScores = scoreInfo.getSetScores();
		if (setScores == null) {
			setScores = new IGamestateScore[0];
		}
		// The row count comes from ScoreboardBuilder, and each index gets its score from
		// getGamestateScoreForSetIndex using the null-safe array built above.
		int maxNumberOfSets = ScoreboardBuilder.getMaxNumberOfSets(environment, sportstype, game, scoreInfo.getSetScores());
		IEditableScore[] scores = new IEditableScore[maxNumberOfSets];
		for (int index = 0; index < maxNumberOfSets; index++) {
			IGamestateScore gmsc = ScoreboardBuilder.getGamestateScoreForSetIndex(environment, sportstype, game, setScores, index);
			IEditableScore score = environment.getApiFactory().createEditableScore();
			// The id joins state and recurrence, e.g. gamestate 3 with recurrence 2 gives "3-2";
			// the title shows the recurrence alone.
			score.set_id(idFromStateInfo(gmsc.getStateInfo()));
			score.setTitle(Integer.toString(gmsc.getStateInfo().getRecurrence())); 
			score.setScore1(Integer.toString(gmsc.getHomeScore()));
			score.setScore2(Integer.toString(gmsc.getAwayScore()));
			// Rows are matched 1-based against the main state's recurrence, so a recurrence of 3
			// marks index 2 as active.
			score.setActive(index + 1 == mainGameState.getRecurrence());
			scores[index] = score;
		}
		return scores;
	}
	
	/**
	 * Baseball puts away in score1 and home in score2, the reverse of the set-based layout, and
	 * appends hits and errors rows.
	 */
	private static IEditableScore[] scoreInfoToEditable(IRubikEnvironment environment,
			IRubikSportstype sportstype,
			IGame game,
			IBaseballScoreInfo scoreInfo,
			IGameState mainGameState) {
		IGamestateScore[] setScores = scoreInfo.getSetScores();
		if (setScores == null) {
			setScores = new IGamestateScore[0];
		}
		int maxNumberOfSets = ScoreboardBuilder.getMaxNumberOfSets(environment, sportstype, game, scoreInfo.getSetScores());
		// Two extra slots sit after the sets; with 9 sets there are 11 rows, hits at index 9 and
		// errors at index 10.
		IEditableScore[] scores = new IEditableScore[maxNumberOfSets + 2];
		for (int index = 0; index < maxNumberOfSets; index++) {
			IGamestateScore gmsc = ScoreboardBuilder.getGamestateScoreForSetIndex(environment, sportstype, game, setScores, index);
			IEditableScore score = environment.getApiFactory().createEditableScore();
			score.set_id(idFromStateInfo(gmsc.getStateInfo()));
			score.setTitle(Integer.toString(gmsc.getStateInfo().getRecurrence()));
			score.setScore1(Integer.toString(gmsc.getAwayScore()));
			score.setScore2(Integer.toString(gmsc.getHomeScore()));
			score.setActive(index + 1 == mainGameState.getRecurrence());
			scores[index] = score;
		}
		IEditableScore hits = environment.getApiFactory().createEditableScore();
		hits.set_id("H");
		hits.setTitle("H");
		hits.setScore1(Integer.toString(scoreInfo.getAwayHits()));
		hits.setScore2(Integer.toString(scoreInfo.getHomeHits()));
		// Hits and errors rows are never active, so the constructor's active-row search can only
		// pick a set row.
		hits.setActive(false);
		scores[maxNumberOfSets] = hits;
		IEditableScore errors = environment.getApiFactory().createEditableScore();
		errors.set_id("E");
		errors.setTitle("E");
		errors.setScore1(Integer.toString(scoreInfo.getAwayErrors()));
		errors.setScore2(Integer.toString(scoreInfo.getHomeErrors()));
		errors.setActive(false);
		scores[maxNumberOfSets + 1] = errors;
		return scores;
	}
	
	/**
	 * Tries team game, then set-based, then baseball; a null cast result moves on to the next
	 * type, and any other score info throws.
	 */
	private static IEditableScore[] scoreInfoToEditable(IRubikEnvironment environment,
			IRubikSportstype sportstype,
			IGame game,
			IBasicScoreInfo scoreInfo,
			IGameState mainGameState) {
		ITeamGameScoreInfo typedScoreInfo = Helpers.nativeCast(environment, scoreInfo, ITeamGameScoreInfo.class);
		if (typedScoreInfo != null) {
			return scoreInfoToEditable(environment, sportstype, game, typedScoreInfo, mainGameState);
		} else {
			ISetBasedScoreInfo typedScoreInfo1 = Helpers.nativeCast(environment, scoreInfo, ISetBasedScoreInfo.class);
			if (typedScoreInfo1 != null) {
				return scoreInfoToEditable(environment, sportstype, game, typedScoreInfo1, mainGameState);
			} else {
				IBaseballScoreInfo typedScoreInfo2 = Helpers.nativeCast(environment, scoreInfo, IBaseballScoreInfo.class);
				if (typedScoreInfo2 != null) {
					return scoreInfoToEditable(environment, sportstype, game, typedScoreInfo2, mainGameState);
				} else {
					throw new IllegalArgumentException("Unknown ScoreInfo Type");
				}
			}
		}
	}
	
	/**
	 * The out argument only selects this overload; a new score info is built from row 0 alone, so
	 * at least one row is required.
	 */
	private static ITeamGameScoreInfo editableToScoreInfo(IRubikEnvironment environment, IEditableScore[] editableScores, ITeamGameScoreInfo out) {
		ITeamGameScoreInfo scoreInfo = environment.getWriteFactory().createTeamGameScoreInfo();
		scoreInfo.setHomeScore(safeParseInt(editableScores[0].getScore1()));
		scoreInfo.setAwayScore(safeParseInt(editableScores[0].getScore2()));
		return scoreInfo;
	}
	
	/**
	 * Every row becomes a gamestate score whose state info is parsed back from the row id, so rows
	 * must keep the ids given on the way in.
	 */
	private static ISetBasedScoreInfo editableToScoreInfo(IRubikEnvironment environment, IEditableScore[] editableScores, ISetBasedScoreInfo out) {
		ISetBasedScoreInfo scoreInfo = environment.getWriteFactory().createSetBasedScoreInfo();
		IGamestateScore[] gms = new IGamestateScore[editableScores.length];
		for (int index = 0; index < editableScores.length; index++) {
			IEditableScore score = editableScores[index];
			IGamestateScore gmsc = environment.getWriteFactory().createGamestateScore();
			gmsc.setStateInfo(gameStateInfoFromId(environment, score.get_id()));
			gmsc.setHomeScore(safeParseInt(score.getScore1()));
			gmsc.setAwayScore(safeParseInt(score.getScore2()));
			gms[index] = gmsc;
		}
		scoreInfo.setSetScores(gms);
		return scoreInfo;
	}
	
	/**
	 * The last two rows are read as hits and errors and the rest as sets, with score2 as home and
	 * score1 as away, mirroring the forward layout. Fewer than two rows gives a negative array
	 * size.
	 */
	private static IBaseballScoreInfo editableToScoreInfo(IRubikEnvironment environment, IEditableScore[] editableScores, IBaseballScoreInfo out) {
		IBaseballScoreInfo scoreInfo = environment.getWriteFactory().createBaseballScoreInfo();
		IGamestateScore[] gms = new IGamestateScore[editableScores.length - 2];
		for (int index = 0; index < editableScores.length - 2; index++) {
			IEditableScore score = editableScores[index];
			IGamestateScore gmsc = environment.getWriteFactory().createGamestateScore();
			gmsc.setStateInfo(gameStateInfoFromId(environment, score.get_id()));
			gmsc.setHomeScore(safeParseInt(score.getScore2()));
			gmsc.setAwayScore(safeParseInt(score.getScore1()));
			gms[index] = gmsc;
		}
		scoreInfo.setSetScores(gms);
		IEditableScore homeAwayHits = editableScores[editableScores.length - 2];
		scoreInfo.setHomeHits(safeParseInt(homeAwayHits.getScore2()));
		scoreInfo.setAwayHits(safeParseInt(homeAwayHits.getScore1()));
		IEditableScore homeAwayErrors = editableScores[editableScores.length - 1];
		scoreInfo.setHomeErrors(safeParseInt(homeAwayErrors.getScore2()));
		scoreInfo.setAwayErrors(safeParseInt(homeAwayErrors.getScore1()));
		return scoreInfo;
	}
	
	/**
	 * The branch follows the runtime type of out, which getValue takes from the game's current
	 * score info rather than from the edited rows.
	 */
	private static IBasicScoreInfo editableToScoreInfo(IRubikEnvironment environment, IEditableScore[] editableScores, IBasicScoreInfo out) {
		ITeamGameScoreInfo out1 = Helpers.nativeCast(environment, out, ITeamGameScoreInfo.class);
		if (out1 != null) {
			return editableToScoreInfo(environment, editableScores, out1);
		} else {
			ISetBasedScoreInfo out2 = Helpers.nativeCast(environment, out, ISetBasedScoreInfo.class);
			if (out2 != null) {
				return editableToScoreInfo(environment, editableScores, out2);
			} else {
				IBaseballScoreInfo out3 = Helpers.nativeCast(environment, out, IBaseballScoreInfo.class);
				if (out3 != null) {
					return editableToScoreInfo(environment, editableScores, out3);
				} else {
					throw new IllegalArgumentException("Unknown ScoreInfo Type");
				}
			}
		}
	}
	
	@JsExport
	public MainScoreEditFormFieldController(IRubikEnvironment environment, IScoreEditFormFieldPresenter formPresenter, IFormFieldGroup fieldGroup, IRubikSportstype sportstype, ITickerGameFormProvider tickerGameFormProvider) {
		super(environment, sportstype.getId());
		this.formProvider = tickerGameFormProvider;
		// The set range defaults to 1..1; only a FramedRunningState main state supplies its own
		// min and max.
		IGameState mainGameState = sportstype.getMainGameState(environment, tickerGameFormProvider.getGame());
		int minSet = 1;
		int maxSet = 1;
		if (mainGameState instanceof FramedRunningState) {
			FramedRunningState mainGameState2 = (FramedRunningState) mainGameState;
			minSet = mainGameState2.getMin();
			maxSet = mainGameState2.getMax();
		}
		// The scoreboard is built in reporter mode and cast to IMultiScoreboard, and is used here
		// only for the two opponent titles.
		IMultiScoreboard multiScoreboard = (IMultiScoreboard) ScoreboardBuilder.buildScoreboard(environment, sportstype, new RenderingOptionsBuilder().reporterMode().build(), tickerGameFormProvider.getGame());
		IGame game = tickerGameFormProvider.getGame();
		IEditableScore[] editableScores = scoreInfoToEditable(environment, sportstype, game, game.getScoreInfo(), mainGameState);
		// Holds the first active row, or stays 0 when none is active, e.g. a team game that is not
		// running.
		int activeSetIndex = 0;
		for (int index = 0; index < editableScores.length; index++) {
			if (editableScores[index].getActive()) {
				activeSetIndex = index;
				break;
			}
		}
		IBaseballScoreInfo baseballScoreInfo = Helpers.nativeCast(environment, game.getScoreInfo(), IBaseballScoreInfo.class);
		// baseball lists the away team first
		boolean homeAwaySwapped = baseballScoreInfo != null;
		// When swapped, opponent 2 is titled first so the titles line up with score1 holding the
		// away score.
		ScoreEditFormFieldDescriptor descriptor = new ScoreEditFormFieldDescriptor(
				homeAwaySwapped ? multiScoreboard.getOpponent2().getTitle() : multiScoreboard.getOpponent1().getTitle(),
				homeAwaySwapped ? multiScoreboard.getOpponent1().getTitle() : multiScoreboard.getOpponent2().getTitle(),
						activeSetIndex,
						editableScores,
						minSet,
						maxSet,
						false,
						false);
		// The created field is kept in formField, whose rows getValue converts back.
		this.formField = formPresenter.createScoreEditFormField(fieldGroup, descriptor, this);
	}
	
	@Override
	public void setValue(IBasicScoreInfo command) {
		throw new RuntimeException("Not implemented");
	}

	@Override
	public IBasicScoreInfo getValue() {
		// Rebuilds score info from the field's current rows, using the game's present score info
		// only to pick the conversion.
		return editableToScoreInfo(environment, formField.getValue(), formProvider.getGame().getScoreInfo());
	}

	@Override
	public void addScore() {
	}

	@Override
	public void removeScore() {
	}

	@Override
	public boolean validate() {
		// Every entry is accepted here; text that does not parse simply becomes 0 in getValue.
		return true;
	}
	
	private static String idFromStateInfo(IBasicGameStateInfo gmsc) {
		// Produces ids like "3-2" that gameStateInfoFromId splits back apart.
		return gmsc.getGamestate() + "-" + gmsc.getRecurrence();
	}
	
	/**
	 * Splits on "-", so "3-2" gives gamestate 3 and recurrence 2. The rows "main", "H" and "E"
	 * never reach here, because the reverse conversions skip them.
	 */
	private static IBasicGameStateInfo gameStateInfoFromId(IRubikEnvironment environment, String id) {
		String[] parts = id.split("-");
		int gameState = Integer.valueOf(parts[0]);
		int recurrence = Integer.valueOf(parts[1]);
		IBasicGameStateInfo gms = environment.getWriteFactory().createBasicGameStateInfo();
		gms.setGamestate(gameState);
		gms.setRecurrence(recurrence);
		return gms;
	}
	
}
