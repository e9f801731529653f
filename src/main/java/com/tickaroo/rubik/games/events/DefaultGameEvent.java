/*
 * Base for game event kinds: it holds the event id, an icon, the owning sportstype and three
 * descriptors for the team, player and other-player slots, plus optional reason and follow-up
 * lists set through chainable with* methods. Subclasses supply getTitle and may override getText.
 * getPostMessage turns a recorded event into newline-separated text: the text with any reason
 * added by appendReasonToPostMessage, then the team name found by selectTeam, then the player
 * names. createModifications writes the event back as one upsert modification whose event type is
 * this event's id.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.ITeam;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IUpsertEventInfoModification;

import java.util.ArrayList;
import java.util.List;

public abstract class DefaultGameEvent implements IGameEvent {

    /**
     * Joins the non-null parts with newlines and skips nulls without leaving a blank line, so
     * ("Goal", null, "Smith") gives "Goal\nSmith". No parts, or only nulls, give an empty string.
     * An empty but non-null part still counts and produces an empty line.
     */
    protected static String constructMultipartMessage(String... parts) {
        StringBuilder builder = new StringBuilder();
        boolean first = true;

        for (String part : parts) {
            if (part != null) {
                if (first) {
                    first = false;
                } else {
                    builder.append("\n");
                }

                builder.append(part);
            }
        }

        return builder.toString();
    }

    /**
     * Only isCurrentlyAvailable uses this field; getPostMessage looks up reasons through its own
     * sportstype parameter instead.
     */
    private final IRubikSportstype sportstype;

    private final int id;

    private final String icon;

    private IGameEventTeam teamSelect;

    private IGameEventPlayer playerSelect;

    private IGameEventPlayer otherPlayerSelect;

    /**
     * This field and possibleReasons stay null until their with* method runs, and the getters then
     * return an empty array.
     */
    private ICreatableEvent[] followUpEvents;

    private IGameEvent[] possibleReasons;

    public DefaultGameEvent(IRubikSportstype sportstype, int id, String icon) {
        // The cast selects the IGameEventTeam overload, because a bare null would match both
        // six-argument constructors. All three descriptors stay null, so getPostMessage adds no
        // names.
        this(sportstype, id, icon, (IGameEventTeam) null, null, null);
    }

    /**
     * Each enum is wrapped in a default descriptor, so the descriptors are non-null even for None;
     * getPostMessage still skips them because it checks for None.
     */
    public DefaultGameEvent(IRubikSportstype sportstype, int id, String icon, TeamSelect teamSelect, PlayerSelect playerSelect, PlayerSelect otherPlayerSelect) {
        this(sportstype, id, icon, new DefaultGameEventTeam(teamSelect), new DefaultGameEventPlayer(playerSelect), new DefaultGameEventOtherPlayer(otherPlayerSelect));
    }

    public DefaultGameEvent(IRubikSportstype sportstype, int id, String icon, IGameEventTeam teamSelect, IGameEventPlayer playerSelect, IGameEventPlayer otherPlayerSelect) {
        this.sportstype = sportstype;
        this.id = id;
        this.icon = icon;

        this.teamSelect = teamSelect;
        this.playerSelect = playerSelect;
        this.otherPlayerSelect = otherPlayerSelect;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public GameEventImportance getImportance() {
        return GameEventImportance.Low;
    }

    @Override
    public abstract String getTitle(IRubikEnvironment environment);

    @Override
    public String getText(IRubikEnvironment environment) {
        return getTitle(environment);
    }

    /**
     * A name is looked up only when its descriptor exists and isn't None. For example, text "Free
     * kick" with reason "Foul", home team "Home FC" and no players gives "Free kick (Foul)\nHome
     * FC". The event must carry event info. The first line comes from getText, so a subclass's own
     * text takes the place of the title here.
     */
    @Override
    public String getPostMessage(IRubikEnvironment environment, IRubikSportstype sportstype, IGame game, IEvent event) {
        ITeam team = null;

        if (teamSelect != null && teamSelect.getTeamSelect() != TeamSelect.None) {
            team = selectTeam(environment, game, event.getEventInfo().getIsHomeTeam());
        }

        IPlayer player = null;

        if (playerSelect != null && playerSelect.getPlayerSelect() != PlayerSelect.None) {
            player = event.getEventInfo().getPlayer();
        }

        IPlayer otherPlayer = null;

        if (otherPlayerSelect != null && otherPlayerSelect.getPlayerSelect() != PlayerSelect.None) {
            otherPlayer = event.getEventInfo().getOtherPlayer();
        }

        return constructMultipartMessage(
                appendReasonToPostMessage(environment, sportstype, event.getEventInfo(), getText(environment)),
                team != null ? team.getName() : null,
                player != null ? player.getName() : null,
                otherPlayer != null ? otherPlayer.getName() : null);
    }

    @Override
    public String getIcon() {
        return icon;
    }

    /**
     * Events are offered only while the game state is Running.
     */
    @Override
    public boolean isCurrentlyAvailable(IRubikEnvironment environment, IGame game) {
        return sportstype.getGameState(environment, game).getActiveState() == ActiveState.Running;
    }

    @Override
    public IGameEventTeam getEventTeam() {
        return teamSelect;
    }

    @Override
    public IGameEventPlayer getEventPlayer() {
        return playerSelect;
    }

    @Override
    public IGameEventPlayer getEventOtherPlayer() {
        return otherPlayerSelect;
    }

    /**
     * Returns the stored varargs array itself rather than a new one.
     */
    @Override
    public IGameEvent[] getPossibleReasons(IGame game) {
        return possibleReasons != null ? possibleReasons : new IGameEvent[0];
    }

    @Override
    public boolean hasHapticFeedback() {
        return true;
    }

    /**
     * Follow-ups are offered only while the event has no follow-up id, so once one is linked this
     * returns an empty array.
     */
    @Override
    public ICreatableEvent[] getPossibleFollowUpEvents(IGame game, IEvent event) {
        if (event.getFollowupEventId() == null && followUpEvents != null) {
            return followUpEvents;
        } else {
            return new ICreatableEvent[0];
        }
    }

    @Override
    public boolean showEventsOfPlayers() {
        return false;
    }

    /**
     * The with* methods change this instance in place and return it for chaining; each call
     * replaces the earlier value rather than merging with it.
     */
    public DefaultGameEvent withEventTeam(IGameEventTeam teamSelect) {
        this.teamSelect = teamSelect;
        return this;
    }

    public DefaultGameEvent withEventPlayer(IGameEventPlayer playerSelect) {
        this.playerSelect = playerSelect;
        return this;
    }

    public DefaultGameEvent withEventOtherPlayer(IGameEventPlayer otherPlayerSelect) {
        this.otherPlayerSelect = otherPlayerSelect;
        return this;
    }

    public DefaultGameEvent withSimpleFollowUpEvents(ICreatableEvent... followUpEvents) {
        this.followUpEvents = followUpEvents;
        return this;
    }

    public DefaultGameEvent withPossibleReasons(IGameEvent... possibleReasons) {
        this.possibleReasons = possibleReasons;
        return this;
    }

    /**
     * Builds a single upsert modification with a fresh GUID, based on the game's current version
     * and keyed by the created event's local id.
     */
    @Override
    public List<IBasicModification> createModifications(IRubikEnvironment environment, IGame game, IEvent createdEvent, IEvent linkedEvent) {
        List<IBasicModification> modifications = new ArrayList<>();

        IUpsertEventInfoModification add = environment.getWriteFactory().createUpsertEventInfoModification();
        add.set_id(UniqueIdGenerator.generateGUID(environment));
        add.setBase(game.getVersion());
        add.setEventLocalId(createdEvent.getLocalId());

        // The event type is set on the info returned by getEventInfo, and that same object is then
        // attached to the modification.
        IBasicEventInfo eventInfo = createdEvent.getEventInfo();
        eventInfo.setEventType(id);

        add.setEventInfo(eventInfo);
        add.setStateInfo(createdEvent.getStateInfo());

        modifications.add(add);

        return modifications;
    }

    /**
     * Returns null when the cast of the game's meta info to team meta info yields null, and
     * getPostMessage then leaves out the team line.
     */
    protected static ITeam selectTeam(IRubikEnvironment environment, IGame game, boolean isHomeTeam) {
        ITeamGameMetaInfo teamGameMetaInfo = Helpers.nativeCast(environment, game.getMetaInfo(), ITeamGameMetaInfo.class);

        if (teamGameMetaInfo != null) {
            return isHomeTeam ? teamGameMetaInfo.getHomeTeam() : teamGameMetaInfo.getAwayTeam();
        }

        return null;
    }

    /**
     * A reason id of 0 or below, or one the sportstype can't resolve, leaves the text unchanged.
     * Otherwise "Penalty" with reason "Tripping" becomes "Penalty (Tripping)", and a null or empty
     * text becomes "(Tripping)".
     */
    protected static String appendReasonToPostMessage(IRubikEnvironment environment, IRubikSportstype sportstype, IBasicEventInfo eventInfo, String original) {
        if (eventInfo.getEventReason() > 0) {
            IGameEvent reason = sportstype.getGameEventById(environment, eventInfo.getEventReason());
            if (reason != null) {
                if (original != null && original.length() > 0) {
                    original = original + " (" + reason.getTitle(environment) + ")";
                } else {
                    original = "(" + reason.getTitle(environment) + ")";
                }
            }
        }
        return original;
    }
}
