/*
 * Drives the ticker writing screen: it listens to a data source for game and reporter meta-info
 * updates, builds screen content with TickerShowScreenBuilder and hands it to the screen
 * presenter, either as a full reset or as an incremental update chosen by comparing game versions.
 * User input arrives in two ways: UI events routed through a handler manager, and Rubik actions
 * dispatched to one handler per action kind. These handlers open popover forms, navigate to refs,
 * or turn edits into modification lists run by change operations whose listeners refresh the
 * affected events. A sport-specific ticker form provider, a meta-info loader and a media upload
 * debouncer are created on the first complete load and are started and stopped together with the
 * form. Shared fields such as the previous game, the event filter and the builder state carry
 * information from one render pass to the next.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.Gravity;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IAlertRef;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.IEnterProcessRef;
import com.tickaroo.apimodel.IImageButtonRow;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.IShareAction;
import com.tickaroo.apimodel.IShareData;
import com.tickaroo.apimodel.ITickerEditRef;
import com.tickaroo.apimodel.ITickerShowScreen;
import com.tickaroo.apimodel.ITickerWriteRef;
import com.tickaroo.apimodel.ITickerWriteVideoClipRef;
import com.tickaroo.apimodel.IToggleRow;
import com.tickaroo.apimodel.text.IAbstractAttribute;
import com.tickaroo.apimodel.text.IAttributedText;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.UnknownSportstypeException;
import com.tickaroo.rubik.names.PlayerNameFormat;
import com.tickaroo.rubik.names.TeamNameFormat;
import com.tickaroo.rubik.names.TournamentNameFormat;
import com.tickaroo.rubik.presenter.AffiliationFormat;
import com.tickaroo.rubik.presenter.ImageBuilder;
import com.tickaroo.rubik.presenter.RefBuilder;
import com.tickaroo.rubik.presenter.SortBuilder;
import com.tickaroo.rubik.presenter.StateInfoBuilder;
import com.tickaroo.rubik.refs.TickerWriteScreenRefBuilder;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.OrganizationHelper;
import com.tickaroo.rubik.ui.SubmitHandler;
import com.tickaroo.rubik.ui.events.ClickEvent;
import com.tickaroo.rubik.ui.events.IUIEvent;
import com.tickaroo.rubik.ui.events.IUIEventHandler;
import com.tickaroo.rubik.ui.events.IUIEventHandlerManager;
import com.tickaroo.rubik.ui.events.internal.DefaultEventHandlerManager;
import com.tickaroo.rubik.ui.forms.AbstractFormProvider;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.forms.internal.DeleteDialogDescriptor;
import com.tickaroo.rubik.ui.screen.IDialogPresenterCallback;
import com.tickaroo.rubik.ui.screen.ITickerWriteScreenProvider;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.client.ITickerWriteScreenPresenter;
import com.tickaroo.rubik.ui.write.IDialogDescriptor;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.IWriteMessageFormProvider;
import com.tickaroo.rubik.ui.write.client.ITickerFormPresenter;
import com.tickaroo.rubik.ui.write.client.IWriteMessageScreenPresenter;
import com.tickaroo.rubik.ui.write.internal.ChangeEventDateFormProvider;
import com.tickaroo.rubik.ui.write.internal.ChangeEventGamestateFormProvider;
import com.tickaroo.rubik.ui.write.internal.DefaultTickerFormProvider;
import com.tickaroo.rubik.ui.write.internal.DefaultWriteMessageFormProvider;
import com.tickaroo.rubik.ui.write.internal.EditEventTagsFormProvider;
import com.tickaroo.rubik.ui.write.internal.EventImportanceFormProvider;
import com.tickaroo.rubik.ui.write.internal.ITickerFormProvider;
import com.tickaroo.rubik.ui.write.internal.MatchesTickerFormProvider;
import com.tickaroo.rubik.ui.write.internal.OfficialsLineupFormProvider;
import com.tickaroo.rubik.ui.write.internal.RankedTickerFormProvider;
import com.tickaroo.rubik.ui.write.internal.ReferenceGameScoreboardEditFormProvider;
import com.tickaroo.rubik.ui.write.internal.SpectatorCountFormFieldProvider;
import com.tickaroo.rubik.ui.write.internal.TickerEventFilterFormProvider;
import com.tickaroo.rubik.ui.write.internal.WriteHelper;
import com.tickaroo.rubik.ui.write.internal.datasource.ITickerWriteScreenDataSource;
import com.tickaroo.rubik.ui.write.internal.datasource.ITickerWriteScreenDataSourceUpdatedHandler;
import com.tickaroo.rubik.ui.write.internal.datasource.ITickerWriteScreenDelegate;
import com.tickaroo.rubik.ui.write.internal.filter.TickerEventFilter;
import com.tickaroo.rubik.ui.write.internal.filter.TickerEventStatus;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.GamePermissionHelper;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.HttpRequestMethod;
import com.tickaroo.rubik.util.HttpResponse;
import com.tickaroo.rubik.util.HttpResponseCallback;
import com.tickaroo.rubik.util.MediaVersion;
import com.tickaroo.rubik.util.ParamsBuilder;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IMedia;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.TikConstants;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IDeleteEventModification;
import com.tickaroo.sync.modification.IUpdateEventDateModification;
import com.tickaroo.sync.modification.IUpdateEventGameStateModification;
import com.tickaroo.sync.modification.IUpdateEventIsStickyModification;
import com.tickaroo.sync.modification.IUpdateEventPublishAtModification;
import com.tickaroo.sync.modification.IUpdateEventStatusModification;
import com.tickaroo.sync.modification.IUpdateEventTagsModification;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Exported to JavaScript as a JsType. It serves three roles: the form provider for the ticker
 * form, the master screen that child write forms call back into, and the handler that the data
 * source notifies about updates.
 */
@JsType
public class TickerWriteScreenProvider extends AbstractFormProvider<ITickerFormPresenter, ITickerWriteScreenPresenter> implements ITickerWriteScreenProvider, ITickerWriteMasterScreen, ITickerWriteScreenDataSourceUpdatedHandler {

    /**
     * Configured once, on the first pass of onSomethingLoaded that has both game and meta infos,
     * and then built into renderingOptions. When the constructor receives null, a fresh default
     * builder is used.
     */
    private final RenderingOptionsBuilder renderingOptionsBuilder;
    /**
     * Maps an event class plus an API object class to a handler. All three handlers are registered
     * in the constructor.
     */
    private final IUIEventHandlerManager eventHandlerManager;
    /**
     * Supplies the game and the reporter meta infos. Between startUpdating and stopUpdating it
     * reports changes through dataSourceGameUpdated and dataSourceMetaInfosUpdated.
     */
    private final ITickerWriteScreenDataSource dataSource;
    /**
     * Paging state shared by every TickerShowScreenBuilder created here. Load-more actions
     * continue from it, and a full screen reset replaces it so that paging starts over.
     */
    private TickerShowScreenBuilder.TickerShowScreenBuilderState showScreenBuilderState;

    /**
     * The game as seen at the end of the previous render pass. While it is null nothing has been
     * rendered yet, which triggers one-time setup and a full reset. Afterwards its version is
     * compared with the current game to decide whether an incremental update is needed.
     */
    private IGame oldGame;
    /**
     * Chosen once from the sportstype on the first complete load and null until then, which is why
     * the lifecycle methods check it before use.
     */
    private ITickerFormProvider tickerFormProvider;
    /**
     * Owner organization of the game, refreshed on every complete load. It is passed to the tag
     * editing form.
     */
    private IOrganization organization;
    /**
     * Created lazily by updateMetaInfoLoader. It stays null until the first complete render pass,
     * so start and stop check it first.
     */
    private MetaInfoLoader metaInfoLoader;
    /**
     * Created during the one-time setup in onSomethingLoaded, together with the rendering options
     * it depends on.
     */
    private MediaUploadStatusDebouncer mediaUploadStatusDebouncer;
    /**
     * Status filter applied to every event list built here. The filter actions change it in place.
     */
    private TickerEventFilter eventFilter;
    /**
     * Set by filter changes so that the next onSomethingLoaded rebuilds the whole screen instead
     * of sending an update. It is cleared at the end of each render pass that gets past the early
     * return.
     */
    private boolean forceScreenReset = false;
    /**
     * Ids of the events shown under the filter at the last render. They are compared with the
     * current filtered set to find events that no longer match, so those can be removed from the
     * screen.
     */
    private Set<String> lastFilteredEventIds;

    /**
     * The ref this screen was opened with, and possibly null. Its isNew flag is one of the
     * conditions for showing the video clip interstitial.
     */
    private ITickerWriteRef ref;
    /**
     * Game state captured when a photo, video, video clip or on-air action starts. mediaPicked
     * uses it so that picked media carry the state of the moment the action began rather than the
     * state when the picker returns. It is null until one of those actions runs.
     */
    private IBasicGameStateInfo cachedStateInfo = null;

    /**
     * Null until the first complete load builds it. Code that reads it, such as
     * triggerWriteMessageForm and the screen builders, runs after that load.
     */
    private IRenderingOptions renderingOptions;

    /**
     * The interstitial's image-button click handler reacts only to this id and VideoModeButton.
     */
    private static final String TextModeButton = "text-mode-button";
    private static final String VideoModeButton = "video-clip-mode-button";
    /**
     * Non-null exactly while the event filter form is open. Its presence decides whether the next
     * toggle opens or closes the form, and whether the meta options offer to hide or to show the
     * filter.
     */
    private TickerEventFilterFormProvider tickerEventFilterFormProvider;
    /**
     * Whether the video clip interstitial may still be shown. It is cleared by a stored
     * preference, by a missing video clip feature, or after the first chance to show it has
     * passed.
     */
    private boolean showVideoClipInterstitial = true;
    /**
     * Preference key under which the interstitial toggle is stored as "true" or "false".
     */
    private static final String ShowVideoClipInterstitial = "showVideoClipInterstitial";

    /**
     * Looked up from the game's sportstype name on the first complete load and reused afterwards.
     */
    private IRubikSportstype sportstype;
    /**
     * Never null after construction, because a missing delegate is replaced by DefaultDelegate.
     */
    private ITickerWriteScreenDelegate delegate;

    /**
     * Shorter constructors forward to the full one, passing null for the arguments they omit. Null
     * delegate and builder arguments are then replaced by defaults there.
     */
    public TickerWriteScreenProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, ITickerWriteScreenDataSource dataSource) {
        this(sportstypeManager, environment, dataSource, null, null, null);
    }

    public TickerWriteScreenProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, ITickerWriteScreenDataSource dataSource, ITickerWriteScreenDelegate delegate) {
        this(sportstypeManager, environment, dataSource, delegate, null, null);
    }

    public TickerWriteScreenProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, ITickerWriteScreenDataSource dataSource, ITickerWriteScreenDelegate delegate, RenderingOptionsBuilder renderingOptionsBuilder) {
        this(sportstypeManager, environment, dataSource, delegate, renderingOptionsBuilder, null);
    }

    /**
     * Full constructor and the only one exported to JavaScript. It registers the UI event handlers
     * and decides, from the stored preference and the manager's feature flags, whether the
     * interstitial may appear.
     */
    @JsExport
    public TickerWriteScreenProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, ITickerWriteScreenDataSource dataSource, ITickerWriteScreenDelegate delegate, RenderingOptionsBuilder renderingOptionsBuilder, ITickerWriteRef ref) {
        super(sportstypeManager, environment);

        // A caller-supplied delegate can swap the write-message form and observe load and render.
        // Without one, the default supplies the standard form and ignores the hooks.
        if(delegate != null) {
            this.delegate = delegate;
        } else {
            this.delegate = new DefaultDelegate();
        }
        eventFilter = new TickerEventFilter();
        lastFilteredEventIds = new HashSet<>();
        showScreenBuilderState = new TickerShowScreenBuilder.TickerShowScreenBuilderState();
        this.dataSource = dataSource;
        this.renderingOptionsBuilder = renderingOptionsBuilder == null ? new RenderingOptionsBuilder() : renderingOptionsBuilder;
        this.eventHandlerManager = new DefaultEventHandlerManager(environment);
        // Scoreboard clicks go through onScoreboardClicked, which forwards them only to a real
        // ticker form provider.
        eventHandlerManager.registerHandler(new IUIEventHandler<ClickEvent, IAbstractScoreboard, IScreenPresenter<IScreen>>() {
            @Override
            public void call(ClickEvent event, IAbstractScoreboard apiObject, IScreenPresenter<IScreen> presenter) {
                onScoreboardClicked(apiObject);
            }
        }, ClickEvent.class, IAbstractScoreboard.class, null);
        // The only toggle row built here is the interstitial's "show again" switch, so its new
        // state is persisted as the preference.
        eventHandlerManager.registerHandler(new IUIEventHandler<ClickEvent, IToggleRow, IScreenPresenter<IScreen>>() {
            @Override
            public void call(ClickEvent event, IToggleRow apiObject, IScreenPresenter<IScreen> presenter) {
                storeInterstitialState(apiObject.getOn());
            }
        }, ClickEvent.class, IToggleRow.class, null);
        // Both interstitial mode buttons close the interstitial. Only the video button carries a
        // ref, because the text mode button's ref is set to null, so choosing text mode just
        // closes the interstitial and stays on this screen.
        eventHandlerManager.registerHandler(new IUIEventHandler<ClickEvent, IImageButtonRow, IScreenPresenter<IScreen>>() {
            @Override
            public void call(ClickEvent event, IImageButtonRow apiObject, IScreenPresenter<IScreen> presenter) {
                if ((apiObject).get_id().equals(TextModeButton) || (apiObject).get_id().equals(VideoModeButton)) {
                    closeInterstitialScreen();
                    if (apiObject.getRef() != null) {
                        presenter.navigateToRef(apiObject.getRef());
                    }
                }
            }
        }, ClickEvent.class, IImageButtonRow.class, null);

        isWriteMode = true;

        this.ref = ref;
        // The interstitial stays enabled unless the preference is exactly "false" or the manager
        // lacks the video clip feature. For example, a missing preference (null) or "true" keeps
        // it on, while "false" turns it off.
        String preference = environment.retrievePreference(ShowVideoClipInterstitial);
        boolean showVideoClipInterstitialByPreference = (preference == null || !preference.equals("false"));
        if (!(showVideoClipInterstitialByPreference) || !sportstypeManager.featureVideoClip()) {
            showVideoClipInterstitial = false;
        }
    }

    /**
     * Asks the screen presenter to dismiss the interstitial shown by onSomethingLoaded.
     */
    private void closeInterstitialScreen() {
        withPresenter(new CallableWithPresenter<ITickerWriteScreenPresenter>() {
            @Override
            public void call(ITickerWriteScreenPresenter presenter) {
                presenter.closeInterstitialScreen();
            }
        });
    }

    /**
     * Passes the current screen presenter to the handler manager so that handlers like the
     * image-button one can navigate.
     */
    @Override
    public void didInteractWithElement(final IUIEvent uiEvent, final IApiObject apiObject) {
        withPresenter(new CallableWithPresenter<ITickerWriteScreenPresenter>() {
            @Override
            public void call(ITickerWriteScreenPresenter presenter) {
                eventHandlerManager.handleEvent(uiEvent, apiObject, presenter);
            }
        });

    }

    /**
     * The base class runs first to store the presenters. Then the child form provider is wired to
     * this master and started, then the helpers, and last the data source, whose updates may
     * trigger onSomethingLoaded. Before the first complete load the child provider is still null,
     * so it is started later from onSomethingLoaded.
     */
    @Override
    public void startUpdatingForm(ITickerFormPresenter formPresenter, ITickerWriteScreenPresenter screenPresenter) {
        super.startUpdatingForm(formPresenter, screenPresenter);

        if (tickerFormProvider != null) {
            tickerFormProvider.setTickerWriteMasterScreen(this);
            tickerFormProvider.startUpdatingForm(formPresenter, screenPresenter);

        }

        if (mediaUploadStatusDebouncer != null) {
            mediaUploadStatusDebouncer.start();
        }

        if (metaInfoLoader != null) {
            metaInfoLoader.start();
        }

        dataSource.startUpdating(this);
    }

    /**
     * Teardown runs in roughly the reverse order: the data source stops first so no update arrives
     * while the helpers shut down, and the base class is stopped last.
     */
    @Override
    public void stopUpdatingForm() {
        dataSource.stopUpdating();

        if (mediaUploadStatusDebouncer != null) {
            mediaUploadStatusDebouncer.stop();
        }

        if (tickerFormProvider != null) {
            tickerFormProvider.stopUpdatingForm();
        }

        if (metaInfoLoader != null) {
            metaInfoLoader.stop();
        }

        // The filter form provider is stopped but not cleared, so this screen still treats the
        // filter form as open.
        if (tickerEventFilterFormProvider != null) {
            tickerEventFilterFormProvider.stopUpdatingForm();
        }

        super.stopUpdatingForm();
    }

    @Override
    public TickerEventFilter getEventFilter() {
        return eventFilter;
    }

    /**
     * Opens the write-message form, either for a new message (null event) or for editing inEvent.
     * It does nothing when the rendering options hide edit actions. The delegate creates the form,
     * so embedders can supply their own.
     */
    @Override
    public void triggerWriteMessageForm(final IEvent inEvent) {
        if (renderingOptions.showEditEventActions()) {
            withPresenter(new CallableWithPresenter<ITickerWriteScreenPresenter>() {
                @Override
                public void call(ITickerWriteScreenPresenter presenter) {
                    presenter.showWriteMessageForm(delegate.newWriteMessageForm(sportstypeManager, environment, TickerWriteScreenProvider.this, inEvent));
                }
            });
        }
    }

    /**
     * Shows a popover for editing the scores referenced by an event. Like the message form, it is
     * offered only when the rendering options allow edit actions.
     */
    private void triggerWriteEventReferencedScoresForm(IEvent inEvent) {
        if (renderingOptions.showEditEventActions()) {
            final ReferenceGameScoreboardEditFormProvider referenceGameScoreboardEditFormProvider
                    = new ReferenceGameScoreboardEditFormProvider(sportstypeManager, environment, inEvent, getGame(), new Handler<String>() {
                @Override
                public void handle(String eventId) {

                }
            });
            withPresenter(new CallableWithPresenter<ITickerWriteScreenPresenter>() {
                @Override
                public void call(ITickerWriteScreenPresenter presenter) {
                    presenter.showPopoverForm(referenceGameScoreboardEditFormProvider);
                }
            });
        }
    }

    /**
     * RubikActionDispatcher calls the overridden method that matches the action's kind. Unknown
     * actions and the lineup and match actions are forwarded unchanged to the ticker form
     * provider, which owns those forms.
     */
    @Override
    public void triggerRubikAction(final IRubikAction action) {
        RubikActionDispatcher.dispatch(action, new RubikActionDispatcher() {

            @Override
            protected void unknownAction(IRubikAction action) {
                tickerFormProvider.triggerRubikAction(action);
            }

            @Override
            protected void actionEditLineup(boolean home) {
                tickerFormProvider.triggerRubikAction(action);
            }

            @Override
            protected void actionEditMatchOpponents(String matchId) {
                tickerFormProvider.triggerRubikAction(action);
            }

            @Override
            protected void actionEditMatchScoreboard(String matchId) {
                tickerFormProvider.triggerRubikAction(action);
            }

            // Each media-adding action caches the current state info before leaving the screen, so
            // mediaPicked and the follow-up screens attach media to that state.
            @Override
            protected void actionAddVideoClip() {
                cachedStateInfo = getCurrentStateInfo();
                withPresenter(new CallableWithPresenter<ITickerWriteScreenPresenter>() {
                    @Override
                    public void call(ITickerWriteScreenPresenter presenter) {
                        // This local ref shadows the field. It targets video clip writing for this
                        // game's local id.
                        ITickerWriteVideoClipRef ref = environment.getApiFactory().createTickerWriteVideoClipRef();
                        ref.setLocalId(dataSource.getGame().getLocalId());
                        presenter.navigateToRef(ref);
                    }
                });

            }

            @Override
            protected void actionAddVideo() {
                cachedStateInfo = getCurrentStateInfo();
                withPresenter(new CallableWithPresenter<ITickerWriteScreenPresenter>() {
                    @Override
                    public void call(ITickerWriteScreenPresenter presenter) {
                        // The same type string is passed as the initial type and as the only
                        // allowed type. This provider is the callback that receives the picked
                        // media through mediaPicked.
                        presenter.startMediaSelectSession("v", new String[]{"v"}, true, TickerWriteScreenProvider.this);
                    }
                });
            }

            @Override
            protected void actionAddPhoto() {
                cachedStateInfo = getCurrentStateInfo();
                withPresenter(new CallableWithPresenter<ITickerWriteScreenPresenter>() {
                    @Override
                    public void call(ITickerWriteScreenPresenter presenter) {
                        // Same session as for video, restricted to the "i" type string.
                        presenter.startMediaSelectSession("i", new String[]{"i"}, true, TickerWriteScreenProvider.this);
                    }
                });
            }

            @Override
            protected void actionAddOnAir() {
                cachedStateInfo = getCurrentStateInfo();
                withPresenter(new CallableWithPresenter<ITickerWriteScreenPresenter>() {
                    @Override
                    public void call(ITickerWriteScreenPresenter presenter) {
                        // This provider is passed as the callback for the on-air session.
                        presenter.startOnAir(TickerWriteScreenProvider.this);
                    }
                });
            }

            @Override
            protected void actionAddMessage() {
                // A null event means the form writes a new message instead of editing one.
                triggerWriteMessageForm(null);
            }

            @Override
            protected void actionEditSpectatorCount() {
                final SpectatorCountFormFieldProvider spectatorCountFormFieldProvider = new SpectatorCountFormFieldProvider(sportstypeManager, environment, TickerWriteScreenProvider.this);
                withPresenter(new CallableWithPresenter<ITickerWriteScreenPresenter>() {
                    @Override
                    public void call(ITickerWriteScreenPresenter presenter) {
                        presenter.showPopoverForm(spectatorCountFormFieldProvider);
                    }
                });
            }

            // Tournament, start time and location are all changed through the full ticker edit
            // process rather than a popover.
            @Override
            protected void actionEditTournament() {
                navigateToTickerEdit();
            }

            @Override
            protected void actionEditStartsAt() {
                navigateToTickerEdit();
            }

            @Override
            protected void actionEditLocation() {
                navigateToTickerEdit();
            }

            @Override
            protected void actionEditOfficials() {
                // Officials are edited in a popover form that writes back through this master
                // screen.
                final OfficialsLineupFormProvider officialsLineupFormProvider = new OfficialsLineupFormProvider(sportstypeManager, environment, TickerWriteScreenProvider.this);
                withPresenter(new CallableWithPresenter<ITickerWriteScreenPresenter>() {
                    @Override
                    public void call(ITickerWriteScreenPresenter presenter) {
                        presenter.showPopoverForm(officialsLineupFormProvider);
                    }
                });
            }

            // Event-scoped actions look up the event by local id in the current game and do
            // nothing when it is not found.
            @Override
            protected void actionEventReferencedScoresEdit(String eventId) {
                final IEvent event = WriteHelper.findEvent(dataSource.getGame(), eventId);
                if (event != null) {
                    triggerWriteEventReferencedScoresForm(event);
                }
            }

            @Override
            protected void actionEventDelete(final String eventId) {
                // The delete modification is built right away but runs only if the user confirms
                // the dialog.
                IDeleteEventModification modification = environment.getWriteFactory().createDeleteEventModification();
                modification.setEventLocalId(eventId);
                IDialogDescriptor dialogDescriptor = new DeleteDialogDescriptor(environment, environment.locale().general().tickerWriteDeleteMessageDialogTitle(), environment.locale().general().tickerWriteDeleteMessageDialogMessage());
                executeEventChangeModification(eventId, modification, dialogDescriptor);
            }

            @Override
            protected void actionEventEditData(final String eventId) {
                final IEvent event = WriteHelper.findEvent(dataSource.getGame(), eventId);
                if (event != null) {
                    triggerEditEventDataForm(event);
                }
            }

            @Override
            protected void actionEventEditGamestate(String eventId) {
                final IEvent event = WriteHelper.findEvent(dataSource.getGame(), eventId);
                if (event != null) {
                    triggerEditEventGamestateForm(event);
                }
            }

            // Editing is allowed only if the app supports every rich-text attribute in the
            // message. An unordered list, ordered list or quote span whose feature flag is off
            // blocks editing and shows an alert instead. Because names ending in UnorderedList
            // also end in OrderedList, unordered lists are checked against the ordered-list flag
            // as well.
            @Override
            protected void actionEventEditMessage(final String eventId) {
                final IEvent event = WriteHelper.findEvent(dataSource.getGame(), eventId);
                if (event != null) {
                    boolean eventIsEditable = true;
                    if (event.getEventInfo() != null) {
                        String json = event.getEventInfo().getAttributesJson();
                        if (json != null) {
                            try {
                                // If deserialization fails, the exception is rethrown through
                                // Helpers.rethrow instead of the event being treated as editable.
                                IAttributedText message = environment.getModelOperations().deserializeModel(json, IAttributedText.class);
                                for (IAbstractAttribute attr : message.getAttrs()) {
                                    if (((attr.get_type().endsWith("UnorderedList")) && !sportstypeManager.featureWysiwygUnorderedList()) ||
                                        ((attr.get_type().endsWith("OrderedList")) && !sportstypeManager.featureWysiwygOrderedList()) ||
                                        ((attr.get_type().endsWith("QuoteSpan")) && !sportstypeManager.featureWysiwygQuotes())) {
                                        eventIsEditable = false;
                                        break;
                                    }
                                }
                            } catch (IOException e) {
                                Helpers.rethrow(e);
                            }
                        }
                    }
                    if (eventIsEditable) {
                        triggerWriteMessageForm(event);
                    } else {
                        // The alert ref uses a localized "not editable in app" message and is
                        // opened by navigating to it.
                        final IAlertRef alertRef = environment.getApiFactory().createAlertRef();
                        alertRef.setMessage(environment.locale().general().contentNotEditableInApp());
                        withPresenter(new CallableWithPresenter<ITickerWriteScreenPresenter>() {
                            @Override
                            public void call(ITickerWriteScreenPresenter presenter) {
                                presenter.navigateToRef(alertRef);
                            }
                        });
                    }
                }
            }

            @Override
            protected void actionEventEditTags(String eventId) {
                final IEvent event = WriteHelper.findEvent(dataSource.getGame(), eventId);
                if (event != null) {
                    triggerEditEventTagsForm(event);
                }
            }

            @Override
            protected void actionEventEditDate(String eventId) {
                final IEvent event = WriteHelper.findEvent(dataSource.getGame(), eventId);
                if (event != null) {
                    triggerEditEventDateForm(event);
                }
            }

            @Override
            protected void actionMediaEdit(String mediaId) {

            }

            @Override
            protected void actionMediaDelete(String mediaId) {

            }

            // With the milestones feature, the sticky toggle opens an importance popover whose
            // result becomes its own list of modifications, and newValue is not used. Without that
            // feature, a single sticky modification carrying newValue runs directly.
            @Override
            protected void actionEventSticky(final String eventId, boolean newValue) {
                if (sportstypeManager.featureMilestones()) {
                    IEvent event = WriteHelper.findEvent(dataSource.getGame(), eventId);
                    final EventImportanceFormProvider formProvider = new EventImportanceFormProvider(sportstypeManager, environment, dataSource.getGame(), event, new Handler<List<IBasicModification>>() {
                        @Override
                        public void handle(List<IBasicModification> data) {
                            executeEventChangeModification(eventId, data);
                        }
                    });

                    withPresenter(new CallableWithPresenter<ITickerWriteScreenPresenter>() {
                        @Override
                        public void call(ITickerWriteScreenPresenter presenter) {
                            presenter.showPopoverForm(formProvider);
                        }
                    });
                } else {
                    IUpdateEventIsStickyModification modification = environment.getWriteFactory().createUpdateEventIsStickyModification();
                    modification.setEventLocalId(eventId);
                    modification.setIsSticky(newValue);
                    executeEventChangeModification(eventId, modification);
                }
            }

            @Override
            protected void actionEventShare(final String eventId) {
                shareEvent(eventId);
            }

            // Locking sets the status to unpublished and unlocking restores the default status.
            // With scheduled publishing enabled, publishAt is set to 0 in the same change, the
            // value the date form treats as "no scheduled time".
            @Override
            protected void actionEventLock(final String eventId, boolean newValue) {
                List < IBasicModification > list = new ArrayList<>();
                IUpdateEventStatusModification statusModification = environment.getWriteFactory().createUpdateEventStatusModification();
                statusModification.setEventLocalId(eventId);
                if (newValue) {
                    statusModification.setLocalStatus(TikConstants.TikModelLocalStatusStatusUnpublished);
                } else {
                    statusModification.setLocalStatus(TikConstants.TikModelLocalStatusStatusDefault);
                }
                list.add(statusModification);

                if (sportstypeManager.featureScheduledPublish()) {
                    IUpdateEventPublishAtModification publishAtModification = environment.getWriteFactory().createUpdateEventPublishAtModification();
                    publishAtModification.setEventLocalId(eventId);
                    publishAtModification.setEventPublishAt(0);
                    list.add(publishAtModification);
                }
                executeEventChangeModification(eventId, list);
            }

            // Toggling either opens the filter form or closes it and resets the filter to show all
            // events.
            @Override
            protected void actionToggleEventFilter() {
                triggerTickerEventFilterForm();
            }

            // The three filter actions share the code used by the filter form's submit handler.
            @Override
            protected void actionFilterAllEvents() {
                triggerActionFilterAllEvents();
            }

            @Override
            protected void actionFilterPublishedEvents() {
                triggerActionFilterPublishedEvents();
            }

            @Override
            protected void actionFilterUnpublishedEvents() {
                triggerActionFilterUnpublishedEvents();
            }

            // Builds only the next chunk of events from the stored builder state and sends it as
            // an update, not a reset.
            @Override
            protected void actionLoadMore() {
                ITickerShowScreen screen = new TickerShowScreenBuilder(environment, sportstypeManager, renderingOptions, dataSource.getGame(), showScreenBuilderState).setEventFilter(eventFilter).addLoadMoreEventsList().build();
                withPresenter(new DefaultScreenUpdateCallableWithPresenter(screen));
            }

            // Like load more, but keeps loading until the event with the given local id is
            // included.
            @Override
            protected void actionLoadMoreUpToId(String localId) {
                ITickerShowScreen screen = new TickerShowScreenBuilder(environment, sportstypeManager, renderingOptions, dataSource.getGame(), showScreenBuilderState).setEventFilter(eventFilter).addLoadMoreUpToIdEventsList(localId).build();
                withPresenter(new DefaultScreenUpdateCallableWithPresenter(screen));
            }
        });
    }

    /**
     * Wraps the ticker edit ref in an enter-process ref as its initial step, and navigates there.
     */
    private void navigateToTickerEdit() {
        IEnterProcessRef enterProcessRef = environment.getApiFactory().createEnterProcessRef();

        ITickerEditRef tickerEditRef = environment.getApiFactory().createTickerEditRef();
        tickerEditRef.setLocalId(dataSource.getGameLocalId());
        enterProcessRef.setInitialRef(tickerEditRef);

        withPresenter(new DefaultNavigateToRefCallableWithPresenter(enterProcessRef));
    }

    /**
     * POSTs a sharing request for the event. On status 200 the response entity is cast to share
     * data and handed to the presenter as a share action. Any other status shows a localized
     * error.
     */
    private void shareEvent(final String eventId) {
        String endPoint = ApiEndpoint.SharingCreateEventSharing.getEndpointPathWithParams(new ParamsBuilder().addParam("event_local_id", eventId));
        environment.makeApiRequest(HttpRequestMethod.POST, endPoint, null, new HttpResponseCallback<IModel>() {
            @Override
            public void onRequestComplete(final HttpResponse<IModel> response) {
                if (response.getStatus() == 200) {
                    IShareData share = (IShareData) response.getEntity();
                    final IShareAction triggerAction = environment.getApiFactory().createShareAction();
                    triggerAction.setShare(share);
                    withPresenter(new CallableWithPresenter<ITickerWriteScreenPresenter>() {
                        @Override
                        public void call(ITickerWriteScreenPresenter presenter) {
                            presenter.triggerAction(triggerAction);
                        }
                    });
                } else {
                    withPresenter(new DefaultErrorCallableWithPresenter(environment.locale().general().errorShareEventNotPossible()));
                }
            }
        });
    }

    /**
     * The first call creates and shows the filter form, whose submit maps the chosen status to one
     * of the three filter triggers. The next call stops, disposes and forgets the form and resets
     * the filter to All. Either way the meta options are refreshed, so the filter action switches
     * between show and hide.
     */
    private void triggerTickerEventFilterForm() {
        if (tickerEventFilterFormProvider == null) {
            // filter gets opened
            tickerEventFilterFormProvider = new TickerEventFilterFormProvider(sportstypeManager, environment, getGame(), eventFilter, new SubmitHandler<TickerEventFilter>() {
                @Override
                public void handle(TickerEventFilter tickerEventFilter, ISubmitCallback callback) {
                    switch (tickerEventFilter.getEventStatusFilter()) {
                        case All:
                            triggerActionFilterAllEvents();
                            break;
                        case Published:
                            triggerActionFilterPublishedEvents();
                            break;
                        case UnPublished:
                            triggerActionFilterUnpublishedEvents();
                            break;
                        default:
                            break;
                    }
                }
            });
            withPresenter(new CallableWithPresenter<ITickerWriteScreenPresenter>() {
                @Override
                public void call(ITickerWriteScreenPresenter presenter) {
                    presenter.showTickerEventFilterForm(tickerEventFilterFormProvider);
                }
            });
        } else {
            // filter gets closed
            tickerEventFilterFormProvider.stopUpdatingForm();
            tickerEventFilterFormProvider.dispose();
            tickerEventFilterFormProvider = null;
            triggerActionFilterAllEvents();
        }
        updateMetaInfoLoader();
    }

    /**
     * Each filter trigger sets the status and forces a full reset. The re-render does nothing
     * until game and meta infos are loaded, because onSomethingLoaded returns early before that.
     */
    private void triggerActionFilterAllEvents() {
        eventFilter.setEventStatusFilter(TickerEventStatus.All);
        forceScreenReset = true;
        onSomethingLoaded(false);
    }

    private void triggerActionFilterPublishedEvents() {
        eventFilter.setEventStatusFilter(TickerEventStatus.Published);
        forceScreenReset = true;
        onSomethingLoaded(false);
    }

    private void triggerActionFilterUnpublishedEvents() {
        eventFilter.setEventStatusFilter(TickerEventStatus.UnPublished);
        forceScreenReset = true;
        onSomethingLoaded(false);
    }

    /**
     * The resulting modifications go in this order: an unpublished status if a publish time is
     * set, a publishAt change if scheduled publishing is on and the time changed, and the date
     * change last. For example, if the event has publishAt 0 and the form returns 5000, all three
     * are sent. If both are 0, only the date change is sent.
     */
    private void triggerEditEventDateForm(final IEvent event) {
        final IPopoverFormProvider formProvider = new ChangeEventDateFormProvider(sportstypeManager, environment, getGame(), event.getCreatedAt(), event.getPublishAt(), new SubmitHandler<ChangeEventDateFormProvider.ChangeEventDateFormResult>() {
            @Override
            public void handle(ChangeEventDateFormProvider.ChangeEventDateFormResult changeEventDateFormResult, final ISubmitCallback callback) {
                int publishTimeStamp = changeEventDateFormResult.getPublishAt();
                List<IBasicModification> list = new ArrayList<>();

                IUpdateEventDateModification changeDateModification = environment.getWriteFactory().createUpdateEventDateModification();
                changeDateModification.setEventLocalId(event.getLocalId());
                changeDateModification.setEventCreatedAt(changeEventDateFormResult.getNewDate());

                if (publishTimeStamp != 0) {
                    final IUpdateEventStatusModification statusMod = environment.getWriteFactory().createUpdateEventStatusModification();
                    statusMod.setEventLocalId(event.getLocalId());
                    statusMod.setLocalStatus(TikConstants.TikModelLocalStatusStatusUnpublished);
                    list.add(statusMod);
                }
                if (sportstypeManager.featureScheduledPublish()) {
                    if (publishTimeStamp != event.getPublishAt()) {
                        final IUpdateEventPublishAtModification publishAtMod = environment.getWriteFactory().createUpdateEventPublishAtModification();
                        publishAtMod.setEventLocalId(event.getLocalId());
                        publishAtMod.setEventPublishAt(publishTimeStamp);
                        list.add(publishAtMod);
                    }
                }
                list.add(changeDateModification);

                // Two listeners are appended: the first reports the result to the form's submit
                // callback, the second rebuilds this event's entries on the screen.
                final IChangeOperation changeOperation = new DefaultChangeOperation(environment, getGame(), list);
                changeOperation.appendGameListener(new GameListener() {
                    @Override
                    public void onGameLoad(IGame game) {
                        callback.submitSucceeded(event.getLocalId(), null);
                    }

                    @Override
                    public void onError(com.tickaroo.sync.Error error) {
                        callback.submitFailedWithError(ErrorHandler.toString(error));
                    }
                });
                changeOperation.appendGameListener(newScreenUpdateGameListener(new EventUpdateingScreenUpdateBuilder(event.getLocalId())));

                changeOperation.execute();
            }
        });
        withPresenter(new CallableWithPresenter<ITickerWriteScreenPresenter>() {
            @Override
            public void call(ITickerWriteScreenPresenter presenter) {
                presenter.showPopoverForm(formProvider);
            }
        });
    }

    private void triggerEditEventTagsForm(final IEvent event) {
        // The current owner organization is passed along with the event and game.
        final IPopoverFormProvider formProvider = new EditEventTagsFormProvider(sportstypeManager, environment, getGame(), event, organization, new SubmitHandler<String[]>() {
            @Override
            public void handle(String[] tagIds, final ISubmitCallback callback) {
                // The chosen tag ids replace the event's tags in a single modification. Success
                // and error go to the form, and the screen listener refreshes the event.
                final List<IBasicModification> list = new ArrayList<>();
                final IUpdateEventTagsModification modification = environment.getWriteFactory().createUpdateEventTagsModification();
                modification.setEventLocalId(event.getLocalId());
                modification.setTagIds(tagIds);
                list.add(modification);
                final IChangeOperation changeOperation = new DefaultChangeOperation(environment, getGame(), list);
                changeOperation.appendGameListener(new GameListener() {
                    @Override
                    public void onGameLoad(IGame game) {
                        callback.submitSucceeded(event.getLocalId(), null);
                    }

                    @Override
                    public void onError(com.tickaroo.sync.Error error) {
                        callback.submitFailedWithError(ErrorHandler.toString(error));
                    }
                });
                changeOperation.appendGameListener(newScreenUpdateGameListener(new EventUpdateingScreenUpdateBuilder(event.getLocalId())));
                changeOperation.execute();
            }
        });
        withPresenter(new CallableWithPresenter<ITickerWriteScreenPresenter>() {
            @Override
            public void call(ITickerWriteScreenPresenter presenter) {
                presenter.showPopoverForm(formProvider);
            }
        });
    }

    /**
     * Unlike the other edits, this writes straight through the game manager's insertModifications,
     * so each modification gets its own GUID and the current game version as its base. A date
     * modification is added only when the form returns a positive createdAt that differs from the
     * event's.
     */
    private void triggerEditEventGamestateForm(final IEvent event) {
        final IPopoverFormProvider formProvider = new ChangeEventGamestateFormProvider(sportstypeManager, environment, dataSource.getGame(), event, new SubmitHandler<ChangeEventGamestateFormProvider.ChangeEventGamestateFormResult>() {
            @Override
            public void handle(ChangeEventGamestateFormProvider.ChangeEventGamestateFormResult result, final ISubmitCallback callback) {
                final ArrayList<IBasicModification> modifications = new ArrayList<>();
                final IUpdateEventGameStateModification modification = environment.getWriteFactory().createUpdateEventGameStateModification();
                modification.set_id(UniqueIdGenerator.generateGUID(environment));
                modification.setBase(getGame().getVersion());
                modification.setEventLocalId(event.getLocalId());
                modification.setStateInfo(result.getStateInfo());

                modifications.add(modification);

                if (result.getEventCreatedAt() > 0 && result.getEventCreatedAt() != event.getCreatedAt()) {
                    final IUpdateEventDateModification dateModification = environment.getWriteFactory().createUpdateEventDateModification();
                    dateModification.set_id(UniqueIdGenerator.generateGUID(environment));
                    dateModification.setBase(getGame().getVersion());
                    dateModification.setEventLocalId(event.getLocalId());
                    dateModification.setEventCreatedAt(result.getEventCreatedAt());

                    modifications.add(dateModification);
                }

                environment.getGameManager().insertModifications(getGame().getLocalId(), modifications, new GameListener() {
                    @Override
                    public void onGameLoad(IGame game) {
                        // Success is reported with the game's local id, not the event's.
                        callback.submitSucceeded(game.getLocalId(), null);
                    }

                    @Override
                    public void onError(com.tickaroo.sync.Error error) {
                        callback.submitFailedWithError(ErrorHandler.toString(error));
                    }
                });

            }
        });

        withPresenter(new CallableWithPresenter<ITickerWriteScreenPresenter>() {
            @Override
            public void call(ITickerWriteScreenPresenter presenter) {
                presenter.showPopoverForm(formProvider);
            }
        });
    }

    /**
     * Editing event data is handled by the ticker form provider. Nothing happens before it exists.
     */
    private void triggerEditEventDataForm(IEvent event) {
        if (tickerFormProvider != null) {
            tickerFormProvider.editEvent(event);
        }
    }

    @Override
    public TickerShowScreenBuilder.TickerShowScreenBuilderState getShowScreenBuilderState() {
        return showScreenBuilderState;
    }

    /**
     * Wraps a single modification in a list so every path shares the list version.
     */
    private void executeEventChangeModification(final String eventId, IBasicModification modification) {
        executeEventChangeModification(eventId, Helpers.list(modification));
    }

    /**
     * Runs the modifications against the current game. The only listener rebuilds the screen
     * entries for eventId when the game reloads.
     */
    private void executeEventChangeModification(final String eventId, final List<IBasicModification> modification) {
        final IChangeOperation changeOperation = new DefaultChangeOperation(environment, dataSource.getGame(), modification);
        changeOperation.appendGameListener(newScreenUpdateGameListener(new EventUpdateingScreenUpdateBuilder(eventId)));
        changeOperation.execute();
    }

    /**
     * Confirmation variant: it shows the dialog and runs the modification only when OK is pressed.
     * Cancel leaves everything unchanged.
     */
    private void executeEventChangeModification(final String eventId, final IBasicModification modification, final IDialogDescriptor confirmation) {
        withPresenter(new CallableWithPresenter<ITickerWriteScreenPresenter>() {
            @Override
            public void call(ITickerWriteScreenPresenter presenter) {
                presenter.showDialog(confirmation, new IDialogPresenterCallback() {
                    @Override
                    public void okPressed() {
                        executeEventChangeModification(eventId, modification);
                    }

                    @Override
                    public void cancelPressed() {
                    }
                });
            }
        });
    }

    /**
     * Prefers the form provider's live state info. Without a form provider, the state is derived
     * from the game and the cached sportstype.
     */
    @Override
    public IBasicGameStateInfo getCurrentStateInfo() {
        if (tickerFormProvider != null) {
            return tickerFormProvider.getCurrentStateInfo();
        } else {
            return StateInfoBuilder.makeCurrentGameStateInfoFromGame(environment, sportstype, getGame());
        }
    }

    /**
     * The listener uses the rendering options current at creation time and calls back into this
     * master screen with the given update builder.
     */
    @Override
    public GameListener newScreenUpdateGameListener(ITickerShowScreenUpdateBuilder screenUpdateBuilder) {
        return new TickerShowScreenUpdateGameListener(environment, sportstypeManager, renderingOptions, this, screenUpdateBuilder);
    }

    @Override
    public IGame getGame() {
        return dataSource.getGame();
    }

    /**
     * Computed fresh on every call, unlike the organization field, which holds the value from the
     * last load.
     */
    @Override
    public IOrganization getOrganization() {
        return GamePermissionHelper.findOwnerOrganization(getGame(), dataSource.getReporterMetaInfos());
    }

    private void storeInterstitialState(boolean state) {
        // Stored as the strings "true" and "false", the same ones the constructor compares
        // against.
        environment.persistPreference(ShowVideoClipInterstitial, state ? "true" : "false");
    }

    /**
     * Builds the interstitial with default rendering options and three rows that have distinct
     * sort values 200, 199 and 198: a video-clip button carrying a ref, a text-mode button with no
     * ref, and the preference toggle. The toggle starts on. The click handlers in the constructor
     * recognize the buttons by their ids.
     */
    private IScreen getInterstitialScreen() {
        final ScreenBuilder screenBuilder = new ScreenBuilder(environment, sportstypeManager, new RenderingOptionsBuilder().build(), environment.getApiFactory().createScreen());

        // Button 1
        final IImageButtonRow buttonVideoView = environment.getApiFactory().createImageButtonRow();
        buttonVideoView.setButtonGravity(Gravity.Bottom);
        buttonVideoView.set_id(VideoModeButton);
        buttonVideoView.set_sort(SortBuilder.createSort(0, 0, 0, 200));
        buttonVideoView.setTitle(environment.locale().general().tickerWriteVideoClipModeButton());
        buttonVideoView.setText(environment.locale().general().tickerWriteVideoClipModeText());
        buttonVideoView.setImage(ImageBuilder.buildImage(environment, null, "tik-iconpack://onair_play.png", MediaVersion.Original));
        buttonVideoView.setRef(RefBuilder.makeTickerWriteVideoClipRef(environment, dataSource.getGame()));
        screenBuilder.addItem(buttonVideoView);

        // Button 2
        final IImageButtonRow buttonTextMode = environment.getApiFactory().createImageButtonRow();
        buttonTextMode.setButtonGravity(Gravity.Top);
        buttonTextMode.set_id(TextModeButton);
        buttonTextMode.set_sort(SortBuilder.createSort(0, 0, 0, 199));
        buttonTextMode.setTitle(environment.locale().general().tickerWriteTextModeButton());
        buttonTextMode.setText(environment.locale().general().tickerWriteTextModeText());
        buttonTextMode.setImage(ImageBuilder.buildImage(environment, null, "tik-iconpack://onair_preview.png", MediaVersion.Original));
        IRubikMenuAction buttonMenuAction = environment.getApiFactory().createRubikMenuAction();
                buttonMenuAction.set_id("ticker-write-text-mode");
                buttonMenuAction.setInternal("ticker-write-text-mode");
        buttonTextMode.setRef(null);
        screenBuilder.addItem(buttonTextMode);

        //Toggle Row
        final IToggleRow interstitialToggleRow = environment.getApiFactory().createToggleRow();
        interstitialToggleRow.set_id("interstitial-toggle");
        interstitialToggleRow.set_sort(SortBuilder.createSort(0, 0, 0, 198));
        interstitialToggleRow.setOn(true);
        interstitialToggleRow.setTitle(environment.locale().general().tickerWriteInterstitialToggle());
        screenBuilder.addItem(interstitialToggleRow);

        return screenBuilder.build();
    }

    @Override
    public void dataSourceError(String message) {
    }

    /**
     * New meta infos never force a render. They only matter once the game is present too.
     */
    @Override
    public void dataSourceMetaInfosUpdated() {
        onSomethingLoaded(false);
    }

    /**
     * Game updates pass the data source's forceRender flag through. The reason string is not used.
     */
    @Override
    public void dataSourceGameUpdated(boolean forceRender, String reason) {
        onSomethingLoaded(forceRender);
    }

    /**
     * The central render pass. After one-time setup and the form provider's first creation, it
     * decides between a full reset and an incremental update, then records the game for the next
     * comparison.
     */
    private void onSomethingLoaded(boolean forceRender) {
        try {
            // wait until we have game and reporterInfos
            if (dataSource.getReporterMetaInfos() == null || dataSource.getGame() == null) {
                return;
            }
            final IGame game = dataSource.getGame();

            // An unknown sportstype throws UnknownSportstypeException, which the catch at the end
            // turns into an error for the form presenter.
            if (sportstype == null) {
                sportstype = sportstypeManager.findSportstype(game.getSportstype());
            }

            // Once the organization turns out to lack video clips, the interstitial stays off for
            // this provider.
            if (showVideoClipInterstitial && !OrganizationHelper.featureVideoClip(sportstypeManager, dataSource.getReporterMetaInfos(), getGame())) {
                showVideoClipInterstitial = false;
            }

            // The interstitial appears at most once, and only for a new ticker of a video-clip
            // sportstype owned by an organization. The flag is cleared even when the owner is not
            // an organization, so it is not tried again.
            if (sportstype.isVideoClipEnabled()) {
                if (ref != null && ref.getIsNew() && showVideoClipInterstitial) {
                    if ((game.getOwner() != null) && game.getOwner().getOwnerType().equals("Organization")) {
                        withPresenter(new CallableWithPresenter<ITickerWriteScreenPresenter>() {
                            @Override
                            public void call(ITickerWriteScreenPresenter presenter) {
                                presenter.showInterstitialScreen(getInterstitialScreen());
                            }
                        });
                    }
                    showVideoClipInterstitial = false;
                }
            }

            if (oldGame == null) {
                // builds first time the rendering options
                renderingOptionsBuilder
                        .withTickerRefBuilder(new TickerWriteScreenRefBuilder(environment))
                        .withAffiliationFormat(AffiliationFormat.TournamentOrSportstypeAndTags)
                        .withTeamNameFormat(TeamNameFormat.Default)
                        .withTournamentNameFormat(TournamentNameFormat.Default)
                        .withPlayerNameFormat(PlayerNameFormat.Default)
                        .withFeatureVideoClip(
                                OrganizationHelper.featureVideoClip(
                                        sportstypeManager,
                                        dataSource.getReporterMetaInfos(),
                                        dataSource.getGame())
                        )
                        .reporterModeWithRights(
                                GamePermissionHelper.mayWrite(dataSource.getReporterMetaInfos(), dataSource.getGame()),
                                GamePermissionHelper.mayAdmin(dataSource.getReporterMetaInfos(), dataSource.getGame()),
                                GamePermissionHelper.hasMarketplaceUpstream(environment, dataSource.getGame())
                        );
                // The delegate may adjust the builder before it is built. The resulting options,
                // including the reporter's write, admin and marketplace rights, then stay fixed
                // for this provider's lifetime.
                delegate.tickerDidInitialLoad(sportstypeManager, environment, this, dataSource.getGame(), renderingOptionsBuilder);

                renderingOptions = renderingOptionsBuilder.build();
                // The debouncer depends on the just-built options, so it is created here rather
                // than in the constructor.
                mediaUploadStatusDebouncer = new MediaUploadStatusDebouncer(environment, sportstypeManager, renderingOptions, this);
            }

            // Recomputed on every pass so later edits see the current owner.
            this.organization = GamePermissionHelper.findOwnerOrganization(dataSource.getGame(), dataSource.getReporterMetaInfos());

            // load data when ready
            if (tickerFormProvider == null) {
                // form provider selection when ready
                if (sportstype.hasTickerForm() && renderingOptions.showTickerForm()) {
                    // Match-capable sportstypes get the matches form, ranked ones the ranked form,
                    // all others the default form. Without a ticker form, a NullTickerFormProvider
                    // is used so that later calls need no null check.
                    if (sportstype.canHaveMatches()) {
                        tickerFormProvider = new MatchesTickerFormProvider(sportstypeManager, environment, this);
                    } else {
                        if (sportstype.getMatchType() == IRubikSportstype.MatchType.Ranked) {
                            tickerFormProvider = new RankedTickerFormProvider(sportstypeManager, environment, this);
                        } else {
                            tickerFormProvider = new DefaultTickerFormProvider(sportstypeManager, environment, this);
                        }
                    }
                } else {
                    tickerFormProvider = new NullTickerFormProvider(environment, sportstype, this);
                }

                // start form provider when presenters ready
                withFormPresenter(new CallableWithPresenter<ITickerFormPresenter>() {
                    @Override
                    public void call(final ITickerFormPresenter formPresenter) {
                        // Started only once both the form presenter and the screen presenter are
                        // available, through the nested callbacks.
                        withPresenter(new CallableWithPresenter<ITickerWriteScreenPresenter>() {
                            @Override
                            public void call(ITickerWriteScreenPresenter presenter) {
                                tickerFormProvider.startUpdatingForm(formPresenter, presenter);
                            }
                        });
                    }
                });
            } else {
                // Later passes only tell the existing form provider that new data arrived.
                tickerFormProvider.onSomethingLoaded();
            }

            // build the screen and hand it to the screen presenter

            final Set<String> toBeDeleted = new HashSet<>();
            // with an active status filter, collect events that dropped out of the filtered set since the last render
            if (!forceScreenReset && eventFilter.getEventStatusFilter() != TickerEventStatus.All) {
                // For example, if the last render showed a, b and c under Published and b has
                // since been unpublished, the current set is a and c, so b goes into toBeDeleted
                // and the partial delete removes it. This is skipped when a full reset is forced,
                // because the reset replaces everything anyway.
                TickerShowScreenBuilder tickerShowScreenBuilder = new TickerShowScreenBuilder(environment, sportstypeManager, renderingOptions, dataSource.getGame(), showScreenBuilderState).setEventFilter(eventFilter);
                if (lastFilteredEventIds.size() > 0) {
                    Set<String> curList = tickerShowScreenBuilder.getFilteredEventsSet();
                    for (String old : lastFilteredEventIds) {
                        if (!curList.contains(old))
                            toBeDeleted.add(old);
                    }
                }
            }

            // A full reset happens on the first render or after a filter change. Fresh builder
            // state restarts paging, and the initial actions and initial event list are built.
            if ((oldGame == null) || forceScreenReset) {
                showScreenBuilderState = new TickerShowScreenBuilder.TickerShowScreenBuilderState();
                TickerShowScreenBuilder tickerShowScreenBuilder = new TickerShowScreenBuilder(environment, sportstypeManager, renderingOptions, dataSource.getGame(), showScreenBuilderState).setEventFilter(eventFilter).addInitialActions(dataSource.getGame()).addHighlights().addInitialEventList().addLineup().addMetaInfoRows().addPartialDeleteEventSet(toBeDeleted).buildScoreboard();
                lastFilteredEventIds = tickerShowScreenBuilder.getFilteredEventsSet();
                final ITickerShowScreen screen = tickerShowScreenBuilder.build();
                delegate.tickerDidRender(dataSource.getGame());

                if(metaInfoLoader != null) {
                    // The new screen's actions are passed through the meta-info loader's
                    // getLastActions, and the result is set on the screen so the reset keeps what
                    // the loader last produced.
                    screen.setActions(metaInfoLoader.getLastActions(screen.getActions()));
                }
                withPresenter(new DefaultScreenResetCallableWithPresenter(screen));
            } else if (oldGame.getVersion() < dataSource.getGame().getVersion() || forceRender) {
                TickerShowScreenBuilder tickerShowScreenBuilder = new TickerShowScreenBuilder(environment, sportstypeManager, renderingOptions, dataSource.getGame(), showScreenBuilderState).setEventFilter(eventFilter).addHighlights().addEventList(oldGame.getVersion()).addLineup(oldGame.getVersion()).addMetaInfoRows().addPartialDeleteEventSet(toBeDeleted).buildScoreboard();
                lastFilteredEventIds = tickerShowScreenBuilder.getFilteredEventsSet();
                final ITickerShowScreen screen = tickerShowScreenBuilder.build();
                delegate.tickerDidRender(dataSource.getGame());
                withPresenter(new DefaultScreenUpdateCallableWithPresenter(screen));
            }
            // Replaced on every completed pass, even when nothing was sent, so the next version
            // comparison starts from here.
            oldGame = dataSource.getGame();

            // Refreshed after oldGame is set, because updateMetaInfoLoader reads the owner and
            // local id from it.
            updateMetaInfoLoader();
            forceScreenReset = false;
        } catch (UnknownSportstypeException e) {
            withFormPresenter(new DefaultErrorCallableWithPresenter(environment.locale().general().errorUnknownSportstype(dataSource.getGame().getSportstype())));
        }
    }

    /**
     * Recomputes the meta-info options from the owner organization's abilities and the feature
     * flags, creates the loader the first time, and then pushes the options to it. Opta and Getty
     * need both the organization's ability and the manager's feature. Dpa needs only the ability,
     * but the whole block is entered only when the Opta or Getty feature is on. For example, an
     * organization able to use Dpa under a manager with neither feature gets no Dpa.
     */
    private void updateMetaInfoLoader() {
        boolean hasOpta = false;
        boolean hasGetty = false;
        boolean hasDpa = false;

        if ((sportstypeManager.featureWidgetOpta() || sportstypeManager.featureWidgetGetty())
                && (oldGame.getOwner() != null)
                && oldGame.getOwner().getOwnerType().equals("Organization")) {
            IOrganization owner =
                    GamePermissionHelper.findOrganization(dataSource.getReporterMetaInfos(), oldGame.getOwner().get_id());
            if ((owner != null) && (owner.getAbilities() != null)) {
                hasOpta =
                        ((owner.getAbilities() != null) && owner.getAbilities().getCanUseOptaWidget() && sportstypeManager.featureWidgetOpta());
                hasGetty =
                        ((owner.getAbilities() != null) && owner.getAbilities().getCanUseGettyWidget() && sportstypeManager.featureWidgetGetty());
                hasDpa =
                        ((owner.getAbilities() != null) && owner.getAbilities().getCanUseDpaWidget());
            }
        }

        MetaInfoOptions metaInfoOptions = new MetaInfoOptions();

        if (hasOpta) {
            metaInfoOptions = metaInfoOptions.addOpta();
        }
        if (hasGetty) {
            metaInfoOptions = metaInfoOptions.addGetty();
        }
        if (hasDpa) {
            metaInfoOptions = metaInfoOptions.addDpa();
        }
        if (sportstypeManager.featureSocialSearchAction()) {
            metaInfoOptions = metaInfoOptions.addSocialSearch();
        }
        // Offers "hide filter" while the filter form is open and "show filter" otherwise.
        if (tickerEventFilterFormProvider != null) {
            metaInfoOptions.addFilterHide();
        } else {
            metaInfoOptions.addFilterShow();
        }

        // Created once and bound to the game's local id. Screens it delivers are sent to the
        // presenter as updates.
        if (metaInfoLoader == null) {
            metaInfoLoader = new MetaInfoLoader(environment, sportstype, oldGame.getLocalId(), metaInfoOptions, new Handler<ITickerShowScreen>() {
                @Override
                public void handle(ITickerShowScreen screen) {
                    withPresenter(new DefaultScreenUpdateCallableWithPresenter(screen));
                }
            });
        }
        metaInfoLoader.setOptions(metaInfoOptions);
    }

    @Override
    public void onScoreboardClicked(IAbstractScoreboard scoreboard) {
        // Clicks are ignored before the form provider exists and when only the null provider is in
        // use.
        if (tickerFormProvider != null && !(tickerFormProvider instanceof NullTickerFormProvider)) {
            tickerFormProvider.onScoreboardClicked(scoreboard);
        }
    }

    /**
     * Attaches the picked media to the game under the cached state info, or the current state if
     * none was cached. Success needs no action here, while errors are shown through the presenter.
     */
    @Override
    public void mediaPicked(IMedia[] medias) {
        final GameListener listener = new GameListener() {
            @Override
            public void onGameLoad(IGame game) {
            }

            @Override
            public void onError(com.tickaroo.sync.Error error) {
                withPresenter(new DefaultErrorCallableWithPresenter(error));
            }
        };

        IBasicGameStateInfo stateInfo = cachedStateInfo == null ? getCurrentStateInfo() : cachedStateInfo;
        ProviderHelper.handleMediaPicked(environment, getGame(), medias, stateInfo, listener);

    }

    @Override
    public void submit(ISubmitCallback submitCallback) {

    }


    /**
     * Used when no delegate is supplied: it creates the standard write-message form and does
     * nothing on load or render.
     */
    private static class DefaultDelegate implements ITickerWriteScreenDelegate {
        @Override
        public IWriteMessageFormProvider<? extends IWriteMessageScreenPresenter> newWriteMessageForm(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, ITickerWriteMasterScreen TickerWriteMasterScreen, IEvent inEvent) {
            return new DefaultWriteMessageFormProvider(sportstypeManager , environment , TickerWriteMasterScreen , inEvent);
        }

        @Override
        public void tickerDidInitialLoad(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, ITickerWriteMasterScreen TickerWriteMasterScreen, IGame game, RenderingOptionsBuilder optionsBuilder) {

        }

        @Override
        public void tickerDidRender(IGame game) {

        }
    }
}
