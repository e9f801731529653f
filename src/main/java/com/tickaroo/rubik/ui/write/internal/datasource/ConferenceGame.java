/*
 * Tracks one conference game and picks out the events that are new since the previous setGame
 * call; ConferenceDataSource.setConferenceGame reads them through getLatestEvents.
 */
package com.tickaroo.rubik.ui.write.internal.datasource;

import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConferenceGame
{
    public IGame game;
    public Map<String, IEvent> events;
    public List<IEvent> latestEvents;
    public int oldVersion;

    public ConferenceGame()
    {
        events = new HashMap<String, IEvent>();
        resetOldVersion();
    }

    public void setGame(IGame game)
    {
        latestEvents = new ArrayList<IEvent>();
        IEvent[] events = game.getEvents();
        if (events != null && events.length > 0)
        {
            for (IEvent event : events)
            {
                // oldVersion starts at -1, so the first call takes every event with version 0 or
                // more. Later, with oldVersion 7, versions 8 and 0 are taken and 5 is skipped.
                if (event.getVersion() > oldVersion || event.getVersion() == 0)
                {
                    latestEvents.add(event);
                    // This map keeps every event ever taken and is never cleared.
                    this.events.put(event.getLocalId(), event);
                }
            }
        }
        this.game = game;
        oldVersion = game.getVersion();
    }

    public void resetOldVersion()
    {
        this.oldVersion = -1;
    }

    public List<IEvent> getLatestEvents()
    {
        return latestEvents;
    }

    public IEvent getEvent(String eventLocalId)
    {
        return events.get(eventLocalId);
    }

    public IGame getGame()
    {
        return game;
    }
}
