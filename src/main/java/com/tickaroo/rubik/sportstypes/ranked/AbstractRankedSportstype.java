/*
 * Base for ranked sportstypes. Subclasses register game states, game events, creatable events and
 * scores through the protected add methods, which fill id-keyed TreeMaps and arrays. Lookups take
 * the state id stored in a game's state info, its state history, an event or a match, fetch the
 * registered state and call its deriveState with that context. The display state replaces a pre
 * game that has not been updated since its start and is more than 15 minutes overdue with the
 * default post state. It does the same for any non-post game that has been idle more than five
 * hours after its start. Most capability methods return fixed defaults that subclasses override.
 */
package com.tickaroo.rubik.sportstypes.ranked;

import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikIndividualMatchSportstype;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.IGameLineupBlock;
import com.tickaroo.rubik.games.IGameScore;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.events.ICreatableEvent;
import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.rubik.games.officials.IGameOfficial;
import com.tickaroo.rubik.rules.IScoreConverter;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.Pair;
import com.tickaroo.sync.IAbstractTournamentParticipant;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IMatch;
import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.IPlayersTeam;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;
import com.tickaroo.sync.gamemetainfo.IBasicGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.options.IBasicGameOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class AbstractRankedSportstype implements IRubikSportstype {

  /**
   * Holds 18000, which is five hours in seconds. isLongTermInactive compares it with Helpers.now()
   * and the game's update time.
   */
  private static final int hours5 = 60 * 60 * 5;

  /**
   * Holds 900, which is fifteen minutes in seconds. isDead compares it with the game's start time.
   */
  private static final int minutes15 = 60 * 15;

  /**
   * Starts as null and getGameScores returns it unchanged, so a subclass that never calls
   * addGameScores reports null.
   */
  protected IGameScore[] gameScores;

  /**
   * Keyed by state id. A later state registered with the same id replaces the earlier one, and
   * every lookup below depends on the ids 0 and 1 being present.
   */
  protected Map<Integer, IGameState> gameStateMap = new TreeMap<Integer, IGameState>();

  protected Map<Integer, IGameEvent> gameEventMap = new TreeMap<Integer, IGameEvent>();

  /**
   * Maps each wrapped game event id to its creatable event, so one creatable event can appear
   * under several keys.
   */
  protected Map<Integer, ICreatableEvent> gameCreatableEventMap = new TreeMap<Integer, ICreatableEvent>();

  /**
   * Starts empty rather than null. getCreatableEvents hands out this array object itself.
   */
  protected ICreatableEvent[] creatableEvents = new ICreatableEvent[0];

  protected Map<String, IAbstractTournamentParticipant> participantsMap = new TreeMap<String, IAbstractTournamentParticipant>();

  
  protected AbstractRankedSportstype() {

  }

  /**
   * The current state wins if its id is 1. Otherwise the first history entry with id 1 is
   * returned. Failing both, state 1 is derived from the game afresh, which requires a state with
   * id 1 to be registered.
   */
  public IGameState getMainGameState(IRubikEnvironment env, IGame game) {
    IGameState s = getGameState(env, game);
    if (s.getId() == 1) {
      return s;
    }
    IGameState[] stateHistory = getStateHistory(env, game);

    for (IGameState state : stateHistory) {
      if (state.getId() == 1) {
        return state;
      }
    }

    return getDeriveState(1, env, game);
  }

  /**
   * The overloads derive the registered state for the given context. Only the state-info overload
   * falls back to state 1 for an unknown id; the other overloads require the id to be registered.
   */
  private IGameState getDeriveState(int gameStateId, IRubikEnvironment env, IGame game) {
    IGameState gs = gameStateMap.get(gameStateId);
    return gs.deriveState(env, game);
  }

  private IGameState getDeriveState(int gameStateId, IRubikEnvironment env,
      IGame game, IEvent model) {
    IGameState gs = gameStateMap.get(gameStateId);
    return gs.deriveState(env, game, model);
  }

  private IGameState getDeriveState(int gameStateId, IRubikEnvironment env,
      IGame game, IMatch model) {
    IGameState gs = gameStateMap.get(gameStateId);
    return gs.deriveState(env, game, model);
  }

  private IGameState getDeriveState(int gameStateId, IRubikEnvironment env,
      IGame game, IBasicGameStateInfo stateInfo) {
    IGameState gs = gameStateMap.get(gameStateId);
    if (gs == null) {
      gs = gameStateMap.get(1);
    }
    return gs.deriveState(env, game, stateInfo);
  }

  protected void addGameState(IGameState state) {
    gameStateMap.put(new Integer(state.getId()), state);
  }

  protected void removeGameState(int stateId) {
    gameStateMap.remove(stateId);
  }

  /**
   * Each possible reason, queried with a null argument, is registered under its own id next to the
   * event. A reason that shares an id with an earlier entry replaces that entry.
   */
  protected void addGameEvent(IGameEvent event) {
    gameEventMap.put(event.getId(), event);
    for (IGameEvent e : event.getPossibleReasons(null)) {
      gameEventMap.put(e.getId(), e);
    }
  }

  protected final void addGameEvents(IGameEvent... events) {
    for (IGameEvent e : events) {
      addGameEvent(e);
    }
  }

  protected final void addGameStates(IGameState... states) {
    for (IGameState state : states) {
      addGameState(state);
    }
  }

  /**
   * A creatable event that wraps events with ids 5 and 6 can be found under both ids. The array
   * keeps every creatable event passed in.
   */
  protected final void addCreatableEvents(ICreatableEvent... events) {
    for (ICreatableEvent event : events) {
      for (IGameEvent e : event.getEvents()) {
        gameCreatableEventMap.put(e.getId(), event);
      }
    }
    creatableEvents = Helpers.concat(creatableEvents, events);
  }

  protected final void addGameScores(IGameScore... gameScores) {
    this.gameScores = Helpers.concat(this.gameScores, gameScores);
  }

  /**
   * Turns comments on and editorial publishing off, clears the location and sets the start to
   * Helpers.nextFullHour().
   */
  protected static void setMetaInfoDefaults(IBasicGameMetaInfo gameMeta) {
    gameMeta.setAllowComments(true);
    gameMeta.setEditorialPublishing(false);
    gameMeta.setLocation(null);
    gameMeta.setStartsAt(Helpers.nextFullHour());
  }

  /**
   * Builds home and away teams, each holding playermemberCount fresh players, and then applies the
   * basic defaults. A count of 0 gives empty player arrays, and a negative count makes the array
   * creation throw NegativeArraySizeException.
   */
  protected static void setPlayersTeamGameMetaInfoDefaults(IRubikEnvironment env, ITeamGameMetaInfo gameMeta, int playermemberCount) {
    IPlayersTeam home = env.getWriteFactory().createPlayersTeam();
    IPlayer[] homeMembers = new IPlayer[playermemberCount];
    for (int i = 0; i < playermemberCount; i++) {
      homeMembers[i] = env.getWriteFactory().createPlayer();
    }
    home.setPlayers(homeMembers);

    gameMeta.setHomeTeam(home);

    IPlayersTeam away = env.getWriteFactory().createPlayersTeam();
    IPlayer[] awayMembers = new IPlayer[playermemberCount];
    for (int i = 0; i < playermemberCount; i++) {
      awayMembers[i] = env.getWriteFactory().createPlayer();
    }
    away.setPlayers(awayMembers);

    gameMeta.setAwayTeam(away);

    setMetaInfoDefaults(gameMeta);
  }

  @Override
  public IGame newGame(IRubikEnvironment env) {
    // Only the sportstype id is set here; meta info is left to subclasses.
    IGame game = env.getWriteFactory().createGame();
    game.setSportstype(getId());
    return game;
  }

  protected boolean isDead(IRubikEnvironment env, IGame model, IGameState state) {
    // A game still in pre state, not updated since its start time and more than 15 minutes overdue
    int now = Helpers.now();

    if (state.getActiveState() == ActiveState.Pre && model.getUpdatedAt() < model.getMetaInfo()
        .getStartsAt()) {
      // For example, with a start at 1000 the game counts as dead at a time of 1901 but not at
      // 1900. A game updated at or after its start never counts as dead.
      return now > (model.getMetaInfo().getStartsAt() + minutes15);
    }

    return false;
  }


  protected boolean isLongTermInactive(IRubikEnvironment env, IGame model, IGameState state) {
    int now = Helpers.now();

    // Only games that are not in the post state, whose start has passed and whose last update is
    // more than 18000 older than now qualify. With an update at 0, a time of 18001 qualifies.
    if (state.getActiveState() != ActiveState.Post && now > model.getMetaInfo().getStartsAt()
        && now > model.getUpdatedAt() + hours5) {
      return true;
    }
    return false;

  }


  /**
   * The dead check runs first, but both checks lead to the same derived default post state. The
   * stored state info is left untouched.
   */
  public IGameState getDisplayGameState(IRubikEnvironment env, IGame model) {
    IGameState state = getGameState(env, model);
    if (isDead(env, model, state)) {
      return getDeriveState(PostGameState.DefaultPostGameState, env, model);
    } else if (isLongTermInactive(env, model, state)) {
      return getDeriveState(PostGameState.DefaultPostGameState, env, model);
    } else {
      return state;
    }
  }

  /**
   * A game without state info is treated as state 0, so state 0 must be registered.
   */
  public IGameState getGameState(IRubikEnvironment env, IGame model) {
    IBasicGameStateInfo stateInfo = model.getStateInfo();
    if (stateInfo != null) {
      return getDeriveState(stateInfo.getGamestate(), env, model);
    } else {
      return getDeriveState(0, env, model);
    }
  }

  /**
   * Each history entry is derived with its own state info, in history order. A null history gives
   * an empty array.
   */
  public IGameState[] getStateHistory(IRubikEnvironment env, IGame model) {
    if (model.getStateHistory() != null) {
      IGameState[] states = new IGameState[model.getStateHistory().length];

      int i = 0;
      for (IBasicGameStateInfo stateInfo : model.getStateHistory()) {
        IGameState state = getDeriveState(stateInfo.getGamestate(), env, model, stateInfo);
        states[i++] = state;
      }
      return states;
    }
    return new IGameState[0];
  }

  /**
   * The same resolution as getGameState, with the event as the derive context and its own state
   * info as the source.
   */
  public IGameState getGameEventState(IRubikEnvironment env, IGame model, IEvent event) {
    IBasicGameStateInfo stateInfo = event.getStateInfo();
    if (stateInfo != null) {
      return getDeriveState(stateInfo.getGamestate(), env, model, event);
    } else {
      return getDeriveState(0, env, model, event);
    }
  }

  @Override
  public IGameState getGameEventStateOfMatch(IRubikEnvironment env, IGame model, IMatch event) {
    IBasicGameStateInfo stateInfo = event.getStateInfo();
    if (stateInfo != null) {
      return getDeriveState(stateInfo.getGamestate(), env, model, event);
    } else {
      return getDeriveState(0, env, model, event);
    }
  }

  public OpponentType getOpponentType() {
    return OpponentType.None;
  }

  public MatchType getMatchType() {
    return MatchType.Ranked;
  }

  /**
   * The sign of the event type is dropped, so types -7 and 7 both resolve to event 7. Missing info
   * or a type of 0 gives null.
   */
  public IGameEvent getGameEvent(IRubikEnvironment env, IEvent event) {
    IBasicEventInfo eventInfo = event.getEventInfo();
    if (eventInfo != null && Math.abs(eventInfo.getEventType()) > 0) {
      return getGameEventById(env, Math.abs(eventInfo.getEventType()));
    }
    return null;
  }

  /**
   * Here the id is used as given, with no sign handling.
   */
  public IGameEvent getGameEventById(IRubikEnvironment env, int gameEventId) {
    return gameEventMap.get(gameEventId);
  }

  public ICreatableEvent[] getCreatableEvents(IRubikEnvironment env, IGame game) {
    return creatableEvents;
  }

  /**
   * A null event, missing event info or a type of 0 gives null.
   */
  public ICreatableEvent getCreatableEvent(IRubikEnvironment env, IEvent event) {
    if (event != null && event.getEventInfo() != null
        && Math.abs(event.getEventInfo().getEventType()) > 0) {
      // As in getGameEvent, the sign is dropped, so a negative type finds its positive entry.
      return gameCreatableEventMap.get(Math.abs(event.getEventInfo().getEventType()));
    }
    return null;
  }

  public ICreatableEvent getCreatableEventById(IRubikEnvironment env, int gameEventId) {
    return gameCreatableEventMap.get(gameEventId);
  }

  public IBasicGameOptions legacyGameOptions(IRubikEnvironment env) {
    return env.getWriteFactory().createBasicGameOptions();
  }

  public IGameScore[] getGameScores(IRubikEnvironment env, IGame game) {
    return gameScores;
  }

  public boolean isFastPaced() {
    return false;
  }

  public boolean isTimeLimited() {
    return false;
  }

  /**
   * Unlike getGameState, null state info yields null instead of state 0.
   */
  public IGameState getGameStateByInfo(IRubikEnvironment env, IGame model,
      IBasicGameStateInfo stateInfo) {
    if (stateInfo != null) {
      return getDeriveState(stateInfo.getGamestate(), env, model, stateInfo);
    }
    return null;
  }

  @Override
  public IScoreConverter createScoreConverter(IRubikEnvironment env, IGame game) {
    return null;
  }

  /**
   * Builds a new list on each call, holding a Time pair and a Point pair, both with the Single
   * calculation. A caller can change the list without affecting later calls.
   */
  public List<Pair<TikEnums.TikModelScoreType, TikEnums.TikModelScoreCalculation>> getScoringSettings() {
    List<Pair<TikEnums.TikModelScoreType, TikEnums.TikModelScoreCalculation>> res = new ArrayList<Pair<TikEnums.TikModelScoreType, TikEnums.TikModelScoreCalculation>>();
    res.add(new Pair<TikEnums.TikModelScoreType, TikEnums.TikModelScoreCalculation>(TikEnums.TikModelScoreType.Time,
        TikEnums.TikModelScoreCalculation.Single));
    res.add(new Pair<TikEnums.TikModelScoreType, TikEnums.TikModelScoreCalculation>(TikEnums.TikModelScoreType.Point,
        TikEnums.TikModelScoreCalculation.Single));
    return res;
  }

  /**
   * Returns null rather than an empty array, and so does getGameLineupBlocks.
   */
  public IGameOfficial[] getGameOfficials() {
    return null;
  }

  public IGameOfficial getGameOfficial(IRubikEnvironment env, String officialName) {
    return null;
  }

  @Override
  public IGameLineupBlock getGameLineupBlock(IRubikEnvironment env, String blockName) {
    return null;
  }

  @Override
  public boolean canHaveLineup() {
    return false;
  }

  @Override
  public boolean canHaveTournament() {
    return false;
  }

  @Override
  public boolean showEventsOfPlayers() {
    return false;
  }

  @Override
  public boolean canHaveOfficials() {
    return false;
  }

  @Override
  public boolean canHaveSpectators() {
    return true;
  }

  @Override
  public boolean isVideoClipEnabled() {
    return false;
  }

  public boolean fixedGameStates() {
    return false;
  }

  @Override
  public boolean canHaveMatches() {
    return false;
  }

  @Override
  public abstract String getIcon();

  @Override
  public abstract String getId();

  @Override
  public IRubikIndividualMatchSportstype getMatchSportstype() {
    return null;
  }

  @Override
  public IGameLineupBlock[] getGameLineupBlocks() {
    return null;
  }

  /**
   * Ranked sportstypes offer the ticker form by default.
   */
  @Override
  public boolean hasTickerForm() {
    return true;
  }
}
