/*
 * Builds the main menu screen and forwards navigation requests to the attached presenter.
 * startUpdatingScreen requests the reporter meta infos from the game manager and subscribes to
 * "ReporterMetaInfosDidChange", and every notification requests them again. Each load builds a
 * fresh menu and wraps it in a new screen that carries a create ticker action. That screen goes to
 * the presenter through a DefaultScreenResetCallableWithPresenter. Actions, references and fatal
 * errors are passed on to the presenter, UI events go to a default event handler manager, and
 * stopUpdatingScreen removes the subscription.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.ILoginAction;
import com.tickaroo.apimodel.ILogoutAction;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IMenuAction;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IScreen;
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
import com.tickaroo.sync.IEditor;
import com.tickaroo.sync.IReporterMetaInfos;
import com.tickaroo.sync.NotificationListener;
import com.tickaroo.sync.ReporterMetaInfoListener;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is a helper class to navigate around the app
 */
public class AppNavigationProvider<P extends IScreenPresenter> extends AbstractProvider<P> implements IScreenProvider<P>, ReporterMetaInfoListener, NotificationListener, IScreenActionPresenter<IScreen> {

    /**
     * Last loaded ReporterMetaInfo. Is updated on any change
     */
    private IReporterMetaInfos reporterMetaInfo;

    /**
     * Handles events reported through didInteractWithElement; it is built once in the constructor
     * from the same environment the provider uses.
     */
    private final IUIEventHandlerManager eventHandlerManager;

    public AppNavigationProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment) {
        super(sportstypeManager, environment,false);

        eventHandlerManager = new DefaultEventHandlerManager(environment);
    }

    /**
     * Item order is support, imprint, data privacy, then account settings and logout for a
     * signed-in user, or login otherwise. reporterMetaInfo may be null and is still passed to the
     * header builder. Example: with a user id and meta infos holding an editor there are five
     * items; with a user id but null meta infos, or with no user id, there are four.
     */
    public static IMenu makeMenu(IRubikEnvironment environment, IReporterMetaInfos reporterMetaInfo) {
        IMenu menu = environment.getApiFactory().createMenu();
        menu.setHeader(ActionBuilder.createHomeScreenMenuHeader(environment, reporterMetaInfo));

        // Items are collected in insertion order and copied into an array at the end, so the array
        // keeps exactly the order of the add calls below.
        List<IMenuAction> actions = new ArrayList<IMenuAction>();
        IMenuAction action;


        // --- Support ---

        action = ActionBuilder.makeSupportPageLinkAction(environment, environment.locale().general().mainMenuSupportTitle(), environment.locale().general().mainMenuSupportUrl());
        // The support entry links to the locale's support URL under the locale's support title.
        actions.add(action);

        // --- Imprint ---

        action = ActionBuilder.makeOfflineUrlLinkAction(environment,
                environment.locale().general().mainMenuImprintTitle(),
                environment.locale().offlineContent().imprintUrl(),
                environment.locale().offlineContent().imprintContent());
        // The imprint entry carries both the locale's imprint URL and the locale's imprint
        // content.
        actions.add(action);

        // --- Data privacy ---

        action = ActionBuilder.makeLinkAction(environment,
                environment.locale().general().mainMenuDataPrivacyTitle(),
                environment.getApiFactory().createAppSettingsRef());
        // Data privacy points to the app settings reference built by the API factory rather than
        // to a URL.
        actions.add(action);


        // --- Login/Logout ---

        if (environment.getUserId() != null) {
            // Account settings needs the editor from loaded meta infos. Before the first load, or
            // when no editor is present, the entry is skipped, but logout is still added below.
            if (reporterMetaInfo != null) {
                final IEditor editor = reporterMetaInfo.getEditor();
                if (editor != null) {
                    // --- Account settings ---

                    action = ActionBuilder.makeUrlLinkAction(environment,
                            environment.locale().general().mainMenuAccountSettings(),
                            environment.locale().general().mainMenuAccountSettingsUrl(environment.getBaseUrl(), environment.getAppId(), editor.get_id()),
                            true);
                    // The account settings URL is built from the environment's base URL, the app
                    // id and the editor's id.
                    actions.add(action);
                }
            }

            // --- Logout ---

            ILogoutAction logoutAction = environment.getApiFactory().createLogoutAction();
            // Logout and login actions take only a localized title; the menu item is the action
            // object itself.
            logoutAction.setTitle(environment.locale().general().mainMenuLogoutTitle());
            action = logoutAction;
            actions.add(action);
        } else {
            // A null user id counts as signed out, so login is the only account entry offered.
            ILoginAction loginAction = environment.getApiFactory().createLoginAction();
            loginAction.setTitle(environment.locale().general().mainMenuLoginTitle());
            action = loginAction;
            actions.add(action);
        }

        // --- Convert and return ---

        menu.setItems(actions.toArray(new IMenuAction[actions.size()]));

        return menu;
    }

    @Override
    public void startUpdatingScreen(P presenter) {
        // The superclass runs first, then meta infos are requested right away, and only after that
        // does the observer register for later changes.
        super.startUpdatingScreen(presenter);
        loadReporterMetaInfos();

        // The observer is registered with a null third argument; stopUpdatingScreen removes it
        // with the same name and null value.
        environment.getGameManager().addObserver(this,"ReporterMetaInfosDidChange",(String)null);
    }

    private void loadReporterMetaInfos() {
        // The returned task is stored as the current task, and both onReporterMetaInfoLoad and
        // onError clear it when the answer arrives.
        setCurrentTask(environment.getGameManager().getReporterMetaInfos(this));
    }

    @Override
    public void stopUpdatingScreen() {
        super.stopUpdatingScreen();

        // Once this is removed, onNotification no longer triggers reloads, although a request
        // already in flight can still call back.
        environment.getGameManager().removeObserver(this,"ReporterMetaInfosDidChange",(String)null);
    }

    @Override
    public void triggerRubikAction(IRubikAction rubikAction) {
        // The double cast through the raw AbstractProvider is needed because an
        // AbstractProvider<P> cannot be converted directly to AbstractProvider<IScreenPresenter>,
        // which the helper expects.
        ProviderHelper.handleGlobalRubikActions((AbstractProvider<IScreenPresenter>) (AbstractProvider) this,environment, sportstypeManager, rubikAction);
    }

    @Override
    public void onReporterMetaInfoLoad(IReporterMetaInfos reporterMetaInfos) {
        // Every load rebuilds the whole menu and a brand new screen. The latest meta infos are
        // kept in reporterMetaInfo.
        clearCurrentRequest();
        reporterMetaInfo = reporterMetaInfos;

        IMenu menu = makeMenu(environment,reporterMetaInfos);

        IScreen screen = environment.getApiFactory().createScreen();
        screen.setMenu(menu);

        // The create ticker action is added to the screen after the menu is set and before the
        // screen reaches the presenter.
        ProviderHelper.addCreateTickerAction(environment,screen);

        withPresenter(new DefaultScreenResetCallableWithPresenter<IScreen, P>(screen));
    }

    @Override
    public void onError(com.tickaroo.sync.Error error) {
        // An error only clears the pending request; no screen is built, nothing is shown, and
        // reporterMetaInfo keeps its previous value.
        clearCurrentRequest();
    }

    @Override
    public void onNotification(Object sender, String name, String userInfo) {
        // Sender, name and userInfo are ignored; any notification delivered here triggers a new
        // request.
        loadReporterMetaInfos();
    }

    @Override
    public void navigateToRef(final IAbstractRef ref) {
        // The reference is captured in the callable and passed unchanged to the presenter's
        // navigateToRef.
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
    public void resetScreen(IScreen newScreen) {
        // NOP
    }

    @Override
    public void updateScreen(IScreen updateScreen) {
        // NOP
    }

    @Override
    public void showFatalError(final String msg) {
        withPresenter(new CallableWithPresenter<P>() {
            @Override
            public void call(P presenter) {
                presenter.showFatalError(msg);
            }
        });
    }

    @Override
    public void didInteractWithElement(IUIEvent uiEvent, IApiObject object) {
        // This provider is passed as the third argument. As an IScreenActionPresenter it offers
        // triggerAction and navigateToRef, which forward to the presenter, and reset and update
        // calls, which do nothing.
        eventHandlerManager.handleEvent(uiEvent, object, this);
    }


}
