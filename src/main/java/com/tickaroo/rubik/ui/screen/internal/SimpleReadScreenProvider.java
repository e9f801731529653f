/*
 * Drives a read-only screen. It requests a screen model from an API endpoint, passes it through a
 * ScreenBuilder, and hands the result to the presenter as either a full reset or an incremental
 * update. startUpdatingScreen picks the endpoint and, under the Intelligent reload behaviour,
 * decides whether to fetch only a delta from a stored until action; makeRequest sends the request
 * and onRequestComplete routes the reply into resetOrUpdateScreen. The flags didSendScreen and
 * doResetOnNextScreen, together with untilAction and start, are shared state that decides between
 * reset and update. UI events go through an event handler manager whose handlers, registered in
 * the constructor, cover sharing, content reports, load-next rows, pull to refresh and blocking,
 * and actions the factory can handle are removed from each screen and run by handlers kept by id.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ButtonType;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IActionRef;
import com.tickaroo.apimodel.IAlertRef;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.IBlockAction;
import com.tickaroo.apimodel.IButtonRow;
import com.tickaroo.apimodel.IGetAction;
import com.tickaroo.apimodel.ILoadNextRow;
import com.tickaroo.apimodel.ILoginAction;
import com.tickaroo.apimodel.IPullToRefreshInput;
import com.tickaroo.apimodel.IReportContentAction;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.ISeparatorRow;
import com.tickaroo.apimodel.IShareAction;
import com.tickaroo.apimodel.IShareData;
import com.tickaroo.apimodel.IUntilAction;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.Predicate;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.presenter.SortBuilder;
import com.tickaroo.rubik.read.action.IActionHandler;
import com.tickaroo.rubik.read.action.IActionHandlerFactory;
import com.tickaroo.rubik.read.action.internal.DefaultActionHandlerFactory;
import com.tickaroo.rubik.ui.AbstractProvider;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.events.AutoEvent;
import com.tickaroo.rubik.ui.events.ClickEvent;
import com.tickaroo.rubik.ui.events.IUIEvent;
import com.tickaroo.rubik.ui.events.IUIEventHandler;
import com.tickaroo.rubik.ui.events.IUIEventHandlerManager;
import com.tickaroo.rubik.ui.events.SubmitEvent;
import com.tickaroo.rubik.ui.events.internal.DefaultEventHandlerManager;
import com.tickaroo.rubik.ui.forms.internal.DialogDescriptor;
import com.tickaroo.rubik.ui.screen.IDialogPresenterCallback;
import com.tickaroo.rubik.ui.screen.IScreenProvider;
import com.tickaroo.rubik.ui.screen.client.IScreenActionPresenter;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.write.IDialogDescriptor;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.internal.ReportContentFormProvider;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.Cancellable;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.HttpRequestMethod;
import com.tickaroo.rubik.util.HttpResponse;
import com.tickaroo.rubik.util.HttpResponseCallback;
import com.tickaroo.rubik.util.ParamsBuilder;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sync.TikEnums;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Simple implementation of providers to read screens that can be navigated and updated.
 */

@JsType
public abstract class SimpleReadScreenProvider<P extends IScreenPresenter> extends AbstractProvider<P> implements IScreenProvider<P>, HttpResponseCallback<IModel>, IScreenPresenter<IScreen> {

    /**
     * Preference key under which storeNotification writes a fresh GUID after every block request
     * completes; startUpdatingScreen compares the stored value with currentNotification to notice
     * a block made since its last check.
     */
    public static String TikNotificationBlockUser = "TikNotificationBlockUser";

    /**
     * Returned by restartReloadBehaviour. Never skips the request once a screen was sent, and
     * Intelligent enables the until-action delta logic. In this class Always and Outdated both
     * take the plain makeRequest path.
     */
    public enum ReloadBehaviour {
        Always,
        Outdated,
        Intelligent,
        Never
    }

    /**
     * Only onRequestComplete changes this, setting Loaded after a 200 reply; Cached is not
     * assigned in this class, and subclasses read the value through getFeedLoadState.
     */
    public enum FeedLoadState {
        None, Cached, Loaded
    }

    /**
     * Target of the full-screen request; navigateInPlace replaces it, and startUpdatingScreen may
     * swap it between the anonymous and user variants of the index and live screens.
     */
    private ApiEndpoint endpoint;
    protected ParamsBuilder params;

    private final IActionHandlerFactory actionHandlerFactory;
    /**
     * Action handlers keyed by action id. A new screen carrying an action with an existing id
     * stops the old handler before replacing it, so at most one handler per id is kept; entries
     * are stopped but never removed.
     */
    private final HashMap<String, IActionHandler> actionHandlerHashMap;
    private final IUIEventHandlerManager eventHandlerManager;
    /**
     * Optional listener, possibly null, that is told of every reply to makeRequest after this
     * provider has handled it, whatever the status.
     */
    private final HttpResponseCallback<IModel> httpResponseCallback;

    /**
     * True between startUpdatingScreen and stopUpdatingScreen; navigateInPlace restarts loading
     * only while it is set.
     */
    private boolean screenRunning;

    private FeedLoadState feedLoadState = FeedLoadState.None;
    /**
     * Time of the last full or delta request under Intelligent reload; null forces the next
     * restart to request the full screen.
     */
    private Date start = null;
    /**
     * Delta action taken from the last processed screen; processScreen clears it on every screen,
     * so a screen without one makes the next request a full one.
     */
    private IUntilAction untilAction = null;
    /**
     * Last block-notification GUID this provider has seen.
     */
    private String currentNotification = null;
    /**
     * Read once in the constructor; it gates both the report-content row added in processScreen
     * and the report click handler.
     */
    private boolean hasFeatureReportContent = false;

    /**
     * Has the provider send a screen to the presenter yet?
     */
    private boolean didSendScreen = false;

    /**
     * Should we reset the screen on the next receivement of an screen?
     */
    private boolean doResetOnNextScreen = false;

    /**
     * Registers the built-in event handlers on a manager owned by this instance. The handlers
     * capture the constructor parameters fEnvironment and fRubikSportstypeManager directly and
     * call back into this provider for screen updates, errors and dialogs.
     */
    @JsExport
    public SimpleReadScreenProvider(final IRubikSportstypeManager fRubikSportstypeManager, final IRubikEnvironment fEnvironment, ApiEndpoint endpoint, ParamsBuilder params,
                                    IActionHandlerFactory actionHandlerFactory, HttpResponseCallback<IModel> httpResponseCallback) {
        super(fRubikSportstypeManager, fEnvironment, false);

        this.endpoint = endpoint;
        this.params = params;
        this.actionHandlerFactory = actionHandlerFactory;
        this.actionHandlerHashMap = new HashMap<>();
        this.eventHandlerManager = new DefaultEventHandlerManager(fEnvironment);
        this.httpResponseCallback = httpResponseCallback;

        // Seeds the seen notification with the stored value, so a block made before construction
        // does not count as new at the first startUpdatingScreen.
        currentNotification =getNotification();
        hasFeatureReportContent = fRubikSportstypeManager.featureReportContent();


        eventHandlerManager.registerHandler(new IUIEventHandler<ClickEvent, IShareAction, IScreenPresenter<IScreen>>() {
            @Override
            public void call(ClickEvent event, final IShareAction action, final IScreenPresenter presenter) {
                // With a share-data URL the share data is fetched by POST, and the form is shown
                // only for statuses 1 to 399; any other status shows nothing. Without a URL the
                // inline share data is used at once.
                if (Helpers.isStringNotEmpty(action.getShareDataUrl())) {
                    fEnvironment.makeApiRequest(HttpRequestMethod.POST, action.getShareDataUrl(), null, new HttpResponseCallback() {
                        @Override
                        public void onRequestComplete(HttpResponse response) {
                            if (response.getStatus() > 0 && response.getStatus() < 400) {
                                presenter.showShareForm((IShareData) response.getEntity());
                            }
                        }
                    });

                } else {
                    presenter.showShareForm(action.getShare());
                }
            }
        }, ClickEvent.class, IShareAction.class, null);

        // Report Content
        eventHandlerManager.registerHandler(new IUIEventHandler<ClickEvent, IReportContentAction, IScreenPresenter<IScreen>>() {
            @Override
            public void call(ClickEvent event, IReportContentAction action, IScreenPresenter presenter) {
                // Besides gating the report button added in processScreen, this check makes a
                // report action that arrives inside a server screen do nothing while the feature
                // is off.
                if (hasFeatureReportContent) {
                    showReportContentPopup(action.getReftype(), action.getRefid());
                }
            }
        }, ClickEvent.class, IReportContentAction.class, null);

        eventHandlerManager.registerHandler(new IUIEventHandler<ClickEvent, ILoadNextRow, IScreenPresenter<IScreen>>() {
            @Override
            public void call(ClickEvent event, ILoadNextRow row, final IScreenPresenter<IScreen> presenter) {
                // Load Next Row
                IAbstractRef ref = row.getRef();
                // Only refs that wrap an IGetAction are followed; any other ref makes the click do
                // nothing.
                if (ref instanceof IActionRef) {
                    IAbstractAction action = ((IActionRef) ref).getAction();
                    if (action instanceof IGetAction) {
                        Cancellable cancellable = fEnvironment.makeApiRequest(HttpRequestMethod.GET, ((IGetAction) action).getUrl(), null, new HttpResponseCallback<IModel>() {
                            @Override
                            public void onRequestComplete(HttpResponse<IModel> response) {
                                // The request was registered through setCurrentRequest below, so
                                // it is cleared first whatever the status.
                                clearCurrentRequest();
                                if (response.getStatus() == 200) {
                                    IScreen entity = (IScreen) response.getEntity();
                                    ScreenBuilder<IScreen> builder = new ScreenBuilder<>(fEnvironment, fRubikSportstypeManager,
                                            new RenderingOptionsBuilder().build(), entity);
                                    // The page goes through processScreen like a normal screen,
                                    // which clears untilAction and, under Intelligent, takes a new
                                    // one from this page, and it is always delivered as an update.
                                    // Unlike resetOrUpdateScreen, no action handlers are started
                                    // and didSendScreen is not touched.
                                    processScreen(builder);
                                    IScreen screen = builder.build();
                                    withPresenter(new DefaultScreenUpdateCallableWithPresenter<IScreen, P>(screen));
                                    didUpdateScreen(screen);
                                } else {
                                    showDataLoadingError();
                                }
                            }
                        });

                        setCurrentRequest(cancellable);
                    }
                }
            }
        }, ClickEvent.class, ILoadNextRow.class, null);

        // Pull to refresh: each action in the input first has any running handler with its id
        // stopped. It is then fired through a fresh handler from the factory, or passed to the
        // presenter when the factory returns none; the fresh handler is not stored in
        // actionHandlerHashMap.
        eventHandlerManager.registerHandler(new IUIEventHandler<SubmitEvent, IPullToRefreshInput, IScreenActionPresenter<IScreen>>() {
            @Override
            public void call(SubmitEvent event, IPullToRefreshInput input, IScreenActionPresenter presenter) {
                for (IAbstractAction action : input.getActions()) {
                    // Stop Action of the input
                    stopAction(action.get_id());
                    IActionHandler handler = getActionHandlerFactory().createHandlerForAction(fEnvironment, action);
                    if (handler != null) {
                        handler.fire(presenter);
                    } else {
                        presenter.triggerAction(action);
                    }
                }
            }
        }, SubmitEvent.class, IPullToRefreshInput.class, null);

        eventHandlerManager.registerHandler(new IUIEventHandler<ClickEvent, IBlockAction, IScreenPresenter<IScreen>>() {
            @Override
            public void call(ClickEvent event, final IBlockAction action, IScreenPresenter presenter) {
                // A signed-in user, meaning a non-empty user id, must confirm through a dialog
                // before blocking; when getBlocked is already true the request is sent without a
                // dialog.
                if (Helpers.isStringNotEmpty(fEnvironment.getUserId())) {
                    if (!action.getBlocked()) {
                        triggerBlockActionDialog(action);
                    }
                    else {
                        triggerBlockAction(action);
                    }
                }
                else {
                    // Without a user id, a login action is triggered that carries this block
                    // action as its only success action, so the array below has length 1.
                    ILoginAction loginAction = fEnvironment.getApiFactory().createLoginAction();
                    ArrayList<IAbstractAction> declaredActions= new ArrayList<>();
                    declaredActions.add(action);
                    loginAction.setSucessActions(declaredActions.toArray(new IBlockAction[declaredActions.size()]));
                    triggerAction(loginAction);
                }
            }
        }, ClickEvent.class, IBlockAction.class, null);

        // Auto event on a block action
        eventHandlerManager.registerHandler(new IUIEventHandler<AutoEvent, IBlockAction, IScreenPresenter<IScreen>>() {
            @Override
            public void call(AutoEvent event, final IBlockAction action, IScreenPresenter presenter) {
                // Same as the click handler, except that an anonymous user gets no login prompt
                // and the event is ignored.
                if (Helpers.isStringNotEmpty(fEnvironment.getUserId())) {
                    if (!action.getBlocked()) {
                        triggerBlockActionDialog(action);
                    }
                    else {
                        triggerBlockAction(action);
                    }
                }
            }
        }, AutoEvent.class, IBlockAction.class, null);
    }

    public SimpleReadScreenProvider(IRubikSportstypeManager fRubikSportstypeManager, IRubikEnvironment fEnvironment, ApiEndpoint apiEndpoint) {
        // Defaults to the standard action handler factory, no extra response listener and no
        // params; with null params processScreen finds no ref id, so no report-content row is
        // added.
        this(fRubikSportstypeManager, fEnvironment, apiEndpoint, null, new DefaultActionHandlerFactory(),null);
    }

    public SimpleReadScreenProvider(IRubikSportstypeManager fRubikSportstypeManager, IRubikEnvironment fEnvironment, ApiEndpoint apiEndpoint, ParamsBuilder params) {
        this(fRubikSportstypeManager, fEnvironment, apiEndpoint, params, new DefaultActionHandlerFactory(),null);
    }

    public SimpleReadScreenProvider(IRubikSportstypeManager fRubikSportstypeManager, IRubikEnvironment fEnvironment, ApiEndpoint apiEndpoint, ParamsBuilder params, IActionHandlerFactory actionHandlerFactory) {
        this(fRubikSportstypeManager, fEnvironment, apiEndpoint, params, actionHandlerFactory,null);
    }

    private void triggerBlockActionDialog(final IBlockAction action) {
        // Goes through showResumingDialog rather than showDialog. OK sends the block request and
        // Cancel does nothing.
        showResumingDialog(new DialogDescriptor(environment, environment.locale().general().dialogBlockTitle(), environment.locale().general().dialogBlockMessage(),
                environment.locale().general().dialogBlockOk(), environment.locale().general().dialogBlockCancel()), new IDialogPresenterCallback() {
            @Override
            public void okPressed() {
                triggerBlockAction(action);
            }

            @Override
            public void cancelPressed() {
            }
        });
    }

    private void storeNotification() {
        // A new GUID on every call makes the stored value differ from any earlier one, which is
        // how startUpdatingScreen detects that a block happened.
        environment.persistPreference(TikNotificationBlockUser, UniqueIdGenerator.generateGUID(environment));
    }

    private String getNotification() {
        return environment.retrievePreference(TikNotificationBlockUser);
    }

    private void triggerBlockAction(final IBlockAction action) {
        // storeNotification runs on completion whatever the status. Only a 200 reply feeds the
        // returned screen into resetOrUpdateScreen, where the usual flags choose reset or update.
        environment.makeApiRequest(HttpRequestMethod.POST, action.getUrl(), null, new HttpResponseCallback<IModel>() {
            @Override
            public void onRequestComplete(HttpResponse<IModel> response) {
                storeNotification();
                if (response.getStatus() == 200) {
                    IScreen val = (IScreen) response.getEntity();
                    resetOrUpdateScreen(val);
                }
            }
        });
    }

    /**
     * Return the event handler manager of this provider. This can be used to add interepters or only use specific handlers
     *
     * @return manager for the events of this provider to add interceptors or custom events
     */
    protected IUIEventHandlerManager getEventHandlerManager() {
        // The same manager that didInteractWithElement dispatches to, so handlers added here
        // receive events from the presenter.
        return eventHandlerManager;
    }

    protected IActionHandlerFactory getActionHandlerFactory() {
        return actionHandlerFactory;
    }

    /**
     * Clearing didSendScreen makes the next reply reset the screen, and it also keeps a Never
     * reload behaviour from skipping the request. If the screen is not running, only the target
     * changes and the next startUpdatingScreen uses it.
     */
    public void navigateInPlace(ApiEndpoint apiEndpoint, ParamsBuilder params) {
        this.endpoint = apiEndpoint;
        this.params = params;

        if (didSendScreen) {
            didSendScreen = false;
        }

        if(screenRunning){
            // Restarts through withPresenter so startUpdatingScreen receives the current
            // presenter.
            withPresenter(new CallableWithPresenter<P>() {
                @Override
                public void call(P presenter) {
                    startUpdatingScreen(presenter);
                }
            });
        }
    }


    @Override
    public void startUpdatingScreen(P presenter) {
        // The superclass runs first, then the running flag is set; later steps rely on both.
        super.startUpdatingScreen(presenter);
        screenRunning = true;

        // Nothing to do if a screen was already sent and it is never reloaded
        if (didSendScreen) {
            // The early return also skips the endpoint swap below, so logging in or out does not
            // switch a Never screen that has already been sent.
            if (restartReloadBehaviour() == ReloadBehaviour.Never) {
                return;
            }
        }

        String notification = getNotification();
        // A stored value that differs from the seen one means a block request finished since the
        // last check; clearing start forces the Intelligent branch below into a full reload. An
        // empty or null stored value is ignored.
        if (Helpers.isStringNotEmpty(notification) && !notification.equals(currentNotification)) {
            start = null;
            currentNotification = notification;
        }


        // Inject situational endpoint changes
        if (endpoint.equals(ApiEndpoint.IndexScreen) && Helpers.isStringNotEmpty(environment.getUserId())) {
            endpoint = ApiEndpoint.UserIndexScreen;
        } else if (endpoint.equals(ApiEndpoint.UserIndexScreen) && Helpers.isStringEmptyOrNull(environment.getUserId())) {
            endpoint = ApiEndpoint.IndexScreen;
        } else if (endpoint.equals(ApiEndpoint.LiveScreen) && Helpers.isStringNotEmpty(environment.getUserId())) {
            endpoint = ApiEndpoint.UserLiveScreen;
        } else if (endpoint.equals(ApiEndpoint.UserLiveScreen) && Helpers.isStringEmptyOrNull(environment.getUserId())) {
            endpoint = ApiEndpoint.LiveScreen;
        }

        // Worked example: if start is 1,000,000 ms and now is 2,500,000 ms, that is below
        // 2,800,000, so a stored until URL gives a delta request that is merged as an update; at
        // 2,900,000 ms the full screen is requested and it resets the screen.
        if (restartReloadBehaviour() == ReloadBehaviour.Intelligent) {

            // Intelligent reload: within 30 minutes (1800000 ms) of the last full request, and
            // once a screen has been sent, the stored until action is kept so makeRequest fetches
            // only the delta from its URL, and that response is merged as an update. Otherwise
            // the next response replaces the screen instead of merging into it.
            if (didSendScreen && start != null && (new Date()).getTime() < start.getTime() + 1800000L) {
                // Within 30 minutes: keep the pending until action; without one the full screen
                // comes again and replaces the screen
                doResetOnNextScreen = untilAction == null || Helpers.isStringEmptyOrNull(untilAction.getUrl());
                makeRequest();
            } else {
                // Otherwise request the full screen again
                doResetOnNextScreen = true;
                // With untilAction cleared, makeRequest takes the full endpoint, and start marks
                // the beginning of the new 30-minute window.
                untilAction = null;
                start = new Date();
                makeRequest();
            }
        } else {
            // processScreen keeps an until action only under Intelligent, so while the behaviour
            // stays the same this path requests the full endpoint.
            makeRequest();
        }
    }

    /**
     * Opens a report form. Once a content type is chosen, it POSTs reftype, refid and
     * report_content_type to the report endpoint, then shows the localized success text on a 200
     * reply or the error text otherwise as an alert ref through navigateToRef. The reply arrives
     * later, so the presenter is fetched again through withPresenter.
     */
    public void showReportContentPopup(final String refType, final String refId) {
        withPresenter(new CallableWithPresenter<P>() {
            @Override
            public void call(IScreenPresenter presenter) {
                presenter.showPopoverForm(new ReportContentFormProvider(sportstypeManager, environment, new Handler<TikEnums.TikModelReportContentType>() {
                    @Override
                    public void handle(TikEnums.TikModelReportContentType value) {
                        ParamsBuilder params = new ParamsBuilder();
                        params.addParam("reftype", refType);
                        params.addParam("refid", refId);
                        params.addParam("report_content_type", value.getInternalValue());

                        environment.makeApiRequest(HttpRequestMethod.POST, ApiEndpoint.ReportContentCreate.getEndpointPathWithParams(params), null, new HttpResponseCallback<IModel>() {
                            @Override
                            public void onRequestComplete(HttpResponse<IModel> response) {
                                final IAlertRef alertRef = environment.getApiFactory().createAlertRef();
                                if (response.getStatus() == 200) {
                                    alertRef.setMessage(environment.locale().general().formEditReportContentPostSuccess());
                                } else {
                                    alertRef.setMessage(environment.locale().general().formEditReportContentPostError());
                                }

                                withPresenter(new CallableWithPresenter<P>() {
                                    @Override
                                    public void call(P presenter1) {
                                        presenter1.navigateToRef(alertRef);
                                    }
                                });

                            }
                        });
                    }
                }));
            }
        });

    }

    protected void makeRequest() {
        Cancellable req;
        // A non-empty until URL wins and gives a delta request. Resetting start here makes the
        // window slide, so restarts within 30 minutes of the last delta keep fetching deltas.
        if (this.untilAction != null && untilAction.getUrl() != null && !untilAction.getUrl().isEmpty()) {
            start = new Date();
            // This provider is itself the callback, so both kinds of reply land in
            // onRequestComplete.
            req = environment.makeApiRequest(HttpRequestMethod.GET, untilAction.getUrl(), null, this);
        } else {
            req = environment.makeApiRequest(HttpRequestMethod.GET, endpoint.getEndpointPathWithParams(params), null, this);
        }
        // Stored as the current request; onRequestComplete clears it on completion.
        setCurrentRequest(req);
    }


    @Override
    public void stopUpdatingScreen() {
        super.stopUpdatingScreen();
        // Handlers are stopped but stay in the map, so a later screen with the same action id
        // stops the old handler again before replacing it.
        screenRunning = false;

        // STOP CALLBACKS
        for (IActionHandler actionHandler : actionHandlerHashMap.values()) {
            actionHandler.stop();
        }
    }


    @Override
    public void onRequestComplete(HttpResponse<IModel> response) {
        clearCurrentRequest();
        // Any status other than 200 shows the communication error and leaves feedLoadState
        // unchanged.
        if (response.getStatus() == 200) {
            resetOrUpdateScreen((IScreen) response.getEntity());
            feedLoadState = FeedLoadState.Loaded;
        } else {
            showDataLoadingError();
        }

        // The extra listener is told after the screen has been handled, for failures as well as
        // successes.
        if (httpResponseCallback != null) {
            httpResponseCallback.onRequestComplete(response);
        }
    }

    protected FeedLoadState getFeedLoadState() {
        return feedLoadState;
    }

    /**
     * An unknown id is ignored; the handler is stopped but stays in the map.
     */
    protected void stopAction(String id) {
        IActionHandler actionHandler = actionHandlerHashMap.get(id);
        if (actionHandler != null) {
            actionHandler.stop();
        }
    }

    /**
     * Action handlers call back into this through resetScreen and updateScreen, because they are
     * started with this provider as their presenter.
     */
    protected void resetOrUpdateScreen(IScreen screenModel) {

        final ScreenBuilder<IScreen> screenBuilder = new ScreenBuilder<>(environment, sportstypeManager, new RenderingOptionsBuilder().build(), screenModel);

        // Every action the factory can handle is taken out of the screen and given a running
        // handler; actions with no handler stay in the screen.
        screenBuilder.removeActionIf(new Predicate<IAbstractAction>() {
            @Override
            public boolean test(IAbstractAction action) {
                // A handler is created for each such action on every screen. Stopping any old one
                // with the same id first means at most one handler per id keeps running.
                IActionHandler actionHandler = actionHandlerFactory.createHandlerForAction(environment, action);
                if (actionHandler != null) {
                    // STOP ACTION handler if existing
                    stopAction(action.get_id());
                    actionHandlerHashMap.put(action.get_id(), actionHandler);
                    actionHandler.start(screenBuilder, SimpleReadScreenProvider.this);
                    return true;
                }
                return false;
            }
        });


        // This runs after the removal above, so the until-action search only sees actions that no
        // handler took.
        processScreen(screenBuilder);

        // The first screen, a screen after navigateInPlace or doReloadOnNextScreen, resetScreen,
        // and a full Intelligent reload all take the reset branch. Resetting clears
        // doResetOnNextScreen so that later screens update again.
        if (didSendScreen && !doResetOnNextScreen) {

            // The will hooks run before build so subclasses can still change the builder; the did
            // hooks run after the presenter has been handed the built screen.
            willUpdateScreen(screenBuilder);
            final IScreen screen = screenBuilder.build();
            withPresenter(new DefaultScreenUpdateCallableWithPresenter<IScreen, P>(screen));
            didUpdateScreen(screen);
        } else {
            willResetScreen(screenBuilder);
            final IScreen screen = screenBuilder.build();
            withPresenter(new DefaultScreenResetCallableWithPresenter<IScreen, P>(screen));
            this.didSendScreen = true;
            this.doResetOnNextScreen = false;
            didResetScreen(screen);
        }
    }

    private void processScreen(ScreenBuilder<IScreen> screenBuilder) {
        // Check for until action
        this.untilAction = null;
        if (restartReloadBehaviour() == ReloadBehaviour.Intelligent) {
            if (screenBuilder.actions != null && screenBuilder.actions.size() > 0) {
                // If several until actions are present the last one wins, and only that one is
                // removed from the screen; any others remain.
                for (IAbstractAction action : screenBuilder.actions) {
                    if (action instanceof IUntilAction) {
                        this.untilAction = (IUntilAction) action;
                    }
                }
                if (untilAction != null) {
                    screenBuilder.removeAction(untilAction);
                }
            }
        }


        if (hasFeatureReportContent) {
            String refType = null;
            String refId = null;
            // The ref id comes from the string form of params split on & and then on =. Example:
            // "local_id=42&x=1" gives refId "42", and the first entry starting with id= or
            // local_id= is used.
            if (params != null && params.hasParams()) {
                String[] paramsList = params.toString().split("&");
                for (String paramEntry : paramsList) {
                    if (paramEntry.startsWith("id=") || paramEntry.startsWith("local_id=")) {
                        refId = paramEntry.split("=")[1];
                        break;
                    }
                }
            }

            // Only ticker and ticker-event screens get a ref type; any other endpoint gets no
            // report row.
            if (endpoint == ApiEndpoint.TickerShowScreen) {
                refType = "Ticker";
            } else if (endpoint == ApiEndpoint.TickerEventShowScreen) {
                refType = "Event";
            }

            if (Helpers.isStringNotEmpty(refType) && Helpers.isStringNotEmpty(refId)) {

                // Ticker screens also get a separator row with sort (0,0,1) ahead of the button's
                // (0,0,0). Both rows use fixed ids, so every processed screen carries rows with
                // the same ids.
                if (endpoint == ApiEndpoint.TickerShowScreen) {
                    final ISeparatorRow separatorRow = environment.getApiFactory().createSeparatorRow();
                    separatorRow.set_id("report_content_spacer_row");
                    separatorRow.set_sort(SortBuilder.createSort(0, 0, 1));
                    screenBuilder.addItem(separatorRow);
                }

                final IButtonRow buttonContentRow = environment.getApiFactory().createButtonRow();
                buttonContentRow.set_id("report_content_row");
                buttonContentRow.set_sort(SortBuilder.createSort(0, 0, 0));
                final IActionRef actionRef = environment.getApiFactory().createActionRef();
                final IReportContentAction reportContentAction = environment.getApiFactory().createReportContentAction();
                reportContentAction.setRefid(refId);
                reportContentAction.setReftype(refType);
                // The button wraps a report-content action, which the click handler registered in
                // the constructor turns into showReportContentPopup.
                actionRef.setAction(reportContentAction);
                buttonContentRow.setRef(actionRef);
                buttonContentRow.setButtonType(ButtonType.Secondary);
                buttonContentRow.setTitle(environment.locale().general().actionReportContent());
                screenBuilder.addItem(buttonContentRow);
            }
        }
    }

    /**
     * Consulted once or twice in startUpdatingScreen and again in processScreen for every screen,
     * so it may be called several times per load.
     */
    protected abstract ReloadBehaviour restartReloadBehaviour();

    /**
     * Empty hook run before a reset is built; subclasses may change the builder.
     */
    protected void willResetScreen(ScreenBuilder<IScreen> screenBuilder) {

    }

    /**
     * Empty hook run before an update is built; subclasses may change the builder.
     */
    protected void willUpdateScreen(ScreenBuilder<IScreen> screenBuilder) {

    }

    /**
     * Empty hook run after the reset screen has been passed to withPresenter.
     */
    protected void didResetScreen(IScreen screen) {

    }

    /**
     * Empty hook run after an update, from resetOrUpdateScreen or a load-next page.
     */
    protected void didUpdateScreen(IScreen screen) {

    }

    protected void doResetOnNextScreen() {
        // Forces the next screen to reset but keeps didSendScreen, so a Never provider still skips
        // reloading; doReloadOnNextScreen clears didSendScreen instead, which both forces a reset
        // and lets Never reload.
        doResetOnNextScreen = true;
    }

    protected void showDataLoadingError() {
        // Uses the localized communication-error text for every failed load in this class.
        withPresenter(new DefaultErrorCallableWithPresenter<P>(environment.locale().general().errorCommunication()));
    }

    protected boolean didSendScreen() {
        return didSendScreen;
    }

    protected void doReloadOnNextScreen() {
        // Clearing this makes the next reply a reset and lets a Never behaviour request again on
        // the next start.
        didSendScreen = false;
    }

    ///////////////////////////////////////////////
    // IScreenPresenter INTERFACE
    ////////////////////////////////////////////////

    @Override
    public void triggerRubikAction(IRubikAction action) {
        // The cast through the raw type turns AbstractProvider<P> into
        // AbstractProvider<IScreenPresenter>, which Java generics would not allow directly.
        ProviderHelper.handleGlobalRubikActions((AbstractProvider<IScreenPresenter>) (AbstractProvider) this, environment, sportstypeManager, action);
    }

    @Override
    public void resetScreen(IScreen screen) {
        // Forces a reset even when a screen was already sent; the flag is cleared again inside
        // resetOrUpdateScreen.
        doResetOnNextScreen = true;
        resetOrUpdateScreen(screen);
    }

    @Override
    public void updateScreen(IScreen screen) {
        // Follows the usual flags, so before the first screen has been sent this still resets.
        resetOrUpdateScreen(screen);
    }


    ///////////////////////////////////////////////
    // IScreenActionPresenter INTERFACE
    ////////////////////////////////////////////////

    @Override
    public void navigateToRef(final IAbstractRef ref) {
        // This and the forwarding methods below pass the call to the real presenter through
        // withPresenter.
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
    public void didInteractWithElement(IUIEvent event, IApiObject apiObject) {
        // This provider is passed as the presenter, so handlers reach the real presenter through
        // its forwarding methods.
        eventHandlerManager.handleEvent(event, apiObject, this);
    }

    @Override
    public void showPopoverForm(final IPopoverFormProvider formProvider) {
        withPresenter(new CallableWithPresenter<P>() {
            @Override
            public void call(P presenter) {
                presenter.showPopoverForm(formProvider);
            }
        });
    }

    @Override
    public void showShareForm(final IShareData shareData) {
        withPresenter(new CallableWithPresenter<P>() {
            @Override
            public void call(P presenter) {
                presenter.showShareForm(shareData);
            }
        });
    }

    @Override
    public void showDialog(final IDialogDescriptor dialogDescriptor, final IDialogPresenterCallback dialogPresenterCallback) {
        withPresenter(new CallableWithPresenter<P>() {
            @Override
            public void call(P presenter) {
                presenter.showDialog(dialogDescriptor, dialogPresenterCallback);
            }
        });
    }

    private void showResumingDialog(final IDialogDescriptor dialogDescriptor, final IDialogPresenterCallback dialogPresenterCallback) {
        // Differs from showDialog only in going through withResumingPresenter; it is used for the
        // block confirmation.
        withResumingPresenter(new CallableWithPresenter<P>() {
            @Override
            public void call(P presenter) {
                presenter.showDialog(dialogDescriptor, dialogPresenterCallback);
            }
        });
    }
}
