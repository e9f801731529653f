package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.modification.IBasicModification;

import java.util.List;

/**
 * A game event can create events into a new game and can also translate events into title / messages
 */
public interface IGameEvent {

    /**
     * Numeric event id, such as 100 for a goal or 101 for an own goal, as passed to the
     * constructors.
     */
    int getId();

    List<IBasicModification> createModifications(IRubikEnvironment rubikEnvironment, IGame game, IEvent contextEvent, IEvent newEvent);

    IGameEvent[] getPossibleReasons(IGame game);

    String getTitle(IRubikEnvironment rubikEnvironment);

    /**
     * Inhalt des Textes, hinter Team / Spieler / Reason
     */
    String getText(IRubikEnvironment rubikEnvironment);

    String getIcon();

    /**
     * @return the text posted for the event
     */
    String getPostMessage(IRubikEnvironment rubikEnvironment, IRubikSportstype sportstype, IGame game, IEvent event);

    boolean isCurrentlyAvailable(IRubikEnvironment rubikEnvironment, IGame game);

    boolean showEventsOfPlayers();

    IGameEventTeam getEventTeam();

    IGameEventPlayer getEventPlayer();

    /**
     * This returns the second player action (e.g. coughtByKeeper) if applicable
     */
    IGameEventPlayer getEventOtherPlayer();

    GameEventImportance getImportance();

    /**
     * Follow-up events offered after contextEvent, for the given game.
     */
    ICreatableEvent[] getPossibleFollowUpEvents(IGame game, IEvent contextEvent);

    boolean hasHapticFeedback();
}
