/*
 * Lists the reporter's games whose dates fall in the start and end range of a ticker-list ref,
 * optionally limited to its sportstypes. Each load turns the loaded games into sorted score rows
 * plus list-state rows and sends them to the presenter, as a reset on the first start and as
 * updates afterwards. Any BatchDidSync notification while the screen is active re-runs the load as
 * an update.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.IReporterTickerListRef;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.presenter.ScoreRowBuilder;
import com.tickaroo.rubik.ui.AbstractProvider;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.events.IUIEvent;
import com.tickaroo.rubik.ui.events.IUIEventHandlerManager;
import com.tickaroo.rubik.ui.events.internal.DefaultEventHandlerManager;
import com.tickaroo.rubik.ui.screen.IScreenProvider;
import com.tickaroo.rubik.ui.screen.client.IScreenActionPresenter;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.sync.GamesListener;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.NotificationListener;
import com.tickaroo.sync.TikConstants;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Reporter's tickers within the date range of the given ref
 *
 */
public class ReporterListScreenProvider<P extends IScreenPresenter> extends AbstractProvider<P> implements IScreenProvider<P>, NotificationListener, IScreenActionPresenter<IScreen> {

    private final IReporterTickerListRef ref;
    /**
     * Lets a restarted provider send updates instead of a second reset.
     */
    private boolean screenWasSent = false;
    private final IUIEventHandlerManager eventHandlerManager;
    private final ListStateManager listStateManager = new ListStateManager();

    public ReporterListScreenProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, IReporterTickerListRef ref) {
        super(sportstypeManager, environment, true);
        this.ref = ref;
        eventHandlerManager = new DefaultEventHandlerManager(environment);
        // The inherited write-mode flag is set after the superclass constructor.
        isWriteMode = true;
    }

    @Override
    public void startUpdatingScreen(P presenter) {
        super.startUpdatingScreen(presenter);

        // The first start sends a reset; later starts on the same provider send updates.
        refreshScreen(!screenWasSent);
        screenWasSent = true;

        environment.getGameManager().addObserver(this, "BatchDidSync", null);
    }

    @Override
    public void stopUpdatingScreen() {
        super.stopUpdatingScreen();
        environment.getGameManager().removeObserver(this, "BatchDidSync", null);
    }

    private String makeTitle() {
        // The second argument is true when the range spans less than 180 days, i.e. fewer than
        // 15,552,000 seconds; for example start 0 and end 2,592,000 (30 days) gives true.
        return (new NavigationEntry(ref.getStartDate(), (ref.getEndDate() - ref.getStartDate()) < 60 * 60 * 24 * 180)).toTitle(environment);
    }

    private void refreshScreen(final boolean isInitial) {
        Map<String, Object> filter = new HashMap<String, Object>();
        // Without sportstypes on the ref no sportstype filter is applied, unlike the home screen,
        // which fills them in.
        if (ref.getSportstypes() != null) {
            filter.put("sportstype", Arrays.asList(ref.getSportstypes()));
        }
        filter.put("start_date", ref.getStartDate());
        filter.put("end_date", ref.getEndDate());

        setCurrentTask(environment.getGameManager().getGames(filter, new GamesListener() {
            @Override
            public void onGamesLoad(List<IGame> games, boolean isInitialLoad) {
                IScreen screen = environment.getApiFactory().createScreen();
                screen.setTitle(makeTitle());

                TreeSet<IAbstractRow> items = new TreeSet<>(new RefreshableComparator());
                TreeSet<IAbstractAction> actions = new TreeSet<>(new RefreshableComparator());
                // The listener's isInitialLoad only goes to listStateManager; whether the screen
                // is sent as reset or update depends on the outer isInitial.
                listStateManager.didLoadGames(environment, isInitialLoad, items, actions);
                for (IGame game : games) {
                    // Games not in the default local status are left out of the list.
                    if (game.getLocalStatus() != TikConstants.TikModelLocalStatusStatusDefault.intValue()) {
                        continue;
                    }

                    items.add(ScoreRowBuilder.buildScoreRow(environment, sportstypeManager, game));
                }

                listStateManager.willSendItems(items);

                screen.setItems(items.toArray(new IAbstractRow[items.size()]));
                screen.setActions(actions.toArray(new IAbstractAction[actions.size()]));

                if (isInitial) {
                    withPresenter(new DefaultScreenResetCallableWithPresenter<IScreen, P>(screen));
                } else {
                    withPresenter(new DefaultScreenUpdateCallableWithPresenter<IScreen, P>(screen));
                }
                clearCurrentTask();
            }

            @Override
            public void onError(com.tickaroo.sync.Error error) {
                // Errors are reported on every failed load, including refreshes after a screen was
                // shown.
                withPresenter(new DefaultErrorCallableWithPresenter<P>(error));
                clearCurrentTask();
            }
        }));

    }

    @Override
    public void onNotification(Object sender, String name, String userInfo) {
        // Only BatchDidSync is registered, so every notification reloads the range as an update.
        refreshScreen(false);
    }

    @Override
    public void navigateToRef(final IAbstractRef ref) {
        withPresenter(new CallableWithPresenter<P>() {
            @Override
            public void call(IScreenPresenter presenter) {
                presenter.navigateToRef(ref);
            }
        });
    }

    @Override
    public void triggerAction(final IAbstractAction action) {
        withPresenter(new CallableWithPresenter<P>() {
            @Override
            public void call(P presenter) {
                presenter.triggerAction(action);
            }
        });
    }

    @Override
    public void resetScreen(IScreen screen) {
        // NO-OP
    }

    @Override
    public void updateScreen(IScreen screen) {
        // NO-OP
    }

    @Override
    public void showFatalError(final String errorMsg) {
        withPresenter(new CallableWithPresenter<P>() {
            @Override
            public void call(P presenter) {
                presenter.showFatalError(errorMsg);
            }
        });
    }

    @Override
    public void didInteractWithElement(IUIEvent event, IApiObject element) {
        // Passing this lets event handlers navigate, trigger actions or show errors through this
        // provider.
        eventHandlerManager.handleEvent(event, element, this);
    }
}
