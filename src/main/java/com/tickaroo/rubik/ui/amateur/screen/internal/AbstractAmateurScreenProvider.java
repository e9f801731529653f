/*
 * Serves amateur-app screens on top of the generic read-screen provider by rewriting each incoming
 * screen before it reaches the presenter. It hides info rows the user dismissed, drops rows of the
 * pre-generate-event group once an event was posted, adds a floating action button from actions a
 * subclass contributes, and remembers the latest refresh action so it can be replayed when
 * updating restarts. Custom action ids open a single wrapped action, a write-message form for a
 * generated event, or push forms. A generated-event action stores its success and failure actions
 * in fields, and the write form's game listener later runs them and sets the eventGenerated flag
 * that the screen rewriting reads.
 */
package com.tickaroo.rubik.ui.amateur.screen.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.Appearance;
import com.tickaroo.apimodel.Gravity;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IDismissibleInfoRow;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IMenuAction;
import com.tickaroo.apimodel.IMenuFloatingActionButtonAction;
import com.tickaroo.apimodel.IPostAction;
import com.tickaroo.apimodel.IRefreshAction;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikFloatingActionButtonAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.tables.IDefaultRow;
import com.tickaroo.enterprisemodel.IMultiButtonItem;
import com.tickaroo.enterprisemodel.IProgressRowItem;
import com.tickaroo.enterprisemodel.IStreakRowItem;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.Predicate;
import com.tickaroo.rubik.presenter.SortBuilder;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.amateur.IRubikAmateurEnvironment;
import com.tickaroo.rubik.ui.amateur.action.internal.AmateurActionHandlerFactory;
import com.tickaroo.rubik.ui.amateur.screen.client.IAmateurScreenPresenter;
import com.tickaroo.rubik.ui.amateur.write.internal.NewsEventPushFormProvider;
import com.tickaroo.rubik.ui.amateur.write.internal.NewsSectionPushFormProvider;
import com.tickaroo.rubik.ui.events.ClickEvent;
import com.tickaroo.rubik.ui.events.IUIEventHandler;
import com.tickaroo.rubik.ui.forms.MediaUploadFormDescriptor;
import com.tickaroo.rubik.ui.forms.client.IMediaPickerDelegate;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.ITickerShowScreenUpdateBuilder;
import com.tickaroo.rubik.ui.screen.internal.IWriteMessageMasterScreen;
import com.tickaroo.rubik.ui.screen.internal.RefreshableComparator;
import com.tickaroo.rubik.ui.screen.internal.ScreenBuilder;
import com.tickaroo.rubik.ui.screen.internal.SimpleReadScreenProvider;
import com.tickaroo.rubik.ui.write.IWriteMessageFormProvider;
import com.tickaroo.rubik.ui.write.client.IWriteMessageScreenPresenter;
import com.tickaroo.rubik.ui.write.internal.DefaultWriteMessageFormProvider;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.HttpRequestMethod;
import com.tickaroo.rubik.util.HttpResponse;
import com.tickaroo.rubik.util.HttpResponseCallback;
import com.tickaroo.rubik.util.ParamsBuilder;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IMedia;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.IWriteModel;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Subclasses plug in through addFloatingActions, getS3Key and getMediaUploadEndpoint. Their
 * defaults add no button and return null.
 */
@JsType
public class AbstractAmateurScreenProvider extends SimpleReadScreenProvider<IAmateurScreenPresenter> implements IMediaPickerDelegate {


    /**
     * Gathers the menu actions for one screen pass in a TreeSet ordered by RefreshableComparator.
     * Actions the comparator ranks as equal collapse into one, and build() turns what remains into
     * zero or one floating button.
     */
    protected class FloatingActionBuilder {

        private final SortedSet<IAbstractAction> actions = new TreeSet<>(new RefreshableComparator());

        /**
         * The cast requires every menu action passed in to also be an IAbstractAction at runtime.
         * Returning this allows chained calls.
         */
        FloatingActionBuilder addAction(IMenuAction action) {
            actions.add((IAbstractAction) action);
            return this;
        }

        /**
         * With one action, the result is a direct button carrying the action serialized in its
         * internal field, and triggerRubikAction unwraps it under ActionEditSingle. With two or
         * more, the result is a menu button listing them in comparator order. With none, the
         * result is null and addFloatingActions adds nothing.
         */
        IAbstractAction build() {


            if(actions.size() == 1) {

                IMenuAction action = (IMenuAction) actions.first();
                IRubikFloatingActionButtonAction fab = environment.getApiFactory().createRubikFloatingActionButtonAction();

                fab.set_id(AbstractAmateurScreenProvider.ActionEditSingle);
                fab.set_sort(SortBuilder.createSort(-1, -1, -1));

                fab.setTitle(action.getTitle());
                fab.setIcon(action.getIcon());
                fab.setAppearance(new String[]{Appearance.Highlighted.getInternalValue()});
                fab.setGravity(Gravity.Right);

                try {
                    // If serialization fails, the button is still returned but without internal
                    // data, so triggerRubikAction's null check makes a click on it do nothing.
                    fab.setInternal(environment.getModelOperations().serializeModel((IAbstractAction) action));
                } catch (IOException e) {
                    e.printStackTrace();
                }

                return fab;
            } else if(actions.size() > 1) {
                IMenuFloatingActionButtonAction fab = environment.getApiFactory().createMenuFloatingActionButtonAction();
                fab.set_id("fab");
                fab.set_sort(SortBuilder.createSort(0, 8, 0, 0));
                fab.setTitle(environment.locale().general().tickerWriteAddMedia());
                fab.setIcon("tik-iconpack://action_write.png");
                fab.setGravity(Gravity.Right);



                IMenu menu = environment.getApiFactory().createMenu();
                // The set holds IAbstractAction references, but every element came in through
                // addAction(IMenuAction), so storing them into an IMenuAction array passes the
                // runtime array store check.
                menu.setItems(actions.toArray(new IMenuAction[actions.size()]));
                fab.setMenu(menu);

                return fab;
            } else {
                return null;
            }
        }

    }

    /**
     * triggerRubikAction matches this id with equals, and the single-action button built by
     * FloatingActionBuilder carries it.
     */
    public static final String ActionEditSingle = "AbstractAmateurScreenProvider.action_edit_single";
    public static final String GroupPreGenerateEvent = "AbstractAmateurScreenProvider.group_pre_events";
    /**
     * Used as a prefix, not a whole id: the rest of the id is the game id. For example,
     * "AbstractAmateurScreenProvider.action_generated_event:42" yields game id "42".
     */
    public static final String ActionGeneratedEvent = "AbstractAmateurScreenProvider.action_generated_event:";
    public static final String ActionSendPush = "send_push_button";
    /**
     * Compared with equals against the ids of the stored success actions, so the trailing colon
     * must be part of the exact id.
     */
    public static final String ActionPostGeneratedEvent = "AbstractAmateurScreenProvider.action_post_generated_event:";
    public static final String CloseUrl = "tickaroo://modal/close";

    /**
     * Set to true when the POST for a generated event completes, whatever its status. The only
     * assignments are this initializer and that callback, so once set, every later reset or update
     * strips the pre-generate-event group.
     */
    private boolean eventGenerated = false;
    /**
     * Rows of GroupPreGenerateEvent seen before an event was generated, keyed by row id, so a
     * repeated id keeps only the latest row. After generation, each one is re-sent flagged as
     * deleted.
     */
    private HashMap<String, IAbstractRow> postGenerateEventFilter = new HashMap<>();
    /**
     * The success and failure actions taken from the latest generated-event action. They are read
     * by the listener from newWriteMessageForm and replaced by the next generated-event action.
     */
    private IAbstractAction[] currentGenerateEventSuccessActions;
    private IAbstractAction[] currentGenerateEventFailureActions;

    /**
     * mediaPicked does nothing while this is null. It is cleared once the media POST completes.
     */
    protected IAmateurScreenPresenter amateurScreenPresenter = null;

    private final IRubikAmateurEnvironment environment;
    private final IAbstractRef currentRef;

    /**
     * The newest non-deleted refresh action seen in any screen pass. startUpdatingScreen replays
     * it as a click.
     */
    private IRefreshAction currentRefreshAction = null;
    /**
     * Builds the preference key shared by the dismiss click handler and interceptDismissibleRows.
     * An id of "welcome" gives "welcomeIDismissibleInfoRow". A null row or id gives null, and both
     * callers then skip the row.
     */
    private static String dismissibleRowPrefKey(IDismissibleInfoRow row) {
        if (row == null || row.get_id() == null) {
            return null;
        }

        return row.get_id() + "IDismissibleInfoRow";
    }

    /**
     * Gives the superclass a response callback that resets the app on 401 or 403 and ignores other
     * statuses. Then it registers click handlers: one that dismisses info rows and four that
     * navigate to a row's ref.
     */
    @JsExport
    public AbstractAmateurScreenProvider(IRubikSportstypeManager sportstypeManager,
                                         final IRubikAmateurEnvironment environment,
                                         ApiEndpoint apiEndpoint,
                                         IAbstractRef ref,
                                         ParamsBuilder paramsBuilder,
                                         AmateurActionHandlerFactory actionHandlerFactory) {
        super(sportstypeManager, environment, apiEndpoint, paramsBuilder, actionHandlerFactory, new HttpResponseCallback() {
            @Override
            public void onRequestComplete(HttpResponse response) {
                if (response.getStatus() == 401 || response.getStatus() == 403) {
                    // the user seems to be logged out, trigger an app reset to enforce user to login again.
                    environment.triggerResetApp();
                }
            }
        });

        this.environment = environment;
        this.currentRef = ref;


        // Persists "hidden" under the row's key, then sends a one-row screen with the row flagged
        // deleted so the presenter removes just that row. Later screens hide it through
        // interceptDismissibleRows.
        getEventHandlerManager().registerHandler(new IUIEventHandler<ClickEvent, IDismissibleInfoRow, IScreenPresenter<IScreen>>() {
            @Override
            public void call(ClickEvent model, IDismissibleInfoRow row, IScreenPresenter<IScreen> presenter) {
                String prefKey = dismissibleRowPrefKey(row);

                if (prefKey != null) {
                    AbstractAmateurScreenProvider.this.environment.persistPreference(prefKey, "hidden");
                    row.set_delete(true);
                    IScreen reset = AbstractAmateurScreenProvider.this.environment.getApiFactory().createScreen();
                    reset.setItems(new IAbstractRow[]{row});
                    presenter.updateScreen(reset);
                }
            }
        }, ClickEvent.class, IDismissibleInfoRow.class, null);


        // The same pattern repeats for the next three row types: a click navigates only when the
        // row has a ref, and is otherwise ignored.
        getEventHandlerManager().registerHandler(new IUIEventHandler<ClickEvent, IDefaultRow, IScreenPresenter<IScreen>>() {
            @Override
            public void call(ClickEvent model, IDefaultRow row, IScreenPresenter<IScreen> presenter) {
                if (row.getRef() != null) {
                    presenter.navigateToRef(row.getRef());
                }
            }
        }, ClickEvent.class, IDefaultRow.class, null);


        getEventHandlerManager().registerHandler(new IUIEventHandler<ClickEvent, IStreakRowItem, IScreenPresenter<IScreen>>() {
            @Override
            public void call(ClickEvent model, IStreakRowItem row, IScreenPresenter<IScreen> presenter) {
                if (row.getRef() != null) {
                    presenter.navigateToRef(row.getRef());
                }
            }
        }, ClickEvent.class, IStreakRowItem.class, null);

        getEventHandlerManager().registerHandler(new IUIEventHandler<ClickEvent, IProgressRowItem, IScreenPresenter<IScreen>>() {
            @Override
            public void call(ClickEvent model, IProgressRowItem row, IScreenPresenter<IScreen> presenter) {
                if (row.getRef() != null) {
                    presenter.navigateToRef(row.getRef());
                }
            }
        }, ClickEvent.class, IProgressRowItem.class, null);

        getEventHandlerManager().registerHandler(new IUIEventHandler<ClickEvent, IMultiButtonItem, IScreenPresenter<IScreen>>() {
            @Override
            public void call(ClickEvent model, IMultiButtonItem row, IScreenPresenter<IScreen> presenter) {
                if (row.getRef() != null) {
                    presenter.navigateToRef(row.getRef());
                }
            }
        }, ClickEvent.class, IMultiButtonItem.class, null);
    }

    /**
     * Builds request params from the ref alone and uses a fresh action handler factory.
     */
    public AbstractAmateurScreenProvider(IRubikSportstypeManager sportstypeManager,
                                         final IRubikAmateurEnvironment environment,
                                         ApiEndpoint apiEndpoint, IAbstractRef ref) {
        this(sportstypeManager, environment, apiEndpoint, ref, (new ParamsBuilder()).addParam(ref), new AmateurActionHandlerFactory());
    }

    /**
     * Same as above, but with caller-supplied params.
     */
    public AbstractAmateurScreenProvider(IRubikSportstypeManager sportstypeManager,
                                         final IRubikAmateurEnvironment environment,
                                         ApiEndpoint apiEndpoint, IAbstractRef ref, ParamsBuilder paramsBuilder) {
        this(sportstypeManager, environment, apiEndpoint, ref, paramsBuilder, new AmateurActionHandlerFactory());
    }


    /**
     * Outdated is what startUpdatingScreen checks before replaying the stored refresh action. A
     * subclass returning another value turns that replay off.
     */
    @Override
    protected ReloadBehaviour restartReloadBehaviour() {
        return ReloadBehaviour.Outdated;
    }

    /**
     * The first start, before any screen has been sent, just requests a reset on the next screen.
     * A later restart dispatches a synthetic click on the stored refresh action through the event
     * handler manager, with this provider as the presenter argument, and only then calls the
     * superclass.
     */
    @Override
    public void startUpdatingScreen(IAmateurScreenPresenter screenPresenter) {
        if (!didSendScreen()) {
            doResetOnNextScreen();
        } else {
            if (currentRefreshAction != null && restartReloadBehaviour() == ReloadBehaviour.Outdated) {
                getEventHandlerManager().handleEvent(new ClickEvent(currentRefreshAction), currentRefreshAction, this);
            }
        }
        super.startUpdatingScreen(screenPresenter);
    }

    @Override
    public void stopUpdatingScreen() {
        super.stopUpdatingScreen();
    }

    /**
     * Runs the same four steps as willUpdateScreen, so full resets and partial updates are
     * filtered alike. The deleted pre-event rows are added before the dismissible check, and the
     * button is built after all item changes.
     */
    @Override
    protected void willResetScreen(ScreenBuilder builder) {

        interceptGenerateEventGroups(builder);
        interceptDismissibleRows(builder);
        addFloatingActions(builder);
        storeRefreshAction(builder);
    }

    @Override
    protected void willUpdateScreen(ScreenBuilder builder) {
        interceptGenerateEventGroups(builder);
        interceptDismissibleRows(builder);
        addFloatingActions(builder);
        storeRefreshAction(builder);
    }

    /**
     * Goes through every action in the builder, so the last refresh action in a pass wins. A
     * deleted refresh action clears the field, and a pass without any refresh action keeps the
     * previous one.
     */
    private void storeRefreshAction(ScreenBuilder builder) {
        builder.eachAction(new Handler<IAbstractAction>() {
            @Override
            public void handle(IAbstractAction action) {
                if (environment.getModelOperations().isInstanceOf(action, IRefreshAction.class)) {
                    if (action.get_delete()) {
                        currentRefreshAction = null;
                    } else {
                        currentRefreshAction = (IRefreshAction)action;
                    }
                }
            }
        });
    }

    /**
     * Any dismissible row whose key is stored as "hidden" is flagged deleted in the builder
     * instead of being removed, so a row already on screen is taken away too.
     */
    private void interceptDismissibleRows(ScreenBuilder builder) {
        builder.eachItem(new Handler<IAbstractRow>() {
            @Override
            public void handle(IAbstractRow row) {
                if (environment.getModelOperations().isInstanceOf(row, IDismissibleInfoRow.class)) {
                    String prefKey = dismissibleRowPrefKey((IDismissibleInfoRow) row);
                    if (prefKey != null) {
                        String pref = environment.retrievePreference(prefKey);
                        if (pref != null && pref.equals("hidden")) {
                            row.set_delete(true);
                        }
                    }
                }
            }
        });
    }

    /**
     * Lets the subclass contribute menu actions based on the builder's current screen state. A
     * button is added only when at least one action was contributed.
     */
    private void addFloatingActions(ScreenBuilder builder) {
        FloatingActionBuilder fabBuilder = new FloatingActionBuilder();
        addFloatingActions(fabBuilder, builder.getCurrentScreenState());


        IAbstractAction fab = fabBuilder.build();
        if (fab != null) {
            builder.addAction(fab);
        }
    }

    /**
     * Default contributes nothing, so no button appears unless a subclass overrides this.
     */
    protected void addFloatingActions(FloatingActionBuilder builder, IScreen screen) {

    }

    /**
     * Before any event is generated, this only records rows of GroupPreGenerateEvent. Afterwards,
     * it removes such rows from the incoming screen and re-adds every recorded row flagged
     * deleted, so rows already shown also disappear. The map is not cleared, so these deletions
     * are re-sent on every later pass.
     */
    private void interceptGenerateEventGroups(ScreenBuilder builder) {
        if (eventGenerated) {
            builder.removeItemIf(new Predicate<IAbstractRow>() {
                @Override
                public boolean test(IAbstractRow abstractRow) {
                    return abstractRow.get_group() != null && abstractRow.get_group().equals(GroupPreGenerateEvent);
                }
            });

            for (Map.Entry<String, IAbstractRow> entry : postGenerateEventFilter.entrySet()) {
                entry.getValue().set_delete(true);
                builder.addItem(entry.getValue());
            }


        } else {
            builder.eachItem(new Handler<IAbstractRow>() {
                @Override
                public void handle(IAbstractRow iAbstractRow) {
                    if (iAbstractRow.get_group() != null && iAbstractRow.get_group().equals(GroupPreGenerateEvent)) {
                        postGenerateEventFilter.put(iAbstractRow.get_id(), iAbstractRow);
                    }
                }
            });
        }
    }


    /**
     * Dispatches on the action id. Ids not handled here go to the superclass.
     */
    @Override
    public void triggerRubikAction(IRubikAction action) {

        if (action.get_id().equals(ActionEditSingle)) {
            if (action.getInternal() != null) {
                IAbstractAction singleAction = null;
                try {
                    // If deserialization fails, singleAction stays null and nothing is triggered.
                    singleAction = environment.getModelOperations().deserializeModel(action.getInternal(), IAbstractAction.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (singleAction != null) {
                    triggerAction(singleAction);
                }
            }

        } else if (action.get_id().startsWith(ActionGeneratedEvent)) {

            if (action.getInternal() != null) {


                // strip and save action for later
                if (environment.getModelOperations().isInstanceOf(action, IAbstractAction.class)) {
                    IAbstractAction aAction = (IAbstractAction) action;
                    currentGenerateEventSuccessActions = aAction.getSucessActions();
                    aAction.setSucessActions(null);
                    currentGenerateEventFailureActions = aAction.getFailureActions();
                    aAction.setFailureActions(null);
                }

                // If the internal data does not deserialize to an event, no game is loaded and no
                // form is shown.
                final IEvent event = environment.getGameManager().deserializeObject(action.getInternal(), IEvent.class);

                if (event != null) {

                    String gameId = action.get_id().substring(ActionGeneratedEvent.length());
                    environment.getGameManager().getGame(gameId, new GameListener() {
                        @Override
                        public void onGameLoad(final IGame game) {

                            withPresenter(new CallableWithPresenter<IAmateurScreenPresenter>() {
                                @Override
                                public void call(IAmateurScreenPresenter presenter) {
                                    // Goes through the public newWriteMessageForm, so a subclass
                                    // override changes the form shown here.
                                    IWriteMessageFormProvider<? extends IWriteMessageScreenPresenter> form = newWriteMessageForm(sportstypeManager, environment, game, event);
                                    presenter.showWriteMessageForm(form);
                                }
                            });

                        }

                        @Override
                        public void onError(final com.tickaroo.sync.Error error) {
                            withPresenter(new CallableWithPresenter<IAmateurScreenPresenter>() {
                                @Override
                                public void call(IAmateurScreenPresenter presenter) {
                                    presenter.showFatalError(error.message());
                                }
                            });

                        }
                    });


                }
            }
        } else if (action.get_id().equals(ActionSendPush)) {
            // Internal data is expected to hold at least two semicolon-separated parts. The first
            // two go to the news event push form.
            String[] vals = action.getInternal().split(";");

            final NewsEventPushFormProvider news = new NewsEventPushFormProvider(sportstypeManager, environment, vals[0], vals[1]);
            withPresenter(new CallableWithPresenter<IAmateurScreenPresenter>() {
                @Override
                public void call(IAmateurScreenPresenter presenter) {
                    presenter.showPopoverForm(news);
                }
            });
        } else if(action.get_id().equals("send_section_push_button")) {
            // The section push form receives the internal string unsplit.
            final NewsSectionPushFormProvider providder = new NewsSectionPushFormProvider(sportstypeManager, environment, action.getInternal());
            withPresenter(new CallableWithPresenter<IAmateurScreenPresenter>() {
                @Override
                public void call(IAmateurScreenPresenter presenter) {
                    presenter.showPopoverForm(providder);
                }
            });
        } else {
            super.triggerRubikAction(action);
        }
    }

    /**
     * Only the first picked media is handled, and only when its subtype is "i". After the upload
     * form reports success, a media record whose asset is the S3 key is POSTed to the subclass
     * endpoint with the current ref as params. A status from 1 to 399 restarts screen updating.
     */
    @Override
    public void mediaPicked(IMedia[] medias) {
        if (medias.length > 0) {
            final IMedia media = medias[0];
            if (Helpers.isStringNotEmpty(media.getSubtype()) && media.getSubtype().equals("i")) {

                // Both values come from subclass hooks that return null by default.
                String s3Key = getS3Key(currentRef);
                final ApiEndpoint endpoint = getMediaUploadEndpoint();

                if (amateurScreenPresenter != null) {
                    final String finalS3Key = s3Key;
                    amateurScreenPresenter.showMediaUploadForm(new MediaUploadFormDescriptor("title", null, media.getAsset(), s3Key), new Handler<Boolean>() {
                        @Override
                        public void handle(Boolean pUploaded) {
                            if (pUploaded) {
                                ParamsBuilder paramsBuilder = new ParamsBuilder();
                                paramsBuilder.addParam(AbstractAmateurScreenProvider.this.currentRef);

                                IMedia singleMedia = AbstractAmateurScreenProvider.this.environment.getWriteFactory().createMedia();
                                singleMedia.setAsset(finalS3Key);
                                singleMedia.setLocalId(null);
                                singleMedia.setSubtype(media.getSubtype());

                                environment.makeWriteApiRequest(HttpRequestMethod.POST, endpoint.getEndpointPathWithParams(paramsBuilder),
                                        singleMedia, new HttpResponseCallback<IWriteModel>() {
                                            @Override
                                            public void onRequestComplete(HttpResponse<IWriteModel> response) {
                                                // A status of 0 is treated as no response, so
                                                // updating is not restarted.
                                                if (response.getStatus() > 0 && response.getStatus() < 400) {
                                                    startUpdatingScreen(amateurScreenPresenter);
                                                }
                                                // Cleared whatever the status, so a later pick does
                                                // nothing until the field is set again.
                                                amateurScreenPresenter = null;
                                            }
                                        });
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Hook for the storage key of an uploaded image. The default returns null.
     */
    protected String getS3Key(IAbstractRef mediaRef) {
        return null;
    }

    /**
     * Hook for the endpoint the media record is POSTed to. The default returns null.
     */
    protected ApiEndpoint getMediaUploadEndpoint() {
        return null;
    }

    protected IAbstractRef getCurrentRef() {
        return currentRef;
    }

    /**
     * Builds the write form for a generated event. The master screen keeps the game and the
     * event's local id. When the form's game update loads, each stored success action runs: a post
     * action with id ActionPostGeneratedEvent POSTs the matching event, and any other action is
     * triggered through the presenter.
     */
    public IWriteMessageFormProvider<? extends IWriteMessageScreenPresenter> newWriteMessageForm(IRubikSportstypeManager sportstypeManager, final IRubikEnvironment environment
            , final IGame pGame, final IEvent pEvent) {
        return new DefaultWriteMessageFormProvider<IWriteMessageScreenPresenter>(sportstypeManager, environment, new IWriteMessageMasterScreen() {
            private IGame game = pGame;
            private String eventId = pEvent.getLocalId();

            @Override
            public GameListener newScreenUpdateGameListener(ITickerShowScreenUpdateBuilder builder) {
                return new GameListener() {
                    @Override
                    public void onGameLoad(IGame pGame) {
                        if (currentGenerateEventSuccessActions != null) {
                            for (final IAbstractAction action : currentGenerateEventSuccessActions) {
                                if (action.get_id().equals(ActionPostGeneratedEvent) && environment.getModelOperations().isInstanceOf(action, IPostAction.class)) {

                                    IEvent pEvent = null;

                                    // Looks up the event in the freshly loaded game by local id.
                                    // If no event matches, no POST is made for that action.
                                    for (IEvent e : pGame.getEvents()) {
                                        if (e.getLocalId().equals(eventId)) {
                                            pEvent = e;
                                            break;
                                        }
                                    }

                                    if (pEvent != null) {
                                        environment.makeApiRequest(HttpRequestMethod.POST, ((IPostAction) action).getUrl(), pEvent, new HttpResponseCallback<IModel>() {
                                            @Override
                                            public void onRequestComplete(HttpResponse<IModel> response) {
                                                // Set before the status check, so even a failed POST
                                                // makes later passes strip the pre-generate-event
                                                // group. On success, the response entity is cast to
                                                // a screen and applied.
                                                eventGenerated = true;
                                                if (response.getStatus() > 0 && response.getStatus() < 400) {
                                                    updateScreen((IScreen) response.getEntity());
                                                }
                                            }
                                        });
                                    }
                                } else {
                                    withPresenter(new CallableWithPresenter<IAmateurScreenPresenter>() {
                                        @Override
                                        public void call(IAmateurScreenPresenter presenter) {
                                            presenter.triggerAction(action);
                                        }
                                    });

                                }
                            }
                        }
                    }

                    @Override
                    public void onError(com.tickaroo.sync.Error error) {
                        // On a game load error, every stored failure action is triggered through
                        // the presenter.
                        if (currentGenerateEventFailureActions != null) {
                            for (final IAbstractAction action : currentGenerateEventFailureActions) {
                                withPresenter(new CallableWithPresenter<IAmateurScreenPresenter>() {
                                    @Override
                                    public void call(IAmateurScreenPresenter presenter) {
                                        presenter.triggerAction(action);
                                    }
                                });
                            }
                        }
                    }
                };
            }

            @Override
            public IGame getGame() {
                return game;
            }

            @Override
            public IBasicGameStateInfo getCurrentStateInfo() {
                // Gives the form no game state info and no organization.
                return null;
            }

            @Override
            public IOrganization getOrganization() {
                return null;
            }
        }, pEvent);
    }
}
