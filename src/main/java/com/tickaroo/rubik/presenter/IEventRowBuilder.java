/*
 * Contract for turning a game's events into display rows; the second overload also passes a
 * container event. EventRowBuilderWrapper forwards both overloads to EventRowBuilder.
 */
package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;

import java.util.List;

public interface IEventRowBuilder {
    List<IAbstractRow> buildEventRows(IRubikEnvironment env, IRubikSportstypeManager sportsTypeManager, IRenderingOptions renderingOpts, IGame game, IEvent[] events);

    List<IAbstractRow> buildEventRows(IRubikEnvironment env, IRubikSportstypeManager sportsTypeManager, IRenderingOptions renderingOpts, IGame game, IEvent[] events, IEvent containerEvent);
}
