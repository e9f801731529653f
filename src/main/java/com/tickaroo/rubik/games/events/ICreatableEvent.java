/*
 * Declares what a selectable event entry must supply: a localized title, an icon and an id,
 * whether it is available for a game, how it builds a follow-up event from a parent, and which
 * game events it covers.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;

public interface ICreatableEvent {
    String getTitle(IRubikEnvironment rubikEnvironment);

    String getIcon();

    int getId();

    /**
     * Gets the parent event and the entry itself, so the follow-up can be tied to both.
     */
    IEvent makeFollowUpEvent(IRubikEnvironment rubikEnvironment, IGame game, IEvent parent, ICreatableEvent gameEvent);

    boolean isCurrentlyAvailable(IRubikEnvironment rubikEnvironment, IGame game);

    IGameEvent[] getEvents();

    /**
     * Maps a stored event back to the game event among getEvents() that describes it.
     */
    IGameEvent findGameEventForEvent(IEvent event);

    boolean stopsClock();

    boolean hasHapticFeedback();

    boolean isSingleEvent();
}
