/*
 * Applies a single modification to an in-memory game through reflection. apply derives a kind from
 * the modification's class name and finds the object the modification addresses, creating games,
 * events, matches, sets, games or points where the kind allows. It then either runs a rule for
 * that kind or copies the modification's own fields onto that object. Fields are reached through
 * ModelJson by their JSON name, with a small rename table where modification and model names
 * differ. To add or remove elements, list, replace, remove, grow and store copy an array field
 * into a list and write a new typed array back. Each touched model object and the game get the
 * same new version and update time, and the writing user joins the editors.
 */
package com.tickaroo.sync;

import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.lineupinfo.TeamGameLineupInfo;
import com.tickaroo.sync.modification.BasicModification;
import com.tickaroo.sync.modification.UpdateGameStateModification;
import com.tickaroo.sync.modification.UserModification;
import com.tickaroo.sync.scoreinfo.IndividualMatch;
import com.tickaroo.sync.scoreinfo.IndividualMatchesScoreInfo;
import com.tickaroo.sync.scoreinfo.TennisMatchCodeViolation;
import com.tickaroo.sync.scoreinfo.TennisMatchGame;
import com.tickaroo.sync.scoreinfo.TennisMatchScoreInfo;
import com.tickaroo.sync.scoreinfo.TennisMatchSet;
import com.tickaroo.sync.scoreinfo.TennisMatchTimeout;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Applies modifications to a game, the same way on the device and in the backend stand-in. Each
 * modification raises the game's version by one and stamps it on the event, media, match or lineup
 * it changed. A modification's own fields are copied by name onto the object it addresses (the game,
 * its meta info, an event, a media, a match); the kinds listed in apply have their own rules.
 */
public final class ModificationApplier {

    /**
     * Fields that say which object a modification addresses; ownFields leaves them out, so they
     * are used for lookup and never copied onto the target.
     */
    private static final List<String> LOCATORS = Arrays.asList("event_local_id", "media_local_id", "match_local_id", "individual_match_local_id");
    /**
     * Maps a modification field name to the target field name where the two differ, e.g.
     * event_created_at is written into the event's created_at; unlisted names are used unchanged.
     */
    private static final Map<String, String> RENAMED = new HashMap<>();

    static {
        RENAMED.put("event_created_at", "created_at");
        RENAMED.put("event_publish_at", "publish_at");
        RENAMED.put("game_state_info", "state_info");
        RENAMED.put("is_reversed", "umpire_reversed");
    }

    private ModificationApplier() {
    }

    /**
     * Applies one modification to the game with the given local id, which is null before its
     * CreateGame. Returns the game; throws IllegalArgumentException when the modification does not
     * apply (unknown game, event, media or match, or a type the game does not have).
     */
    public static Game apply(String gameLocalId, Game game, BasicModification mod) {
        // The switch below and target() dispatch on this kind, which is the simple class name with
        // "Modification" removed, e.g. UpdateGameStateModification gives "UpdateGameState".
        String kind = mod.getClass().getSimpleName().replace("Modification", "");
        // One timestamp serves the whole call: the modification's own creation time when positive,
        // otherwise the current Unix time in seconds; every created_at, updated_at and new sort
        // key below uses it.
        int now = mod.getCreatedAt() > 0 ? mod.getCreatedAt() : (int) (System.currentTimeMillis() / 1000);
        // Only user modifications carry a writer; with null, created objects get no user id and no
        // editor is added.
        String userId = mod instanceof UserModification ? ((UserModification) mod).getUserId() : null;
        // The game must be missing exactly for CreateGame, so any other kind on an unknown game,
        // or a CreateGame on an existing one, throws.
        if ((game == null) != kind.equals("CreateGame")) {
            throw new IllegalArgumentException(game == null ? "Unknown game " + gameLocalId : "Game exists " + gameLocalId);
        }
        if (game == null) {
            // Own fields are copied before the defaults below, so an owner or ticker id set by the
            // CreateGame is kept; otherwise the owner comes from an "o" permission and the ticker
            // id falls back to the local id.
            game = (Game) factory().createGame();
            game.setLocalId(gameLocalId);
            game.setCreatedAt(now);
            game.setUserId(userId);
            copyOwn(mod, game);
            if (game.getOwner() == null) {
                game.setOwner(owner(game));
            }
            if (game.getTickerId() == null) {
                game.setTickerId(gameLocalId);
            }
            // A new game is in the pre-game state (0) until a state is set; state_info_set stays
            // false.
            game.setStateInfo(factory().createBasicGameStateInfo());
        }
        // Computed once, so every stamped object and the game end up with the same version: the
        // game's current version plus one.
        int version = game.getVersion() + 1;
        // Collects the objects to stamp below; the same object may appear twice, which only sets
        // the same values again.
        List<Object> touched = new ArrayList<>();
        switch (kind) {
            case "CreateGame":
                // Nothing beyond the creation above; the game still gets its version, time and
                // editor below.
                break;
            case "UpdateGameState":
                IBasicGameStateInfo state = ((UpdateGameStateModification) mod).getStateInfo();
                // A mutable copy of the history (null becomes empty), so it can be edited and
                // written back as a new array.
                List<IBasicGameStateInfo> history = list(game.getStateHistory());
                // Going back to the last state drops it from the history; any other state pushes
                // the current one, so history[0] is always the state to roll back to.
                if (!history.isEmpty() && state != null && history.get(0).getGamestate() == state.getGamestate()
                        && history.get(0).getRecurrence() == state.getRecurrence()) {
                    history.remove(0);
                } else if (game.getStateInfo() != null) {
                    // With no current state nothing is pushed and the history is left as it was.
                    history.add(0, game.getStateInfo());
                }
                game.setStateHistory(history.toArray(new IBasicGameStateInfo[0]));
                game.setStateInfo(state);
                // Marks that a state was set explicitly, unlike the default a new game receives.
                game.setStateInfoSet(true);
                break;
            case "UpsertEvent":
                // The event replaces the stored one with the same local id, or is appended when
                // none matches, because find then returns null and replace appends.
                Event upserted = (Event) value(mod, "event");
                replace(game, "events", find(game, "events", "local_id", upserted.getLocalId()), upserted);
                touched.add(upserted);
                break;
            case "CreateMedia":
                // The owning event is created on demand; the media takes its id from
                // media_local_id, which is a locator and so not among the copied own fields.
                Event owner = event(game, mod, true, now, userId);
                Media media = (Media) factory().createMedia();
                media.setLocalId((String) value(mod, "media_local_id"));
                media.setCreatedAt(now);
                media.setUserId(userId);
                copyOwn(mod, media);
                // Appended without checking for an existing media with the same local id.
                replace(owner, "media", null, media);
                touched.add(owner);
                touched.add(media);
                break;
            case "UpsertPermission":
                Permission permission = (Permission) value(mod, "permission");
                // Permissions are matched by refid and are not added to touched, so only the
                // game's version changes.
                replace(game, "permissions", find(game, "permissions", "refid", permission.getRefid()), permission);
                break;
            case "DeletePermission":
                // An unknown refid makes find return null, and remove then throws "Unknown entry".
                remove(game, "permissions", find(game, "permissions", "refid", (String) value(mod, "refid")));
                break;
            case "UpdateTeamGamePositions":
                // The lineup info is created when missing; is_home picks which side's positions
                // are replaced as a whole.
                TeamGameLineupInfo lineup = teamLineup(game);
                put(lineup, (Boolean) value(mod, "is_home") ? "home_team_positions" : "away_team_positions", value(mod, "positions"));
                touched.add(lineup);
                break;
            case "CreateMatch":
                // The score info type follows the sportstype that copyOwn has just set: tennis
                // team scoring gets a tennis score info, every other sport a set-based one.
                Match match = (Match) factory().createMatch();
                match.setLocalId((String) value(mod, "match_local_id"));
                match.setCreatedAt(now);
                copyOwn(mod, match);
                match.setScoreInfo(TikConstants.TikModelSportstypeTennisTeamScoring.equals(match.getSportstype()) ? factory().createTennisMatchScoreInfo() : factory().createSetBasedScoreInfo());
                // Appended without checking for a match with the same local id.
                replace(game, "matches", null, match);
                touched.add(match);
                break;
            case "DeleteMatch":
                // match() throws for an unknown match, so deleting the same match twice fails the
                // second time.
                remove(game, "matches", match(game, mod));
                break;
            case "DeleteGameScoreInfoIndividualMatch":
                // Creates an empty individual-matches score info if the game has none, but not the
                // match itself; an unknown id throws.
                remove(individualMatches(game), "matches", individualMatch(game, mod, false));
                break;
            case "ReplaceGameScoreInfoIndividualMatchLineup":
                // Here the individual match is created when missing, so a lineup can be its first
                // change.
                put(individualMatch(game, mod, true), (Boolean) value(mod, "is_home") ? "home_lineup" : "away_lineup", value(mod, "lineup"));
                break;
            case "TennisMatchUpdatePoint":
                TennisMatchGame pointGame = tennisGame(game, mod);
                int pointIndex = (Integer) value(mod, "point_index");
                // Sets, games and points are filled up to their indexes first. Example: with 2
                // points and point_index 4, three new points are appended at 2 to 4, and the slot
                // at 4 is then overwritten by the modification's point in the array grow just
                // stored.
                grow(pointGame, "points", pointIndex, () -> factory().createTennisMatchPoint());
                ((Object[]) value(pointGame, "points"))[pointIndex] = value(mod, "point");
                // The match is stamped with the new version, not the point or the tennis game.
                touched.add(match(game, mod));
                break;
            case "TennisMatchBallChange":
                TennisMatchGame ballGame = tennisGame(game, mod);
                ballGame.setBallChangeDone((Boolean) value(mod, "balls_changed"));
                ballGame.setBallChangeWarningDone((Boolean) value(mod, "balls_warned"));
                touched.add(match(game, mod));
                break;
            case "TennisMatchSetServe":
                // Missing sets up to set_index are created as in grow.
                TennisMatchSet set = tennisSet(game, mod);
                int server = (Integer) value(mod, "player_index");
                int receiver = (Integer) value(mod, "opponent_receiver_player_index");
                // Only the home constant selects home; any other opponent value counts as away.
                // The serving side gets its first server and the selected flag, the other side its
                // first receiver.
                if (TikConstants.TikModelOpponentSelectHome.equals(value(mod, "opponent"))) {
                    set.setHomeFirstServePlayerIndex(server);
                    set.setHomeFirstServePlayerIndexSelected(true);
                    set.setAwayFirstReceivePlayerIndex(receiver);
                } else {
                    set.setAwayFirstServePlayerIndex(server);
                    set.setAwayFirstServePlayerIndexSelected(true);
                    set.setHomeFirstReceivePlayerIndex(receiver);
                }
                touched.add(match(game, mod));
                break;
            case "TennisMatchAddMatchEvent":
                addTennisEvent(game, mod);
                touched.add(match(game, mod));
                break;
            default:
                // For all other kinds, target() picks the addressed object and copyOwn writes the
                // modification's own fields onto it.
                Object target = target(game, mod, kind, now, userId, touched);
                copyOwn(mod, target);
                // The sort key is recomputed after the copy, so a changed creation date moves the
                // event; DeleteEvent keeps the event in the array and only marks its local status
                // deleted.
                if (kind.equals("UpdateEventDate")) {
                    ((Event) target).setSort(sort(((Event) target).getCreatedAt()));
                } else if (kind.equals("DeleteEvent")) {
                    ((Event) target).setLocalStatus(TikConstants.TikModelLocalStatusStatusDeleted);
                }
                // Stamped below only if the target is a BasicModel.
                touched.add(target);
        }
        // Only BasicModel instances carry a version and update time; other touched objects are
        // skipped.
        for (Object o : touched) {
            if (o instanceof BasicModel) {
                ((BasicModel) o).setVersion(version);
                ((BasicModel) o).setUpdatedAt(now);
            }
        }
        // The writing user is one of the game's editors.
        if (userId != null && find(game, "editors", "_id", userId) == null) {
            // Appended only when no editor has this _id, so repeated writes by one user add a
            // single editor.
            IEditor editor = factory().createEditor();
            editor.set_id(userId);
            replace(game, "editors", null, editor);
        }
        // The game is stamped last, also for kinds that touched nothing else.
        game.setVersion(version);
        game.setUpdatedAt(now);
        return game;
    }

    /**
     * The sort key of an event: its creation time as 16 hex digits (see SortBuilder).
     */
    public static String sort(int createdAt) {
        // Masking reads the int as unsigned, and zero-padding to 16 lowercase hex digits makes
        // string order follow time order; 1700000000 gives "000000006553f100".
        return String.format("%016x", createdAt & 0xffffffffL);
    }

    /**
     * The checks run in order and the first match wins. A media id wins over an event id, and
     * kinds naming IndividualMatch come before match_local_id because individual matches can also
     * be addressed by it. Events are created on demand only for Upsert kinds. A match modification
     * targets the match when its first own field, renamed, is a Match field, otherwise the match's
     * score info. UpdateGameMetaInfo-prefixed kinds other than the plain one target the meta info,
     * UpdateOfficialsPositions targets the team lineup, and anything else targets the game.
     */
    private static Object target(Game game, BasicModification mod, String kind, int now, String userId, List<Object> touched) {
        if (has(mod, "media_local_id")) {
            Event event = event(game, mod, false, now, userId);
            // The owning event is stamped together with the media.
            touched.add(event);
            return require(find(event, "media", "local_id", (String) value(mod, "media_local_id")), "media");
        } else if (has(mod, "event_local_id")) {
            return event(game, mod, kind.startsWith("Upsert"), now, userId);
        } else if (kind.contains("IndividualMatch")) {
            return individualMatch(game, mod, false);
        } else if (has(mod, "match_local_id")) {
            Match match = match(game, mod);
            touched.add(match);
            return ModelJson.field(Match.class, rename(ownFields(mod).get(0).getName())) != null ? match : match.getScoreInfo();
        } else if (kind.startsWith("UpdateGameMetaInfo") && !kind.equals("UpdateGameMetaInfo")) {
            return require(game.getMetaInfo(), "meta info");
        } else if (kind.equals("UpdateOfficialsPositions")) {
            return teamLineup(game);
        }
        return game;
    }

    /**
     * Looks up the event by event_local_id. A new event gets the writer, the call's time and a
     * sort key from that time, and is appended. Without create, an unknown id throws "Unknown
     * event <id>".
     */
    private static Event event(Game game, BasicModification mod, boolean create, int now, String userId) {
        String id = (String) value(mod, "event_local_id");
        Event event = (Event) find(game, "events", "local_id", id);
        if (event == null && create) {
            event = (Event) factory().createEvent();
            event.setLocalId(id);
            event.setCreatedAt(now);
            event.setUserId(userId);
            event.setSort(sort(now));
            replace(game, "events", null, event);
        }
        return require(event, "event " + id);
    }

    private static Match match(Game game, BasicModification mod) {
        return (Match) require(find(game, "matches", "local_id", (String) value(mod, "match_local_id")), "match");
    }

    /**
     * Creates the individual-matches score info on first use; a game holding another kind of score
     * info throws.
     */
    private static IndividualMatchesScoreInfo individualMatches(Game game) {
        if (game.getScoreInfo() == null) {
            game.setScoreInfo(factory().createIndividualMatchesScoreInfo());
        }
        if (!(game.getScoreInfo() instanceof IndividualMatchesScoreInfo)) {
            throw new IllegalArgumentException("No individual matches");
        }
        return (IndividualMatchesScoreInfo) game.getScoreInfo();
    }

    private static IndividualMatch individualMatch(Game game, BasicModification mod, boolean create) {
        // The id comes from match_local_id when the modification has that field, else from
        // individual_match_local_id.
        String id = (String) value(mod, has(mod, "match_local_id") ? "match_local_id" : "individual_match_local_id");
        IndividualMatchesScoreInfo matches = individualMatches(game);
        IndividualMatch match = (IndividualMatch) find(matches, "matches", "local_id", id);
        if (match == null && create) {
            match = (IndividualMatch) factory().createIndividualMatch();
            match.setLocalId(id);
            replace(matches, "matches", null, match);
        }
        return require(match, "individual match " + id);
    }

    private static TeamGameLineupInfo teamLineup(Game game) {
        if (game.getLineupInfo() == null) {
            game.setLineupInfo(factory().createTeamGameLineupInfo());
        }
        return (TeamGameLineupInfo) game.getLineupInfo();
    }

    private static TennisMatchScoreInfo tennis(Game game, BasicModification mod) {
        // Throws for an unknown match or one without a score info; a non-tennis score info fails
        // the cast.
        return (TennisMatchScoreInfo) require(match(game, mod).getScoreInfo(), "tennis score");
    }

    private static TennisMatchSet tennisSet(Game game, BasicModification mod) {
        TennisMatchScoreInfo score = tennis(game, mod);
        int index = (Integer) value(mod, "set_index");
        return (TennisMatchSet) grow(score, "sets", index, () -> factory().createTennisMatchSet());
    }

    private static TennisMatchGame tennisGame(Game game, BasicModification mod) {
        TennisMatchSet set = tennisSet(game, mod);
        int index = (Integer) value(mod, "game_index");
        return (TennisMatchGame) grow(set, "games", index, () -> factory().createTennisMatchGame());
    }

    /**
     * Puts the event into the score info's list of its kind (timeouts, or the code or time
     * violations of its side) at the given index, replacing what is there, or removes that entry.
     */
    private static void addTennisEvent(Game game, BasicModification mod) {
        TennisMatchScoreInfo score = tennis(game, mod);
        Object event = value(mod, "event");
        // The side comes from the event's own opponent field: the home constant gives home_,
        // anything else away_. Timeouts share one list for both sides.
        String side = TikConstants.TikModelOpponentSelectHome.equals(value(event, "opponent")) ? "home_" : "away_";
        String name = event instanceof TennisMatchTimeout ? "timeouts"
                : side + (event instanceof TennisMatchCodeViolation ? "code_violations" : "time_violations");
        List<Object> items = list((Object[]) value(score, name));
        // Example with 2 entries: index 1 replaces the second, index 5 appends as the third, and a
        // removal at index 5 changes nothing.
        int index = (Integer) value(mod, "index");
        if ((Boolean) value(mod, "remove")) {
            if (index < items.size()) {
                items.remove(index);
            }
        } else if (index < items.size()) {
            items.set(index, event);
        } else {
            items.add(event);
        }
        // Written back as a new typed array.
        store(score, name, items);
    }

    /**
     * The fields the modification's own class adds to UserModification.
     */
    private static List<Field> ownFields(BasicModification mod) {
        // Drops fields declared on UserModification and BasicModification and the locators,
        // leaving the fields that carry the change.
        List<Field> own = new ArrayList<>();
        for (Field f : ModelJson.fields(mod.getClass())) {
            if (f.getDeclaringClass() != UserModification.class && f.getDeclaringClass() != BasicModification.class
                    && !LOCATORS.contains(f.getName())) {
                own.add(f);
            }
        }
        return own;
    }

    private static void copyOwn(BasicModification mod, Object target) {
        for (Field f : ownFields(mod)) {
            // Each field goes under its renamed name; put throws when the target lacks that name,
            // so every own field must exist on the target.
            put(target, rename(f.getName()), ModelJson.get(f, mod));
        }
    }

    private static String rename(String name) {
        return RENAMED.containsKey(name) ? RENAMED.get(name) : name;
    }

    private static boolean has(Object object, String name) {
        // Looks up by JSON field name on the runtime class; a missing field gives false instead of
        // an exception.
        return ModelJson.field(object.getClass(), name) != null;
    }

    private static Object value(Object object, String name) {
        // A missing field throws "Unknown <name>"; a present field may still hold null.
        return ModelJson.get(require(ModelJson.field(object.getClass(), name), name), object);
    }

    private static void put(Object target, String name, Object value) {
        Field f = ModelJson.field(target.getClass(), name);
        // Names the target class in the message, unlike require's generic "Unknown".
        if (f == null) {
            throw new IllegalArgumentException(target.getClass().getSimpleName() + " has no " + name);
        }
        ModelJson.set(f, target, value);
    }

    private static <T> T require(T value, String what) {
        if (value == null) {
            throw new IllegalArgumentException("Unknown " + what);
        }
        return value;
    }

    private static <T> List<T> list(T[] array) {
        // Returns a mutable copy, so edits do not reach the stored array until store writes it
        // back; null becomes an empty list.
        return array == null ? new ArrayList<T>() : new ArrayList<>(Arrays.asList(array));
    }

    private static Object find(Object owner, String name, String idField, String id) {
        // A linear scan that returns the first item whose idField equals id; null items are
        // skipped and a null id matches nothing.
        for (Object item : list((Object[]) value(owner, name))) {
            if (item != null && id != null && id.equals(value(item, idField))) {
                return item;
            }
        }
        return null;
    }

    private static void store(Object owner, String name, List<Object> items) {
        Field f = ModelJson.field(owner.getClass(), name);
        // The new array gets the field's component type, e.g. Event[] for an events field, because
        // a plain Object[] could not be assigned to it by reflection.
        ModelJson.set(f, owner, items.toArray((Object[]) Array.newInstance(f.getType().getComponentType(), items.size())));
    }

    /**
     * Replaces old by item in the owner's array field, or appends item when old is null.
     */
    private static void replace(Object owner, String name, Object old, Object item) {
        List<Object> items = list((Object[]) value(owner, name));
        if (old != null) {
            // old is expected to be an element of the same array, as find returns it, and keeps
            // its position.
            items.set(items.indexOf(old), item);
        } else {
            items.add(item);
        }
        store(owner, name, items);
    }

    private static void remove(Object owner, String name, Object item) {
        List<Object> items = list((Object[]) value(owner, name));
        // Removes the first equal element; a null item throws "Unknown entry" before anything is
        // stored.
        items.remove(require(item, "entry"));
        store(owner, name, items);
    }

    /**
     * The element at index of the owner's array field, which is first filled up to it.
     */
    private static Object grow(Object owner, String name, int index, Callable<?> make) {
        List<Object> items = list((Object[]) value(owner, name));
        try {
            // Example: with 1 element and index 2, make runs twice and the list has 3; with index
            // 0 nothing is made. The array is stored even when nothing was added.
            while (items.size() <= index) {
                items.add(make.call());
            }
        } catch (Exception e) {
            // A failing factory call is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        store(owner, name, items);
        return items.get(index);
    }

    /**
     * The game's owner as the backend names it: the holder of the game's owner ("o") permission, or
     * null without one.
     */
    public static IOwner owner(IGame game) {
        // A null permissions array counts as empty; the first permission with code "o" wins, and
        // its refid and reftype become the owner's id and type.
        for (IPermission permission : game.getPermissions() != null ? game.getPermissions() : new IPermission[0]) {
            if ("o".equals(permission.getPermission())) {
                IOwner owner = factory().createOwner();
                owner.set_id(permission.getRefid());
                owner.setOwnerType(permission.getReftype());
                return owner;
            }
        }
        return null;
    }

    private static JNIObjectFactory factory() {
        // Every model object in this class is built through this one factory instance.
        return JNIObjectFactory.instance();
    }
}
