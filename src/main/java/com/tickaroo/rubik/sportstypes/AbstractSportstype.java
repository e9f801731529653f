/*
 * Base behaviour shared by sport types. Subclasses register templates such as game states, events,
 * creatable events, scores, lineup blocks and officials through the protected add methods. These
 * methods fill id-keyed maps and arrays kept in call order. The public lookups then turn a game's,
 * event's or match's stored state info into an IGameState by calling deriveState on the matching
 * template, falling back to the template with id 0. The display state swaps stale games for the
 * default post-game state, and the capability methods return defaults that subclasses override.
 */
package com.tickaroo.rubik.sportstypes;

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
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IMatch;
import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.IPlayersTeam;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;
import com.tickaroo.sync.gamemetainfo.IBasicGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.options.IBasicGameOptions;

import java.util.Map;
import java.util.TreeMap;

public abstract class AbstractSportstype implements IRubikSportstype {

    /**
     * Lookup maps keyed by each item's id; registering a second item with an id already present
     * replaces the earlier entry.
     */
    protected Map<String, IGameLineupBlock> gameLineupBlockMap = new TreeMap<>();
    protected Map<Integer, IGameState> gameStateMap = new TreeMap<>();
    protected Map<Integer, IGameEvent> gameEventMap = new TreeMap<>();
    protected Map<Integer, ICreatableEvent> gameCreatableEventMap = new TreeMap<>();
    protected Map<String, IGameOfficial> gameOfficialsMap = new TreeMap<>();
    /**
     * Arrays grow by concatenation on each add and keep call order, so unlike the maps they can
     * hold several entries with the same id.
     */
    protected ICreatableEvent[] creatableEvents = new ICreatableEvent[0];
    protected IGameScore[] gameScores = new IGameScore[0];
    protected IGameLineupBlock[] lineupBlocks = new IGameLineupBlock[0];
    protected IGameOfficial[] officials = new IGameOfficial[0];

    protected AbstractSportstype() {

    }

    /**
     * Prefers the current state when its id is 1, then the first history entry with id 1 in
     * history order, and otherwise derives a fresh state from the registered id-1 template.
     */
    @Override
    public IGameState getMainGameState(IRubikEnvironment env, IGame game) {
        IGameState currentGameState = getGameState(env, game);
        if (currentGameState.getId() == 1) {
            return currentGameState;
        }

        // game state history parsen und state mit id 1 suchen
        for (IGameState gameState : getStateHistory(env, game)) {
            if (gameState.getId() == 1) {
                return gameState;
            }
        }

        // Falls nicht gefunden, return neutralen state mit id 1
        return gameStateMap.get(1).deriveState(env, game);
    }

    /**
     * Tragt einen einzelnen GameState in die map ein
     *
     * @param gameState
     */
    protected void addGameState(IGameState gameState) {
        gameStateMap.put(gameState.getId(), gameState);
    }

    /**
     * Tragt einen einzelnen GameEvent und seine moeglichen Gruende in die map ein
     *
     * @param gameEvent
     */
    protected void addGameEvent(IGameEvent gameEvent) {
        // The event and each reason it reports for a null argument share one map, so a reason
        // whose id matches an already registered event overwrites that entry.
        gameEventMap.put(gameEvent.getId(), gameEvent);
        for (IGameEvent possibleEvent : gameEvent.getPossibleReasons(null)) {
            gameEventMap.put(possibleEvent.getId(), possibleEvent);
        }
    }

    /**
     * Tragt einen einzelnen GameLineupBlock in die map ein
     *
     * @param gameLineupBlock
     */
    protected void addGameLineupBlock(IGameLineupBlock gameLineupBlock) {
        gameLineupBlockMap.put(gameLineupBlock.getId(), gameLineupBlock);
        // Appended even when the id is already mapped, so getGameLineupBlocks may return more
        // blocks than the map holds.
        lineupBlocks = Helpers.concat(lineupBlocks, gameLineupBlock);
    }

    @SafeVarargs
    protected final void addGameLinupBlocks(IGameLineupBlock... gameLineupBlocks) {
        for (IGameLineupBlock gameLineupBlock : gameLineupBlocks) {
            addGameLineupBlock(gameLineupBlock);
        }
    }

    @SafeVarargs
    protected final void addGameStates(IGameState... gameStates) {
        for (IGameState gameState : gameStates) {
            addGameState(gameState);
        }
    }

    @SafeVarargs
    protected final void addGameEvents(IGameEvent... gameEvents) {
        for (IGameEvent gameEvent : gameEvents) {
            addGameEvent(gameEvent);
        }
    }

    @SafeVarargs
    protected final void addCreatableEvents(ICreatableEvent... creatableEventsVarargs) {
        // Every event id of a creatable event points to that creatable event, so a lookup by any
        // of those ids finds it; a later creatable event listing the same id takes over that key.
        for (ICreatableEvent creatableEvent : creatableEventsVarargs) {
            for (IGameEvent event : creatableEvent.getEvents()) {
                gameCreatableEventMap.put(event.getId(), creatableEvent);
            }
        }
        creatableEvents = Helpers.concat(creatableEvents, creatableEventsVarargs);
    }

    @SafeVarargs
    protected final void addGameScores(IGameScore... gameScoresVarargs) {
        // Scores are only kept in the array; there is no id lookup for them.
        this.gameScores = Helpers.concat(this.gameScores, gameScoresVarargs);
    }

    @SafeVarargs
    protected final void addGameOfficials(IGameOfficial... gameOfficialsVarargs) {
        for (IGameOfficial gameOfficial : gameOfficialsVarargs) {
            gameOfficialsMap.put(gameOfficial.getId(), gameOfficial);
        }
        this.officials = Helpers.concat(this.officials, gameOfficialsVarargs);
    }

    @Override
    public boolean canHaveTournament() {
        return false;
    }

    protected static void setMetaInfoDefaults(IBasicGameMetaInfo metaInfo) {
        // Defaults are comments on, editorial publishing off, no location, and a start at the
        // value Helpers.nextFullHour returns.
        metaInfo.setAllowComments(true);
        metaInfo.setEditorialPublishing(false);
        metaInfo.setLocation(null);
        metaInfo.setStartsAt(Helpers.nextFullHour());
    }

    protected static void setTeamGameMetaInfoDefaults(ITeamGameMetaInfo metaInfo) {
        // Teams are cleared first and then the shared defaults are applied, which leave the team
        // fields alone.
        metaInfo.setHomeTeam(null);
        metaInfo.setAwayTeam(null);
        setMetaInfoDefaults(metaInfo);
    }

    /**
     * Builds a home and an away team, each filled with numberOfPlayers players from the write
     * factory; 11 gives 22 created players, 0 gives two empty teams, and a negative count throws
     * NegativeArraySizeException.
     */
    protected static void setPlayersTeamGameMetaInfoDefaults(IRubikEnvironment env, ITeamGameMetaInfo metaInfo, int numberOfPlayers) {
        IPlayersTeam homeTeam = env.getWriteFactory().createPlayersTeam();
        IPlayer[] homePlayers = new IPlayer[numberOfPlayers];
        for (int j = 0; j < numberOfPlayers; j++) {
            IPlayer homePlayer = env.getWriteFactory().createPlayer();
            homePlayers[j] = homePlayer;
        }
        homeTeam.setPlayers(homePlayers);
        metaInfo.setHomeTeam(homeTeam);

        IPlayersTeam awayTeam = env.getWriteFactory().createPlayersTeam();
        IPlayer[] awayPlayers = new IPlayer[numberOfPlayers];
        for (int j = 0; j < numberOfPlayers; j++) {
            IPlayer awayPlayer = env.getWriteFactory().createPlayer();
            awayPlayers[j] = awayPlayer;
        }
        awayTeam.setPlayers(awayPlayers);
        metaInfo.setAwayTeam(awayTeam);

        setMetaInfoDefaults(metaInfo);
    }

    public IGame newGame(IRubikEnvironment env) {
        // Every new game is stamped with this sport type's getId.
        IGame game = env.getWriteFactory().createGame();
        game.setSportstype(getId());
        return game;
    }

    /**
     * 900 in the unit of the game timestamps, which is fifteen minutes when they are seconds.
     */
    private static final int minutes15 = 15 * 60;

    /**
     * @param env  environment
     * @param game game
     * @return true wenn das Spiel als gestorben angesehen werden soll.
     */
    protected boolean isDead(final IRubikEnvironment env, final IGame game, IGameState state) {
        // All three must hold: the state is Pre, the last update came before the scheduled start,
        // and now is strictly past start plus 900. With startsAt 10000 and updatedAt 9000, now
        // 10901 is dead but 10900 is not.
        return state.getActiveState() == ActiveState.Pre && game.getUpdatedAt() < game.getMetaInfo().getStartsAt() && Helpers.now() > game.getMetaInfo().getStartsAt() + minutes15;
    }

    /**
     * 18000 in timestamp units, the five hours the comment below refers to.
     */
    private static final int hours5 = 5 * 60 * 60;


    /**
     * @return true wenn das Spiel nicht beendet ist, bereits begonnen hat und seit mehr als 5 Stunden nicht aktualisiert wurde.
     */
    protected boolean isLongTermInactive(final IRubikEnvironment env, final IGame game, IGameState state) {
        int nowInTs = Helpers.now();
        // With startsAt 10000 and updatedAt 20000, a game not in Post counts as inactive from now
        // 38001 onward, since 20000 plus 18000 must be strictly exceeded.
        return state.getActiveState() != ActiveState.Post && nowInTs > game.getMetaInfo().getStartsAt() && nowInTs > game.getUpdatedAt() + hours5;
    }

    @Override
    public IGameState getDisplayGameState(IRubikEnvironment env, IGame game) {
        IGameState state = getGameState(env, game);
        // Only the returned display state changes; the game's stored state info is not modified,
        // and the substitute is derived with recurrence 0.
        if (isDead(env, game, state) || isLongTermInactive(env, game, state)) {
            IBasicGameStateInfo stateInfo = env.getWriteFactory().createBasicGameStateInfo();
            stateInfo.setRecurrence(0);
            return gameStateMap.get(PostGameState.DefaultPostGameState).deriveState(env, game, stateInfo);
        }
        return state;
    }

    public IGameState getGameState(IRubikEnvironment env, IGame game) {
        // Missing state info or an id with no registered template falls back to id 0, so
        // subclasses must register a state with id 0.
        if (game.getStateInfo() != null && gameStateMap.containsKey(game.getStateInfo().getGamestate())) {
            return gameStateMap.get(game.getStateInfo().getGamestate()).deriveState(env, game);
        } else {
            return gameStateMap.get(0).deriveState(env, game);
        }
    }

    /**
     * Methode erzeugt aus dem state-Array von IGame ein Array mit IGameState.
     * @param env  environment
     * @param game game
     */
    public IGameState[] getStateHistory(IRubikEnvironment env, IGame game) {
        if (game.getStateHistory() == null) {
            return new IGameState[0];
        }

        IBasicGameStateInfo[] gameEvents = game.getStateHistory();
        // The result has the same length and order as the stored history, and each entry is
        // derived with its own state info.
        IGameState[] gameStates = new IGameState[game.getStateHistory().length];
        int i = 0;
        for (IBasicGameStateInfo stateEvent : gameEvents) {
            IGameState gameState = gameStateMap.get(stateEvent.getGamestate()).deriveState(env, game, stateEvent);
            gameStates[i++] = gameState;
        }
        return gameStates;
    }

    public IGameState getGameEventState(IRubikEnvironment env, IGame game, IEvent event) {
        // Same fallback to id 0 as getGameState, but the template derives its state from the event
        // rather than the game alone.
        if (event.getStateInfo() != null && gameStateMap.containsKey(event.getStateInfo().getGamestate())) {
            return gameStateMap.get(event.getStateInfo().getGamestate()).deriveState(env, game, event);
        } else {
            return gameStateMap.get(0).deriveState(env, game, event);
        }
    }

    public IGameState getGameEventStateOfMatch(IRubikEnvironment env, IGame game, IMatch match) {
        // Same fallback as getGameEventState, deriving from the match instead of an event.
        if (match.getStateInfo() != null && gameStateMap.containsKey(match.getStateInfo().getGamestate())) {
            return gameStateMap.get(match.getStateInfo().getGamestate()).deriveState(env, game, match);
        } else {
            return gameStateMap.get(0).deriveState(env, game, match);
        }
    }

    public boolean canHaveSpectators() {
        return true;
    }

    public boolean canHaveLineup() {
        return false;
    }

    public boolean canHaveMatches() {
        // Depends only on getMatchType, so overriding that method is enough to enable matches.
        return getMatchType() != MatchType.None;
    }

    public MatchType getMatchType() {
        return MatchType.None;
    }

    public OpponentType getOpponentType() {
        return OpponentType.None;
    }

    public boolean canHaveOfficials() {
        // Becomes true as soon as addGameOfficials has been called with at least one official.
        return officials.length > 0;
    }

    public boolean isTimeLimited() {
        return false;
    }

    public boolean isFastPaced() {
        return false;
    }

    public boolean showEventsOfPlayers() {
        return false;
    }

    public boolean isVideoClipEnabled() {
        return true;
    }

    @Override
    public IBasicGameOptions legacyGameOptions(IRubikEnvironment env) {
        return env.getWriteFactory().createBasicGameOptions();
    }

    public IGameEvent getGameEvent(IRubikEnvironment env, IEvent event) {
        IBasicEventInfo eventInfo = event.getEventInfo();
        // Missing info or type 0 yields null; otherwise -7 and 7 both look up 7. For
        // Integer.MIN_VALUE, Math.abs stays negative, so the check fails and null is returned.
        if (eventInfo != null && Math.abs(eventInfo.getEventType()) > 0) {
            return getGameEventById(env, Math.abs(eventInfo.getEventType()));
        }
        return null;
    }

    public IGameEvent getGameEventById(IRubikEnvironment env, int typeId) {
        // Looks up the id exactly as given, without the sign handling of getGameEvent, and returns
        // null for an unregistered id.
        return gameEventMap.get(typeId);
    }

    public ICreatableEvent[] getCreatableEvents(IRubikEnvironment env, IGame game) {
        // Returns the same registered array for every game.
        return creatableEvents;
    }

    public ICreatableEvent getCreatableEvent(IRubikEnvironment env, IEvent event) {
        if (event != null && event.getEventInfo() != null && Math.abs(event.getEventInfo().getEventType()) > 0) {
            // As in getGameEvent, the sign is dropped before the lookup, so a negative type
            // resolves to the same entry as its positive counterpart.
            return gameCreatableEventMap.get(Math.abs(event.getEventInfo().getEventType()));
        }
        return null;
    }

    public ICreatableEvent getCreatableEventById(IRubikEnvironment env, int typeId) {
        // Unlike getCreatableEvent, the id is used as given, so a negative id only matches a
        // negative key.
        return gameCreatableEventMap.get(typeId);
    }

    public IRubikIndividualMatchSportstype getMatchSportstype() {
        return null;
    }

    public IGameScore[] getGameScores(IRubikEnvironment env, IGame game) {
        // The same registered array regardless of the game.
        return gameScores;
    }

    public IGameLineupBlock getGameLineupBlock(IRubikEnvironment env, String id) {
        return gameLineupBlockMap.get(id);
    }

    public IGameLineupBlock[] getGameLineupBlocks() {
        return lineupBlocks;
    }

    @Override
    public IGameOfficial[] getGameOfficials() {
        return officials;
    }

    @Override
    public IGameOfficial getGameOfficial(IRubikEnvironment env, String id) {
        return gameOfficialsMap.get(id);
    }

    public IGameState getGameStateByInfo(IRubikEnvironment env, IGame game, IBasicGameStateInfo gameStateInfo) {
        if (gameStateInfo != null) {
            // A null info yields null instead of falling back to id 0; otherwise the state is
            // derived from the given info.
            return gameStateMap.get(gameStateInfo.getGamestate()).deriveState(env, game, gameStateInfo);
        }
        return null;
    }

    public boolean hasTickerForm() {
        return true;
    }

    public IScoreConverter createScoreConverter(IRubikEnvironment env, IGame game) {
        // By default no converter exists and callers receive null.
        return null;
    }

    @Override
    abstract public String getId();

    @Override
    abstract public String getIcon();
}
