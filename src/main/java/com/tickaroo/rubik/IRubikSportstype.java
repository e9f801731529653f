/*
 * Describes one sports type to JavaScript callers. It offers capability flags such as fast pacing,
 * time limits, ticker form, tournaments, lineups, officials, spectators and matches, and reports
 * its match and opponent kinds. It also has lookups that turn a game, event or id into score
 * converters, creatable events, scores, states, game events, officials and lineup blocks. Most
 * lookups take the environment plus a game, event or id; getMatchSportstype links to a sportstype
 * for individual matches.
 */
package com.tickaroo.rubik;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.games.IGameLineupBlock;
import com.tickaroo.rubik.games.IGameScore;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.events.ICreatableEvent;
import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.rubik.games.officials.IGameOfficial;
import com.tickaroo.rubik.rules.IScoreConverter;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IMatch;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.options.IBasicGameOptions;

@JsType
public interface IRubikSportstype extends IIdentifiable {

    /**
     * Kinds of match structure a sportstype reports through getMatchType.
     */
    public enum MatchType {None, ScoreInfo, Matches, GameAggregation, Ranked}

    /**
     * Kinds of opponent a sportstype reports through getOpponentType.
     */
    public enum OpponentType {
        None, Teams, Players, PlayersTeams,
        TeamsArePlayersHack}

    boolean isFastPaced();

    boolean isTimeLimited();

    boolean hasTickerForm();

    boolean canHaveTournament();

    boolean canHaveLineup();

    boolean canHaveOfficials();

    boolean canHaveSpectators();

    boolean canHaveMatches();

    boolean showEventsOfPlayers();

    MatchType getMatchType();

    OpponentType getOpponentType();

    boolean isVideoClipEnabled();

    IScoreConverter createScoreConverter(IRubikEnvironment environment, IGame game);

    ICreatableEvent[] getCreatableEvents(IRubikEnvironment environment, IGame game);

    ICreatableEvent getCreatableEvent(IRubikEnvironment environment, IEvent event);

    ICreatableEvent getCreatableEventById(IRubikEnvironment environment, int id);

    IGameScore[] getGameScores(IRubikEnvironment environment, IGame game);

    /**
     * Several state views exist side by side: the current state, a display state, a main state and
     * a state picked by stored state info, while getStateHistory returns an array of states.
     */
    IGameState getGameState(IRubikEnvironment environment, IGame game);

    IGameState getDisplayGameState(IRubikEnvironment environment, IGame game);

    IGameState getMainGameState(IRubikEnvironment environment, IGame game);

    IGameState getGameStateByInfo(IRubikEnvironment environment, IGame game, IBasicGameStateInfo stateInfo);

    IGameState[] getStateHistory(IRubikEnvironment environment, IGame game);

    /**
     * One lookup gives the state for a single event of the game; the next gives it for a single
     * match.
     */
    IGameState getGameEventState(IRubikEnvironment environment, IGame game, IEvent gameEvent);

    IGameState getGameEventStateOfMatch(IRubikEnvironment environment, IGame game, IMatch match);

    /**
     * Events and officials resolve from a stored object or an id; the by-id forms need no game.
     */
    IGameEvent getGameEvent(IRubikEnvironment env, IEvent ev);

    IGameEvent getGameEventById(IRubikEnvironment env, int id);

    IGameOfficial getGameOfficial(IRubikEnvironment env, String id);

    IGameOfficial[] getGameOfficials();

    IRubikIndividualMatchSportstype getMatchSportstype();

    /**
     * newGame and legacyGameOptions take only the environment, with no existing game.
     */
    IGame newGame(IRubikEnvironment environment);

    IBasicGameOptions legacyGameOptions(IRubikEnvironment environment);

    IGameLineupBlock getGameLineupBlock(IRubikEnvironment environment, String id);

    IGameLineupBlock[] getGameLineupBlocks();
}
