/*
 * Builds the app's side menu and team navigation from the app's tree navigation and pushes them to
 * a screen presenter. makeMenu turns the tree into login and logout entries, plain links and one
 * selectable entry per team, and records the teams in a lookup map. updateScreen wraps that menu,
 * plus the chosen team's child items as a flat navigation, into a screen. The selected team id is
 * kept in memory and in a preference. Reporter meta infos are fetched on start and on each
 * notification, and they only refresh the menu without resetting the navigation.
 */
package com.tickaroo.rubik.ui.amateur.screen.internal;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractNavigation;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IActionRef;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.IFlatNavigation;
import com.tickaroo.apimodel.ILoginAction;
import com.tickaroo.apimodel.ILogoutAction;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IMenuAction;
import com.tickaroo.apimodel.INavigationItem;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.enterprisemodel.IApp;
import com.tickaroo.enterprisemodel.ITreeNavigation;
import com.tickaroo.enterprisemodel.ITreeNavigationItem;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.presenter.ActionBuilder;
import com.tickaroo.rubik.ui.AbstractProvider;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.events.IUIEvent;
import com.tickaroo.rubik.ui.events.IUIEventHandlerManager;
import com.tickaroo.rubik.ui.events.internal.DefaultEventHandlerManager;
import com.tickaroo.rubik.ui.screen.IScreenProvider;
import com.tickaroo.rubik.ui.screen.client.IScreenActionPresenter;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.DefaultScreenResetCallableWithPresenter;
import com.tickaroo.rubik.ui.screen.internal.DefaultScreenUpdateCallableWithPresenter;
import com.tickaroo.rubik.ui.screen.internal.ProviderHelper;
import com.tickaroo.sync.IReporterMetaInfos;
import com.tickaroo.sync.NotificationListener;
import com.tickaroo.sync.ReporterMetaInfoListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AmateurAppNavigationProvider<P extends IScreenPresenter> extends AbstractProvider<P>
        implements IScreenProvider<P>, ReporterMetaInfoListener,
        NotificationListener, IScreenActionPresenter<IScreen> {
    /**
     * Preference key for the selected team id; it is read in the constructor and written whenever
     * makeMenu or a team switch changes the selection.
     */
    public static final String LastActiveNavigationID = "AmateurAppNavigationProvider.last_navigation_id";
    public static final String ActionSelectTeam = "AmateurAppNavigationProvider.action_select_team";
    private final IUIEventHandlerManager eventHandlerManager;
    private IApp app;
    /**
     * Maps team id to tree item; it is rebuilt by each makeMenu call and read by updateScreen and
     * triggerRubikAction.
     */
    private HashMap<String, ITreeNavigationItem> teamMap;
    /**
     * After makeMenu this is either null or a key of teamMap, since it is only set from items that
     * were just put into the map.
     */
    private String lastActiveNavigationId;

    public AmateurAppNavigationProvider(IRubikSportstypeManager sportstypeManger,
                                        IRubikEnvironment environment,
                                        IApp app) {
        super(sportstypeManger, environment, false);
        this.app = app;
        lastActiveNavigationId = environment.retrievePreference(LastActiveNavigationID);
        eventHandlerManager = new DefaultEventHandlerManager(environment);
    }

    /**
     * Walks only the top-level items of a tree navigation, so any other navigation type yields a
     * menu with just the header. An item marked logged-in-only is skipped while there is no user
     * id.
     */
    public IMenu makeMenu(IRubikEnvironment environment, IReporterMetaInfos reporterMetaInfos) {
        teamMap = new HashMap<>();
        IMenu menu = environment.getApiFactory().createMenu();

        menu.setHeader(ActionBuilder.createHomeScreenMenuHeader(environment, reporterMetaInfos));

        List<IMenuAction> menuItems = new ArrayList<>();

        final IAbstractNavigation appNavigation = app.getNavigation();

        String newLastActiveNavigationId = null;

        if (environment.getModelOperations().isInstanceOf(appNavigation, ITreeNavigation.class)) {
            ITreeNavigation tree = (ITreeNavigation) appNavigation;

            for (ITreeNavigationItem item : tree.getItems()) {
                if (!item.getLoggedInOnly() || environment.getUserId() != null) {

                    // An action ref wrapping a logout action is listed only for a signed-in user,
                    // and one wrapping a login action only for an anonymous user. These checks
                    // come before the link case, so such items never become plain links.
                    if (item.getRef() != null && environment.getModelOperations().isInstanceOf(item.getRef(), IActionRef.class) && environment.getModelOperations().isInstanceOf(((IActionRef) item.getRef()).getAction(), ILogoutAction.class)) {
                        // set the user logout
                        if (environment.getUserId() != null) {
                            menuItems.add((ILogoutAction) ((IActionRef) item.getRef()).getAction());
                        }
                    } else if (item.getRef() != null && environment.getModelOperations().isInstanceOf(item.getRef(), IActionRef.class) && environment.getModelOperations().isInstanceOf(((IActionRef) item.getRef()).getAction(), ILoginAction.class)) {
                        // set the user login
                        if (environment.getUserId() == null) {
                            menuItems.add((ILoginAction) ((IActionRef) item.getRef()).getAction());
                        }
                    } else {
                        // A team entry needs child items and an id; an item that also has both a
                        // ref and a title is taken as a link instead.
                        boolean isTeamWithItems = item.getItems() != null && item.getItems().length > 0 && item.get_id() != null;

                        if (item.getRef() != null && item.getTitle() != null) {
                            // add the link
                            menuItems.add(ActionBuilder.makeLinkAction(environment, item.getTitle(), item.getSubtitle(), item.getRef(), item.get_id()));
                        } else if (isTeamWithItems) {
                            // add a ui action for selecting the teams navigation

                            if (newLastActiveNavigationId == null && item.getIsActive()) {
                                // The first item flagged active becomes the fallback when no item
                                // matches the stored id: with stored id x and items a (active) and
                                // b, a is chosen and later persisted.
                                newLastActiveNavigationId = item.get_id();
                            }
                            // A match with the stored id overrides the fallback, and every
                            // non-matching team has its active flag cleared.
                            if (lastActiveNavigationId != null && lastActiveNavigationId.equals(item.get_id())) {
                                // this is our last selected team
                                newLastActiveNavigationId = item.get_id();
                                item.setIsActive(true);
                            } else {
                                // only one team is always selected
                                item.setIsActive(false);
                            }
                            // The team id travels in the action's internal field, and
                            // triggerRubikAction reads it back to look the team up in teamMap.
                            IRubikMenuAction action = environment.getApiFactory().createRubikMenuAction();
                            action.set_id(ActionSelectTeam);
                            action.setIcon(item.getIcon());
                            action.setTitle(item.getTitle());
                            action.setSubtitle(item.getSubtitle());
                            action.setInternal(item.get_id());
                            action.setSelected(item.getIsActive());
                            menuItems.add(action);

                            // build our lookup table
                            teamMap.put(item.get_id(), item);
                        }
                    }
                }
            }
        }

        // Null is stored as well when no team entry qualified.
        lastActiveNavigationId = newLastActiveNavigationId;
        environment.persistPreference(LastActiveNavigationID, lastActiveNavigationId);

        menu.setItems(menuItems.toArray(new IMenuAction[menuItems.size()]));

        return menu;
    }

    /**
     * Latest reporter meta infos, used for the menu header; this is null until the first load
     * completes.
     */
    private IReporterMetaInfos reporterMetaInfo;

    @Override
    public void startUpdatingScreen(P screenPresenter) {

        super.startUpdatingScreen(screenPresenter);

        // The first screen is built with navigation right away, before any meta infos have
        // arrived.
        updateScreen(true);
        loadReporterMetaInfos();

        // we want to get notifications on team changes in order to
        // update our menu
        environment.getGameManager().addObserver(this, "ReporterMetaInfosDidChange", null);
    }

    private void loadReporterMetaInfos() {
        // Registers this provider as the listener, so the result comes back in
        // onReporterMetaInfoLoad or onError.
        setCurrentTask(environment.getGameManager().getReporterMetaInfos(this));

    }

    @Override
    public void stopUpdatingScreen() {
        super.stopUpdatingScreen();
        // Removes the observer registration made in startUpdatingScreen, using the same name and
        // null argument.
        environment.getGameManager().removeObserver(this, "ReporterMetaInfosDidChange", null);
    }

    @Override
    public void triggerRubikAction(IRubikAction action) {

        // A team switch is honoured only for ids present in teamMap; a valid switch stores the id
        // and resets the screen with that team's navigation. Every other action goes to the global
        // handler, with a double cast through the raw type to fit its
        // AbstractProvider<IScreenPresenter> parameter.
        if (action.get_id().equals(ActionSelectTeam)) {
            // switch to the team with the given id
            if (teamMap.containsKey(action.getInternal())) {
                lastActiveNavigationId = action.getInternal();
                environment.persistPreference(LastActiveNavigationID, lastActiveNavigationId);
                updateScreen(true);
            }
        } else {
            // most probably a navigate to ref
            ProviderHelper.handleGlobalRubikActions((AbstractProvider<IScreenPresenter>) (AbstractProvider) this, environment, sportstypeManager, action);
        }

    }

    @Override
    public void onReporterMetaInfoLoad(IReporterMetaInfos reporterMetaInfos) {
        // The loaded meta infos are sent as an update that carries the rebuilt menu but no
        // navigation.
        clearCurrentRequest();
        reporterMetaInfo = reporterMetaInfos;
        updateScreen(false);
    }

    private void updateScreen(boolean withNavigation) {
        // Rebuilding the menu also refreshes teamMap and lastActiveNavigationId, which the steps
        // below rely on.
        IMenu menu = makeMenu(environment, reporterMetaInfo);

        IScreen screen = environment.getApiFactory().createScreen();
        screen.setMenu(menu);
        screen.set_id(lastActiveNavigationId);

        // Because makeMenu keeps lastActiveNavigationId among teamMap's keys, item is found here
        // whenever the id is not null.
        if (lastActiveNavigationId != null && withNavigation) {
            ITreeNavigationItem item = teamMap.get(lastActiveNavigationId);

            IFlatNavigation flatNavigation = environment.getApiFactory().createFlatNavigation();

            if (item.getItems() != null && item.getItems().length > 0) {
                List<ITreeNavigationItem> navigationItems = new ArrayList<>();
                for (ITreeNavigationItem teamItem : item.getItems()) {
                    // Child items follow the same logged-in-only rule as the top-level menu; a
                    // team with no children gets a flat navigation without items.
                    if (!teamItem.getLoggedInOnly() || environment.getUserId() != null) {
                        navigationItems.add(teamItem);
                    }
                }
                flatNavigation.setItems(navigationItems.toArray(new ITreeNavigationItem[navigationItems.size()]));
            }
            flatNavigation.setTargetScreenConfig(item.getTargetScreenConfig());
            screen.setNavigation(flatNavigation);
            screen.setTitle(item.getTitle());
        }

        // Team switches and the initial start take the reset path, while meta info loads take the
        // update path.
        if (withNavigation) {
            // reset to set the new navigation
            withPresenter(new DefaultScreenResetCallableWithPresenter<>(screen));
        } else {
            withPresenter(new DefaultScreenUpdateCallableWithPresenter<>(screen));
        }
    }

    @Override
    public void onError(com.tickaroo.sync.Error error) {
        // A failed load only clears the pending request, and the screen keeps its last menu.
        clearCurrentRequest();
    }

    @Override
    public void onNotification(Object sender, String name, String data) {
        // Sender, name and data are ignored, and every notification starts a new meta info load.
        loadReporterMetaInfos();
    }

    @Override
    public void resetScreen(IScreen screen) {
        // ignore registered resets as we reset our menu navigation
    }

    @Override
    public void updateScreen(IScreen screen) {
        // ignore updates as we reset our menu navigation
    }

    /**
     * Forwards to the presenter through withPresenter, the same route the two methods below use.
     */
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
    public void didInteractWithElement(IUIEvent uiEvent, IApiObject interactedObject) {
        // UI events go to the event handler manager created in the constructor, with this provider
        // as the presenter it acts on.
        eventHandlerManager.handleEvent(uiEvent, interactedObject, this);
    }

}
