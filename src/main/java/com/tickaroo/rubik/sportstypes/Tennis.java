/*
 * Defines the tennis sportstype. The constructor registers the game events, the creatable events
 * and the game states. A set-win event is registered as a game event between a start event and an
 * end event, and the same instance backs the one creatable event. The end event's post message
 * sums up the final score. The states are a pre state, a framed running state built with 1, 1, 5
 * and a shared post state, four mapped framed states numbered 2 to 5 that refer to the running
 * state, and post states 6, 7 and the shared one. newGame attaches team meta info filled with
 * defaults.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IMultiScoreboard;
import com.tickaroo.apimodel.IScore;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.FramedRunningState;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.MappedFramedGameState;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.PreGameState;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.rubik.games.events.DefaultCreatableEvent;
import com.tickaroo.rubik.games.events.EndgameEvent;
import com.tickaroo.rubik.games.events.SetScoringGameEvent;
import com.tickaroo.rubik.games.events.StartgameEvent;
import com.tickaroo.rubik.presenter.ScoreboardBuilder;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;

public class Tennis extends AbstractSportstype {

	public Tennis() {
		// The set-win event is kept in a local so that the creatable event registered below wraps
		// this same instance. Its title and text come from the locale.
		SetScoringGameEvent setWinEvent = new SetScoringGameEvent(this, 100, "tik-iconpack://icon_event_tennis_set_win.svg", TeamSelect.Select) {

			@Override
			public String getTitle(IRubikEnvironment env) {
                return env.locale().general().gameEventGame();
			}

			@Override
			public String getText(IRubikEnvironment env) {
                return env.locale().general().gameEventGameScoreText();
			}
		};
		addGameEvents(new StartgameEvent(this), setWinEvent, new EndgameEvent(this) {
			@Override
			public String getPostMessage(IRubikEnvironment env, IRubikSportstype sportstype, IGame game, IEvent model) {
				return getMessage(env, game, sportstype);
			}

			// A null game gets the plain end text. Otherwise a scoreboard is built with default
			// rendering options. Only a multi-scoreboard with at least one main score yields the
			// detailed text, and every other case falls back to the plain text.
			private String getMessage(IRubikEnvironment env, IGame game, IRubikSportstype sportstype) {
				if (game == null) {
					return env.locale().general().gameEventEndgame();
				}

				IAbstractScoreboard commonScoreboard = ScoreboardBuilder.buildScoreboard(env, sportstype, new RenderingOptionsBuilder().build(), game);
				if (env.getModelOperations().isInstanceOf(commonScoreboard, IMultiScoreboard.class)) {
					IMultiScoreboard scoreboard = (IMultiScoreboard) commonScoreboard;
					if (scoreboard.getMainScores() != null && scoreboard.getMainScores().length > 0) {
						StringBuilder sb = new StringBuilder();
						// The flag is set after the first score is appended, so a separator comes
						// before each later score: gamestate scores 6:4 and 3:6 become "6:4, 3:6".
						boolean first = false;
						for (IScore s : scoreboard.getGamestateScores()) {
							if (first) {
								sb.append(", ");
							}
							sb.append(s.getScore1() + ":" + s.getScore2());
							first = true;
						}

						// The first main score gives the overall result. Its two sides go to the
						// locale formatter together with the joined per-set list.
						return env.locale().general().gameEventEndgameWithScoreAndSets(scoreboard.getMainScores()[0].getScore1(), scoreboard.getMainScores()[0].getScore2(), sb.toString());
					}
				}
				return env.locale().general().gameEventEndgame();
			}
		});
		addCreatableEvents(new DefaultCreatableEvent(this, setWinEvent));

		PostGameState post = new PostGameState();
		FramedRunningState run = new FramedRunningState(1, 1, 5, post);
		addGameStates(new PreGameState(run), run,
				new MappedFramedGameState(2, run), new MappedFramedGameState(3, run),
				new MappedFramedGameState(4, run), new MappedFramedGameState(5, run),
				new PostGameState(6), new PostGameState(7), post);
	}

	@Override
	public IGame newGame(IRubikEnvironment env) {
		IGame game = super.newGame(env);
		ITeamGameMetaInfo meta = env.getWriteFactory().createTeamGameMetaInfo();
		setTeamGameMetaInfoDefaults(meta);
		game.setMetaInfo(meta);
		return game;
	}

	@Override
	public String getId() {
		return "tennis";
	}

	@Override
	public String getTitle(IRubikEnvironment env) {
        return env.locale().general().sportstypeTennis();
	}

	@Override
	public OpponentType getOpponentType() {
		return OpponentType.TeamsArePlayersHack;
	}

	@Override
	public boolean isFastPaced() {
		return true;
	}

	@Override
	public boolean canHaveTournament() {
		return true;
	}

	@Override
	public String getIcon() {
		return "tik-iconpack://icon_tennis_ball.svg";
	}
}
