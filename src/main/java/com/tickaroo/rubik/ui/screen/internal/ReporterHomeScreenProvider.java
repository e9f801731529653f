/*
 * Builds and keeps current the reporter's home screen: a create-ticker button, score rows for
 * relevant games, date-range navigation links built from sync batches, and a main menu sent with
 * the first game update. Reporter meta infos and batches are fetched on start and cached in
 * fields, then used by menu, create-ticker and navigation building. Game loads go through
 * refreshRelevantGames, whose result passes through createScreenUpdate and resetOrUpdateScreen;
 * sync notifications re-run that load once games have been sent. Boolean flags make sure the first
 * screen is sent as a reset and later ones as updates, and that the menu is built only once.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.IButtonRow;
import com.tickaroo.apimodel.IEnterProcessRef;
import com.tickaroo.apimodel.ILogoutAction;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IMenuAction;
import com.tickaroo.apimodel.IReporterHomeRef;
import com.tickaroo.apimodel.IReporterTickerListRef;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikActionRef;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.ISubLinkRow;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.presenter.ActionBuilder;
import com.tickaroo.rubik.presenter.ScoreRowBuilder;
import com.tickaroo.rubik.presenter.SortBuilder;
import com.tickaroo.rubik.ui.AbstractProvider;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.UiFactory;
import com.tickaroo.rubik.ui.events.IUIEvent;
import com.tickaroo.rubik.ui.events.IUIEventHandlerManager;
import com.tickaroo.rubik.ui.events.internal.DefaultEventHandlerManager;
import com.tickaroo.rubik.ui.screen.IScreenProvider;
import com.tickaroo.rubik.ui.screen.client.IScreenActionPresenter;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.sync.BatchesListener;
import com.tickaroo.sync.GamesListener;
import com.tickaroo.sync.IBatch;
import com.tickaroo.sync.IBatchList;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IReporterMetaInfos;
import com.tickaroo.sync.NotificationListener;
import com.tickaroo.sync.ReporterMetaInfoListener;
import com.tickaroo.sync.TikConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Reporter home screen with the relevant games and a navigation by date range
 *
 */
public class ReporterHomeScreenProvider<P extends IScreenPresenter> extends AbstractProvider<P> implements IScreenProvider<P>, NotificationListener, ReporterMetaInfoListener, BatchesListener, IScreenActionPresenter<IScreen> {

    /**
     * Null until the meta infos arrive from the game manager; the menu header and the initial
     * create-ticker ref are built from whatever value is here at that moment.
     */
    private IReporterMetaInfos reporterMetaInfos = null;
    /**
     * Null until batches load or a batch list syncs; while null, createNavigation yields no link
     * rows and no headline.
     */
    private List<IBatch> batches = null;

    /**
     * Set once any game screen, including the initial-sync one, has gone out; sync notifications
     * reload games only after that, and load errors are shown only before it.
     */
    private boolean didSendGames = false;
    /**
     * Set after the first createScreenUpdate, even on a secondary screen where no menu is
     * attached, so the menu and create-ticker action are added only once.
     */
    private boolean didSendMenu = false;
    /**
     * Decides in resetOrUpdateScreen whether the next screen is a full reset or an incremental
     * update.
     */
    private boolean didSendScreen = false;

    private final IReporterHomeRef ref;

    private final IUIEventHandlerManager eventHandlerManager;

    private final ListStateManager listStateManager = new ListStateManager();

    public ReporterHomeScreenProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, IReporterHomeRef ref) {
        super(sportstypeManager, environment, true);
        this.ref = ref;
        eventHandlerManager = new DefaultEventHandlerManager(environment);
    }

    @Override
    public void startUpdatingScreen(P presenter) {
        super.startUpdatingScreen(presenter);

        environment.getGameManager().getReporterMetaInfos(this);
        environment.getGameManager().getBatches(this);

        // During the initial sync no relevant-games query is made here: a screen built by
        // listStateManager is sent straight to the presenter and didSendGames is set, so the batch
        // notifications registered below will trigger the first real load.
        if (environment.getGameManager().currentSyncState().equals("initial") && !didSendGames) {
            IScreen screen = environment.getApiFactory().createScreen();
            TreeSet<IAbstractRow> items = new TreeSet<>(new RefreshableComparator());
            listStateManager.isInitialSync(environment, items);
            screen.setItems(items.toArray(new IAbstractRow[items.size()]));
            presenter.resetScreen(screen);
            didSendGames = true;
        } else {
            refreshRelevantGames();
        }

        // Observers are registered after the first load is started and removed with the same names
        // in stopUpdatingScreen.
        environment.getGameManager().addObserver(this, "BatchListDidSync", null);
        environment.getGameManager().addObserver(this, "BatchDidSync", null);
        environment.getGameManager().addObserver(this, "ReporterMetaInfosDidChange", null);
    }

    private void refreshRelevantGames() {
        Map<String, Object> filter = new HashMap<String, Object>();
        // Without sportstypes on the ref, the writable sportstype ids are written back into it, so
        // later reloads and the ticker-list refs built in createNavigation use the same set.
        if (ref.getSportstypes() != null) {
            filter.put("sportstype", Arrays.asList(ref.getSportstypes()));
        } else {
            List<String> availableSportstypeIds = sportstypeManager.getWritableSportstypeIds();
            ref.setSportstypes(availableSportstypeIds.toArray(new String[availableSportstypeIds.size()]));
            filter.put("sportstype", availableSportstypeIds);
        }
        filter.put("relevant", true);

        // The pending request is kept as the current task and cleared on both success and error.
        setCurrentTask(environment.getGameManager().getGames(filter, new GamesListener() {
            @Override
            public void onGamesLoad(List<IGame> games, boolean initial) {
                IScreen screen = createScreenUpdate(games, initial);
                resetOrUpdateScreen(screen);
                didSendGames = true;
                clearCurrentTask();
            }

            @Override
            public void onError(com.tickaroo.sync.Error error) {
                // A failed reload after games are already on screen is silently dropped so the
                // existing list stays visible.
                if (!didSendGames) {
                    withPresenter(new DefaultErrorCallableWithPresenter<P>(error));
                }
                clearCurrentTask();
            }
        }));
    }

    @Override
    public void triggerRubikAction(IRubikAction action) {
        // Only the create-ticker action is handled here; it opens an enter-process flow whose
        // first step is the create-ticker ref built from the cached meta infos.
        RubikActionDispatcher.dispatch(action, new RubikActionDispatcher() {
            @Override
            protected void actionCreateTicker(String sportstypeId) {
                IAbstractRef initialCreateTickerRef = UiFactory.getInitialCreateTickerRef(environment, sportstypeManager, reporterMetaInfos, null);
                IEnterProcessRef enterProcessRef = environment.getApiFactory().createEnterProcessRef();
                enterProcessRef.setInitialRef(initialCreateTickerRef);
                withPresenter(new DefaultNavigateToRefCallableWithPresenter<P>(enterProcessRef));
            }
        });
    }

    /**
     * Items and actions go into TreeSets ordered by RefreshableComparator, so the order of the add
     * calls does not decide display order; listStateManager contributes its state rows first and
     * may adjust the items again before they are sent.
     */
    private IScreen createScreenUpdate(List<IGame> games, boolean isInitial) {
        IScreen screen = environment.getApiFactory().createScreen();
        screen.setTitle(environment.locale().general().homeScreenTitle());

        TreeSet<IAbstractRow> items = new TreeSet<>(new RefreshableComparator());
        TreeSet<IAbstractAction> actions = new TreeSet<>(new RefreshableComparator());
        listStateManager.didLoadGames(environment, isInitial, items, actions);

        IRubikMenuAction createTickerAction = ActionBuilder.makeCreateTickerAction(environment);
        IButtonRow createTickerButtonRow = environment.getApiFactory().createButtonRow();
        createTickerButtonRow.set_id(createTickerAction.get_id());
        // The button row copies id and title from the create-ticker action and gets a fixed sort
        // key that places it among the other rows.
        createTickerButtonRow.set_sort(SortBuilder.createSort(8, -1, -1));
        createTickerButtonRow.setTitle(createTickerAction.getTitle());
        IRubikActionRef actionRef = environment.getApiFactory().createRubikActionRef();
        actionRef.setAction(createTickerAction);
        createTickerButtonRow.setRef(actionRef);
        items.add(createTickerButtonRow);

        int numScoreRows = 0;
        for (IGame game : games) {
            // Only games whose local status equals the default status become score rows; the
            // counter exists so the headline is added only when at least one row was added.
            if (game.getLocalStatus() != TikConstants.TikModelLocalStatusStatusDefault.intValue()) {
                continue;
            }

            items.add(ScoreRowBuilder.buildScoreRow(environment, sportstypeManager, game));
            numScoreRows += 1;
        }

        if (numScoreRows > 0) {
            items.add(ScoreRowBuilder.makeCurrentHeadline(environment));
        }

        items.addAll(createNavigation());

        // The menu and the create-ticker action are attached only to the first screen update;
        // secondary screens never get a menu.
        if (!didSendMenu) {
            if (!ref.getIsSecondary()) {
                screen.setMenu(createHomeMenu());
            }
            actions.add(ActionBuilder.makeCreateTickerAction(environment));
            didSendMenu = true;
        }

        listStateManager.willSendItems(items);

        screen.setItems(items.toArray(new IAbstractRow[items.size()]));
        screen.setActions(actions.toArray(new IAbstractAction[actions.size()]));

        return screen;
    }

    private IMenu createHomeMenu() {
        IMenu menu = environment.getApiFactory().createMenu();
        // The header is built from reporterMetaInfos, which may still be null if they have not
        // loaded yet.
        menu.setHeader(ActionBuilder.createHomeScreenMenuHeader(environment, reporterMetaInfos));

        List<IMenuAction> items = new ArrayList<>();
        items.add(ActionBuilder.makeSupportPageLinkAction(environment, environment.locale().general().mainMenuSupportTitle(), environment.locale().general().mainMenuSupportUrl()));
        items.add(ActionBuilder.makeOfflineUrlLinkAction(environment, environment.locale().general().mainMenuImprintTitle(),
                environment.locale().offlineContent().imprintUrl(), environment.locale().offlineContent().imprintContent()));
        items.add(ActionBuilder.makeLinkAction(environment, environment.locale().general().mainMenuDataPrivacyTitle(), environment.getApiFactory().createAppSettingsRef()));

        ILogoutAction menuAction = environment.getApiFactory().createLogoutAction();
        menuAction.setTitle(environment.locale().general().mainMenuLogoutTitle());
        items.add(menuAction);

        menu.setItems(items.toArray(new IMenuAction[items.size()]));
        return menu;
    }

    /**
     * Builds one link row per distinct batch bound, each opening a ticker list for the ref's
     * sportstypes and that entry's start and end dates; rows are sorted by RefreshableComparator
     * and a headline is added only if at least one row exists.
     */
    private List<IAbstractRow> createNavigation() {
        TreeSet<IAbstractRow> items = new TreeSet<>(new RefreshableComparator());
        Set<NavigationEntry> navEntries = new HashSet<>();
        // The cutoff starts 365 days before now, then month, day and time fields are reset with
        // the lenient deprecated Date setters; it is converted to whole seconds to compare with
        // batch bounds.
        Date oneYearAgo = new Date(((new Date()).getTime() - 365L * 24 * 60 * 60 * 1000));
        oneYearAgo.setMonth(0);
        oneYearAgo.setDate(0);
        oneYearAgo.setHours(0);
        oneYearAgo.setMinutes(0);
        oneYearAgo.setSeconds(0);
        int limitTimestamp = (int) (oneYearAgo.getTime() / 1000);
        if (batches != null) {
            for (IBatch batch : batches) {
                if (batch.getMin() == 0 || batch.getMax() == 0) {
                    // skip empty batches
                    continue;
                }
                // Each batch contributes both its min and its max; bounds newer than the cutoff
                // use the two-argument NavigationEntry constructor with true, older ones the
                // single-argument form.
                if (batch.getMin() > limitTimestamp) {
                    navEntries.add(new NavigationEntry(batch.getMin(), true));
                } else {
                    navEntries.add(new NavigationEntry(batch.getMin()));
                }
                if (batch.getMax() > limitTimestamp) {
                    navEntries.add(new NavigationEntry(batch.getMax(), true));
                } else {
                    navEntries.add(new NavigationEntry(batch.getMax()));
                }
            }
            for (NavigationEntry entry : navEntries) {
                ISubLinkRow linkRow = entry.toLinkRow(environment);
                // The local ref shadows the field, hence this.ref for the sportstypes.
                IReporterTickerListRef ref = environment.getApiFactory().createReporterTickerListRef();
                ref.setSportstypes(this.ref.getSportstypes());
                ref.setStartDate(entry.getStartDate());
                ref.setEndDate(entry.getEndDate());
                linkRow.setRef(ref);
                items.add(linkRow);
            }
        }

        if (items.size() > 0) {
            items.add(NavigationEntry.makeNavigationHeadline(environment));
        }

        return new ArrayList<>(items);
    }

    @Override
    public void stopUpdatingScreen() {
        super.stopUpdatingScreen();
        environment.getGameManager().removeObserver(this, "BatchListDidSync", null);
        environment.getGameManager().removeObserver(this, "BatchDidSync", null);
        environment.getGameManager().removeObserver(this, "ReporterMetaInfosDidChange", null);
    }

    /**
     * ReporterMetaInfosDidChange passes the new infos as sender; BatchListDidSync replaces the
     * cached batches only when the list is non-null and then reloads games; any other registered
     * name, that is BatchDidSync, only reloads.
     */
    @Override
    public void onNotification(Object sender, String name, String userInfo) {
        if (name.equals("ReporterMetaInfosDidChange")) {
            onReporterMetaInfoLoad((IReporterMetaInfos) sender);
        } else if (name.equals("BatchListDidSync")) {
            IBatchList batchList = (IBatchList) sender;
            IBatch[] batches = batchList.getBatches();
            if (batches != null) {
                this.batches = Arrays.asList(batches);
            }
            if (didSendGames) {
                refreshRelevantGames();
            }
        } else {
            if (didSendGames) {
                refreshRelevantGames();
            }
        }
    }

    @Override
    public void onReporterMetaInfoLoad(IReporterMetaInfos reporterMetaInfos) {
        this.reporterMetaInfos = reporterMetaInfos;

        // Meta infos arriving after a screen went out but before the menu was sent trigger a
        // menu-only screen update for non-secondary screens.
        if (!didSendMenu && didSendScreen && !ref.getIsSecondary()) {
            IScreen screen = environment.getApiFactory().createScreen();
            screen.setMenu(createHomeMenu());
            resetOrUpdateScreen(screen);
        }
    }

    @Override
    public void onError(com.tickaroo.sync.Error e) {

    }

    @Override
    public void onBatchesLoad(List<IBatch> batches) {
        // Only caches the list; the navigation is rebuilt on the next game load.
        this.batches = batches;
    }

    @Override
    public void resetScreen(IScreen screen) {
        // The flag is set before delegating, so resetOrUpdateScreen forwards this screen as an
        // update.
        didSendScreen = true;
        resetOrUpdateScreen(screen);
    }

    @Override
    public void updateScreen(IScreen screen) {
        resetOrUpdateScreen(screen);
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
        // This provider is passed as the action presenter, so event handlers call back into
        // navigateToRef, triggerAction or showFatalError here.
        eventHandlerManager.handleEvent(event, element, this);
    }

    private void resetOrUpdateScreen(IScreen screen) {
        if (didSendScreen) {
            withPresenter(new DefaultScreenUpdateCallableWithPresenter<IScreen, P>(screen));
        } else {
            withPresenter(new DefaultScreenResetCallableWithPresenter<IScreen, P>(screen));
            didSendScreen = true;
        }
    }

}
