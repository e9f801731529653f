/*
 * Callbacks a ticker write screen makes to its host: creating the message form for an event, and
 * notices after the first load and after each render. @JsType exposes the interface to JavaScript
 * through GWT.
 */
package com.tickaroo.rubik.ui.write.internal.datasource;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.ui.screen.internal.ITickerWriteMasterScreen;
import com.tickaroo.rubik.ui.write.IWriteMessageFormProvider;
import com.tickaroo.rubik.ui.write.client.IWriteMessageScreenPresenter;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;

@JsType
public interface ITickerWriteScreenDelegate
{
    IWriteMessageFormProvider<? extends IWriteMessageScreenPresenter> newWriteMessageForm(IRubikSportstypeManager rubikSportstypeManager, IRubikEnvironment environment,
            final ITickerWriteMasterScreen writeMasterScreen, IEvent event);
    void tickerDidInitialLoad(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, ITickerWriteMasterScreen masterScreen, IGame game, RenderingOptionsBuilder optionsBuilder);
    void tickerDidRender(IGame game);
}
