/*
 * Groups one or more game events behind a single creatable entry whose id, title and icon come
 * from the first event. findGameEventForEvent maps a stored event back to one of those game events
 * by its absolute event type. makeFollowUpEvent builds a second event for the same team, pointing
 * at the opposing keeper and carrying over the main event's player and, where the follow-up allows
 * it, its reason. The availability flag starts true and can be cleared with unavailable();
 * withEvents swaps the event list, and both return this so calls can be chained.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;
import com.tickaroo.sync.lineupinfo.ITeamGameLineupInfo;
import com.tickaroo.sync.lineupinfo.teamgame.IPositionInfo;

public class DefaultCreatableEvent implements ICreatableEvent
{
    @SuppressWarnings("unused") private final IRubikSportstype sportstype;
    /**
     * The array must hold at least one event, because getId, getTitle, getIcon and
     * makeFollowUpEvent all read index 0; an empty array raises ArrayIndexOutOfBoundsException
     * there.
     */
    private IGameEvent[] events;
    /**
     * Set once by the constructor and only ever cleared by unavailable(), so isCurrentlyAvailable
     * ignores the game state.
     */
    private boolean isAvailable;

    /**
     * A new creatable event corresponding to a list of game events.
     *
     * @param events
     *     the game events. The {@link #isSingleEvent()} method returns true only if exactly one is given
     */
    public DefaultCreatableEvent(IRubikSportstype sportstype, IGameEvent... events)
    {
        this.sportstype = sportstype;
        this.events = events;
        isAvailable = true;
    }

    @Override
    public int getId()
    {
        return events[0].getId();
    }

    @Override
    public IGameEvent[] getEvents()
    {
        return events;
    }

    @Override
    public String getTitle(IRubikEnvironment environment)
    {
        return events[0].getTitle(environment);
    }

    @Override
    public String getIcon()
    {
        return events[0].getIcon();
    }

    @Override
    public boolean hasHapticFeedback()
    {
        return true;
    }

    @Override
    public boolean isSingleEvent()
    {
        return events.length == 1;
    }

    @Override
    public boolean isCurrentlyAvailable(IRubikEnvironment environment, IGame game)
    {
        return isAvailable;
    }

    /**
     * Changes this instance in place and returns it, so it can be chained right after the
     * constructor.
     */
    public DefaultCreatableEvent unavailable()
    {
        isAvailable = false;
        return this;
    }

    @Override
    public IGameEvent findGameEventForEvent(IEvent event)
    {
        // A null event or a null event info yields null rather than an exception.
        if (event != null && event.getEventInfo() != null)
        {
            // Negative event types match the same game event as their positive counterpart
            int eventType = Math.abs(event.getEventInfo().getEventType());
            // The first game event whose id matches wins; for example, a stored type of -82
            // matches a game event with id 82.
            for (IGameEvent gameEvent : events)
            {
                if (gameEvent.getId() == eventType)
                {
                    return gameEvent;
                }
            }
        }
        return null;
    }

    @Override
    public IEvent makeFollowUpEvent(IRubikEnvironment environment, IGame game, IEvent mainEvent, ICreatableEvent followUpCreatableEvent)
    {
        IEvent event = environment.getWriteFactory().createEvent();
        IBasicEventInfo eventInfo = environment.getWriteFactory().createBasicEventInfo();
        // The follow-up always takes the first game event's id as its type, and the team flag is
        // copied from the main event so both events belong to the same side.
        eventInfo.setEventType(events[0].getId());
        eventInfo.setIsHomeTeam(mainEvent.getEventInfo().getIsHomeTeam());

        // the opposing team's keeper is automatically selected as the otherPlayer
        ITeamGameLineupInfo lineupInfo = Helpers.nativeCast(environment, game.getLineupInfo(), ITeamGameLineupInfo.class);
        if (lineupInfo != null)
        {
            IPositionInfo[] positionInfos;
            // The keeper is taken from the side opposite the main event: a home-team event looks
            // in the away positions.
            if (mainEvent.getEventInfo().getIsHomeTeam())
            {
                positionInfos = lineupInfo.getAwayTeamPositions();
            }
            else
            {
                positionInfos = lineupInfo.getHomeTeamPositions();
            }
            if (positionInfos != null)
            {
                for (IPositionInfo positionInfo : positionInfos)
                {
                    if (positionInfo.getPlayers() != null && positionInfo.getPlayers().length > 0)
                    {
                        // Positions without players are skipped. The loop does not break, so if
                        // several "keeper" positions have players, the first player of the last
                        // one is used.
                        if (positionInfo.getName().equals("keeper"))
                        {
                            eventInfo.setOtherPlayer(positionInfo.getPlayers()[0]);
                        }
                    }
                }
            }
        }

        // we need to set player of main event
        if (mainEvent.getEventInfo().getPlayer() != null)
        {
            // The player is copied only when present, so a main event without a player leaves the
            // follow-up's player unset.
            eventInfo.setPlayer(mainEvent.getEventInfo().getPlayer());
        }
        event.setEventInfo(eventInfo);

        // the follow up creatable event is used for finding the game event
        IGameEvent[] possibleReasons = followUpCreatableEvent.findGameEventForEvent(event).getPossibleReasons(game);
        // followUpCreatableEvent must know a game event with this event's type, since its lookup
        // result is used directly. The main event's reason is copied only if it appears among that
        // game event's possible reasons for this game; otherwise no reason is set.
        if (possibleReasons != null && possibleReasons.length > 0)
        {
            for (IGameEvent possibleReason : possibleReasons)
            {
                if (possibleReason.getId() == mainEvent.getEventInfo().getEventReason())
                {
                    eventInfo.setEventReason(mainEvent.getEventInfo().getEventReason());
                    break;
                }
            }
        }

        return event;
    }

    /**
     * Replaces the whole event list in place and returns this; the new list must also be non-empty
     * for the index-0 lookups.
     */
    public DefaultCreatableEvent withEvents(IGameEvent... events)
    {
        this.events = events;
        return this;
    }

    @Override
    public boolean stopsClock()
    {
        return false;
    }
}
