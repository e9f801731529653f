/*
 * Adapts the static NewsEventRowBuilder to the IEventRowBuilder interface by forwarding both
 * overloads unchanged.
 */
package com.tickaroo.rubik.ui.amateur.presenter;

import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.presenter.IEventRowBuilder;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;

import java.util.List;

public class NewsEventRowBuilderWrapper implements IEventRowBuilder {
    @Override
    public List<IAbstractRow> buildEventRows(IRubikEnvironment rubikEnvironment, IRubikSportstypeManager sportTypeUIManager, IRenderingOptions renderingOptions, IGame game, IEvent[] events) {
        return NewsEventRowBuilder.buildEventRows(rubikEnvironment, sportTypeUIManager, renderingOptions, game, events);
    }

    /**
     * selectedEvent is passed through, but the static overload it reaches ignores it, so both
     * methods give the same rows.
     */
    @Override
    public List<IAbstractRow> buildEventRows(IRubikEnvironment rubikEnvironment, IRubikSportstypeManager sportTypeUIManager, IRenderingOptions renderingOptions, IGame game, IEvent[] events, IEvent selectedEvent) {
        return NewsEventRowBuilder.buildEventRows(rubikEnvironment, sportTypeUIManager, renderingOptions, game, events, selectedEvent);
    }
}
