/*
 * Collects scores in four category lists and two opponents through chained calls, then turns them
 * into one scoreboard built by the environment's API factory. Every add*Score overload wraps its
 * values in a new IScore through buildScore, and the int overloads convert the values to decimal
 * strings first. The setOpponent overloads either adopt a given opponent, create a fresh titled
 * one, or (for ITeam) also attach a team ref unless a list item is being rendered. build picks the
 * output shape from the rendering options' score format and reads whatever opponents are set at
 * that moment.
 */
package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IMultiScoreboard;
import com.tickaroo.apimodel.IOpponent;
import com.tickaroo.apimodel.IScore;
import com.tickaroo.apimodel.ISimpleScoreboard;
import com.tickaroo.apimodel.ITeamRef;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.sync.ITeam;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects main, gamestate, play-by-play and extra scores plus both opponents and builds either a
 * simple or a multi scoreboard, depending on the score format of the rendering options.
 */
class MultiscoreboardBuilder {
	/**
	 * Each list keeps insertion order, and build copies the lists into arrays in that same order.
	 */
	private List<IScore> playByPlayScores;
	private List<IScore> gamestateScores;
	private List<IScore> mainScores;
	private List<IScore> extraScores;

	/**
	 * Null when the two-argument constructor is used; it is passed unchanged to set_id of
	 * whichever scoreboard build creates.
	 */
	private final String id;
	private IOpponent opponent1;
	private IOpponent opponent2;
	private IRenderingOptions renderingOptions;
	private IRubikEnvironment environment;

	MultiscoreboardBuilder(IRubikEnvironment environment, IRenderingOptions renderingOptions) {
		this(environment, renderingOptions, null);
	}

	MultiscoreboardBuilder(IRubikEnvironment environment, IRenderingOptions renderingOptions, String id) {
		this.playByPlayScores = new ArrayList<>();
		this.gamestateScores = new ArrayList<>();
		this.mainScores = new ArrayList<>();
		this.extraScores = new ArrayList<>();
		this.environment = environment;
		this.id = id;
		this.renderingOptions = renderingOptions;
	}

	/**
	 * Appends and returns this for chaining; duplicate titles are kept as separate entries.
	 */
	MultiscoreboardBuilder addGamestateScore(String title, String score1, String score2, boolean active) {
		gamestateScores.add(buildScore(title, score1, score2, active));

		return this;
	}

	/**
	 * The int scores become strings with Integer.toString, e.g. 3 and 12 become "3" and "12".
	 */
	MultiscoreboardBuilder addGamestateScore(String title, int score1, int score2, boolean active) {

		return addGamestateScore(title, Integer.toString(score1), Integer.toString(score2), active);
	}

	MultiscoreboardBuilder addMainScore(String title, String score1, String score2, boolean active) {

		mainScores.add(buildScore(title, score1, score2, active));

		return this;
	}

	MultiscoreboardBuilder addMainScore(String title, int score1, int score2, boolean active) {
		return addMainScore(title, Integer.toString(score1), Integer.toString(score2), active);
	}

	MultiscoreboardBuilder addExtraScore(String title, String score1, String score2, boolean active) {
		extraScores.add(buildScore(title, score1, score2, active));
		return this;
	}

	MultiscoreboardBuilder addExtraScore(String title, int score1, int score2, boolean active) {
		return addExtraScore(title, Integer.toString(score1), Integer.toString(score2), active);
	}

	MultiscoreboardBuilder addPlayByPlayScore(String title, String score1, String score2, boolean active) {

		playByPlayScores.add(buildScore(title, score1, score2, active));

		return this;
	}

	MultiscoreboardBuilder addPlayByPlayScore(String title, int score1, int score2, boolean active) {
		return addPlayByPlayScore(title, Integer.toString(score1), Integer.toString(score2), active);
	}

	/**
	 * Stores the caller's own opponent object and overwrites its offense and winner flags on that
	 * object, so the caller sees the change.
	 */
	MultiscoreboardBuilder setOpponent1(IOpponent nativeOpponent, boolean inOffense, boolean isWinner) {

		opponent1 = nativeOpponent;
		opponent1.setInOffense(inOffense);
		opponent1.setIsWinner(isWinner);

		return this;
	}

	/**
	 * The String overload runs first so that opponent1 exists before the ref is attached; builder
	 * is this same instance.
	 */
	MultiscoreboardBuilder setOpponent1(ITeam team, boolean inOffense, boolean isWinner) {
		MultiscoreboardBuilder builder = setOpponent1(team.getName(), inOffense, isWinner);

		// list items get no team ref
		if (!renderingOptions.isListItem()) {
			// The ref carries only the team id taken from get_id.
			ITeamRef ref = environment.getApiFactory().createTeamRef();
			ref.setTeamId(team.get_id());
			builder.opponent1.setRef(ref);
		}

		return builder;
	}

	/**
	 * Replaces any earlier opponent1 with a fresh factory object, so anything set before is
	 * dropped.
	 */
	MultiscoreboardBuilder setOpponent1(String opponentName, boolean inOffense, boolean isWinner) {
		opponent1 = environment.getApiFactory().createOpponent();
		opponent1.setTitle(opponentName);
		opponent1.setInOffense(inOffense);
		opponent1.setIsWinner(isWinner);

		return this;
	}

	/**
	 * Same flow as setOpponent1(ITeam): the name-based opponent is created first, then the team
	 * ref is added unless a list item is being rendered.
	 */
	MultiscoreboardBuilder setOpponent2(ITeam team, boolean inOffense, boolean isWinner) {
		MultiscoreboardBuilder builder = setOpponent2(team.getName(), inOffense, isWinner);

		// list items get no team ref
		if (!renderingOptions.isListItem()) {
			ITeamRef ref = environment.getApiFactory().createTeamRef();
			ref.setTeamId(team.get_id());
			builder.opponent2.setRef(ref);
		}

		return builder;
	}

	/**
	 * Adopts the given object and overwrites its flags, as setOpponent1(IOpponent) does.
	 */
	MultiscoreboardBuilder setOpponent2(IOpponent nativeOpponent, boolean inOffense, boolean isWinner) {
		this.opponent2 = nativeOpponent;
		opponent2.setInOffense(inOffense);
		opponent2.setIsWinner(isWinner);

		return this;
	}

	MultiscoreboardBuilder setOpponent2(String opponentName, boolean inOffense, boolean isWinner) {
		opponent2 = environment.getApiFactory().createOpponent();
		opponent2.setTitle(opponentName);
		opponent2.setInOffense(inOffense);
		opponent2.setIsWinner(isWinner);

		return this;
	}

	/**
	 * The lists are only read, never cleared, so build can be called again and gives a scoreboard
	 * with the same scores plus any added since.
	 */
	IAbstractScoreboard build() {
		if (renderingOptions.getScoreFormat() == ScoreFormat.OneScore) {
			ISimpleScoreboard simpleScoreboard = environment.getApiFactory().createSimpleScoreboard();
			simpleScoreboard.set_id(id);

			// only the first main score is used here; no main score is set when there is none
			if (mainScores != null && mainScores.size() > 0) {
				simpleScoreboard.setMainScore(mainScores.get(0));
			}

			simpleScoreboard.setOpponent1(opponent1);
			simpleScoreboard.setOpponent2(opponent2);

			return simpleScoreboard;
		}
		else {
			IMultiScoreboard multiScoreboard = environment.getApiFactory().createMultiScoreboard();
			multiScoreboard.set_id(id);
			// toArray with an array of exact size fills and returns that array, so an empty list
			// gives a zero-length array rather than null.
			multiScoreboard.setMainScores(mainScores.toArray(new IScore[mainScores.size()]));
			multiScoreboard.setGamestateScores(gamestateScores.toArray(new IScore[gamestateScores.size()]));
			multiScoreboard.setPlayByPlayScores(playByPlayScores.toArray(new IScore[playByPlayScores.size()]));
			multiScoreboard.setExtraScores(extraScores.toArray(new IScore[extraScores.size()]));
			multiScoreboard.setOpponent1(opponent1);
			multiScoreboard.setOpponent2(opponent2);

			return multiScoreboard;
		}
	}

	/**
	 * Each score gets a new factory object; the boolean arguments from callers are autoboxed into
	 * active.
	 */
	private IScore buildScore(String title, String score1, String score2, Boolean active) {
		IScore score = environment.getApiFactory().createScore();
		score.setTitle(title);
		score.setScore1(score1);
		score.setScore2(score2);
		score.setActive(active);
		return score;
	}
}
