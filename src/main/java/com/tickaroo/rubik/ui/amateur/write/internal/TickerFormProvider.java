/*
 * Opens the live ticker writing screen for one ticker, identified by the write ref's local id, and
 * adds a news push action on top of it. The constructor gives the base screen a data source for
 * that id and a delegate: new messages use the default message form, and blog or news tickers get
 * a news-style event row renderer after the first load. The send_news_push action opens a push
 * form as a popover; every other action goes to the base class.
 */
package com.tickaroo.rubik.ui.amateur.write.internal;

import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.ITickerWriteRef;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.amateur.IRubikAmateurEnvironment;
import com.tickaroo.rubik.ui.amateur.presenter.NewsEventRowBuilderWrapper;
import com.tickaroo.rubik.ui.screen.client.ITickerWriteScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.ITickerWriteMasterScreen;
import com.tickaroo.rubik.ui.screen.internal.TickerWriteScreenProvider;
import com.tickaroo.rubik.ui.write.IWriteMessageFormProvider;
import com.tickaroo.rubik.ui.write.client.IWriteMessageScreenPresenter;
import com.tickaroo.rubik.ui.write.internal.DefaultWriteMessageFormProvider;
import com.tickaroo.rubik.ui.write.internal.datasource.DefaultTickerWriteScreenDataSource;
import com.tickaroo.rubik.ui.write.internal.datasource.ITickerWriteScreenDelegate;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;

public class TickerFormProvider extends TickerWriteScreenProvider {

    private final ITickerWriteRef writeRef;

    public TickerFormProvider(IRubikSportstypeManager sportstypeManager, IRubikAmateurEnvironment environment, ITickerWriteRef writeRef) {
        // The data source is keyed by the ref's local id. The same id is passed to the push form
        // when that action fires.
        super(sportstypeManager, environment, new DefaultTickerWriteScreenDataSource(environment, writeRef.getLocalId()), new ITickerWriteScreenDelegate() {
            @Override
            public IWriteMessageFormProvider<? extends IWriteMessageScreenPresenter> newWriteMessageForm(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, ITickerWriteMasterScreen masterScreen, IEvent event) {
                return new DefaultWriteMessageFormProvider<IWriteMessageScreenPresenter>(sportstypeManager, environment, masterScreen, event);
            }

            @Override
            public void tickerDidInitialLoad(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, ITickerWriteMasterScreen masterScreen, IGame game, RenderingOptionsBuilder renderOptions) {
                // Only the sportstypes "blog" and "news" swap in the news row builder; all other
                // games keep the default rendering.
                if (game.getSportstype().equals("blog") || game.getSportstype().equals("news")) {
                    renderOptions.withEventRowBuilder(new NewsEventRowBuilderWrapper());
                }
            }

            @Override
            public void tickerDidRender(IGame game) {
            }
        });

        this.writeRef = writeRef;
    }

    @Override
    public void triggerRubikAction(final IRubikAction action) {
        // Only this action id opens the push form, using the action's internal payload together
        // with the ticker's local id. The popover is shown through withPresenter, which supplies
        // the ticker write screen presenter.
        if (action.get_id().equals("send_news_push")) {
            withPresenter(new CallableWithPresenter<ITickerWriteScreenPresenter>() {
                @Override
                public void call(ITickerWriteScreenPresenter presenter) {
                    IRubikAmateurEnvironment amateurEnvironment = (IRubikAmateurEnvironment) environment;
                    presenter.showPopoverForm(new NewsEventPushFormProvider(TickerFormProvider.this.sportstypeManager, amateurEnvironment, TickerFormProvider.this.writeRef.getLocalId(), action.getInternal()));
                }
            });
        } else {
            super.triggerRubikAction(action);
        }
    }
}
