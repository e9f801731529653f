/*
 * Exposes the static EventRowBuilder methods through the IEventRowBuilder interface, forwarding
 * both overloads unchanged, so callers can hold an instance instead of calling the static class.
 */
package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;

import java.util.List;

public class EventRowBuilderWrapper implements IEventRowBuilder {
    @Override
    public List<IAbstractRow> buildEventRows(IRubikEnvironment env, IRubikSportstypeManager sportsTypeManager, IRenderingOptions options, IGame game, IEvent[] events) {
        return EventRowBuilder.buildEventRows(env, sportsTypeManager, options, game, events);
    }

    @Override
    public List<IAbstractRow> buildEventRows(IRubikEnvironment env, IRubikSportstypeManager sportsTypeManager, IRenderingOptions options, IGame game, IEvent[] events, IEvent containerEvent) {
        return EventRowBuilder.buildEventRows(env, sportsTypeManager, options, game, events, containerEvent);
    }
}
