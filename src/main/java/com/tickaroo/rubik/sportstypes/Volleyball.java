/*
 * Defines the volleyball sportstype. The constructor registers game events, creatable events, game
 * states and lineup blocks, and newGame attaches team meta info filled with defaults. Event
 * objects are kept in locals so that the same instances back both the registered game events and
 * the creatable events that wrap them. The running state is a framed state built with 1, 1, 5 and
 * two post states, and mapped framed states 2 to 5 refer to it. Post states for the default id, 6
 * and 7 are registered as well. Lineups offer a captain block, a libero block, field players and a
 * bench.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.BenchGameLineupBlock;
import com.tickaroo.rubik.games.DefaultGameLineupBlock;
import com.tickaroo.rubik.games.FieldPlayerLineupBlock;
import com.tickaroo.rubik.games.FramedRunningState;
import com.tickaroo.rubik.games.MappedFramedGameState;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.PreGameState;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.rubik.games.events.AceGameEvent;
import com.tickaroo.rubik.games.events.BlockGameEvent;
import com.tickaroo.rubik.games.events.DefaultCreatableEvent;
import com.tickaroo.rubik.games.events.EndgameEvent;
import com.tickaroo.rubik.games.events.RedCardGameEvent;
import com.tickaroo.rubik.games.events.SetScoringGameEvent;
import com.tickaroo.rubik.games.events.StartgameEvent;
import com.tickaroo.rubik.games.events.YellowCardGameEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;

public class Volleyball extends AbstractSportstype {

	public Volleyball() {
		// Only the text is overridden, to the locale's point label; the title comes from
		// SetScoringGameEvent.
		SetScoringGameEvent setWinEvent = new SetScoringGameEvent(this, 100, "tik-iconpack://icon_event_volleyball_point.svg", TeamSelect.Select) {

			@Override
			public String getText(IRubikEnvironment env) {
                return env.locale().general().gameEventPoint();
			}
		};
		AceGameEvent aceEvent = new AceGameEvent(this);
		YellowCardGameEvent yellowEvent = new YellowCardGameEvent(this);
		RedCardGameEvent redEvent = new RedCardGameEvent(this);
		BlockGameEvent blockEvent = new BlockGameEvent(this);
		addGameEvents(new StartgameEvent(this), setWinEvent, aceEvent, redEvent, yellowEvent, blockEvent,
				new EndgameEvent(this));

		// This entry wraps both the yellow and the red card event in one creatable entry and
		// supplies its own title and icon that cover both.
		DefaultCreatableEvent cardsEvent = new DefaultCreatableEvent(this, yellowEvent, redEvent) {

			@Override
			public String getTitle(IRubikEnvironment env) {
                return env.locale().general().gameEventCards();
			}

			@Override
			public String getIcon() {
				return "tik-iconpack://icon_event_cards.svg";
			}
		};

		addCreatableEvents(new DefaultCreatableEvent(this, setWinEvent), new DefaultCreatableEvent(this, aceEvent),
				new DefaultCreatableEvent(this, blockEvent), cardsEvent);

		PostGameState post = new PostGameState();
		// Both extra post states are built from PostGameState.DefaultPostGameState, with 2 and 1.
		// The first is also handed to the running state as a second post state; the second is only
		// registered.
		PostGameState postWithSetCountingForInteruptedGames = new PostGameState(PostGameState.DefaultPostGameState, 2);
		PostGameState defaultPostState = new PostGameState(PostGameState.DefaultPostGameState, 1);
		FramedRunningState run = new FramedRunningState(1, 1, 5, post, postWithSetCountingForInteruptedGames);
		addGameStates(new PreGameState(run), defaultPostState, run, new MappedFramedGameState(2, run),
				new MappedFramedGameState(3, run), new MappedFramedGameState(4, run), new MappedFramedGameState(5, run),
				new PostGameState(6), new PostGameState(7), post, postWithSetCountingForInteruptedGames);

		// The captain and libero blocks are anonymous subclasses only to take their display names
		// from the locale. Both are built with 1, 1, 1.
		addGameLinupBlocks(new DefaultGameLineupBlock("captain", 1, 1, 1) {

			@Override
			public String getName(IRubikEnvironment env) {
                return env.locale().general().lineupBlockCaptain();
			}
		}, new DefaultGameLineupBlock("libero", 1, 1, 1) {

			@Override
			public String getName(IRubikEnvironment env) {
                return env.locale().general().lineupBlockLibero();
			}
		}, new FieldPlayerLineupBlock(), new BenchGameLineupBlock());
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
		return "volleyball";
	}

	@Override
	public String getTitle(IRubikEnvironment env) {
        return env.locale().general().sportstypeVolleyball();
	}

	@Override
	public OpponentType getOpponentType() {
		return OpponentType.Teams;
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
	public boolean canHaveLineup() {
		return true;
	}

	@Override
	public String getIcon() {
		return "tik-iconpack://icon_volleyball_ball.svg";
	}
}
