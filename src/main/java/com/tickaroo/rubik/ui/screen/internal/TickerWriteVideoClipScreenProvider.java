/*
 * Drives the video-clip ticker write screen. It builds scoreboard, event-notification and
 * media-upload rows into ITickerVideoShowScreen objects and pushes each one to the stored screen
 * presenter. startUpdatingForm starts the data source, the upload-status debouncer and a repeating
 * timer, and stopUpdatingForm stops all three and drops the presenter. Game updates from the data
 * source rebuild the scoreboard and notifications, timer completions rebuild the scoreboard, and
 * debouncer callbacks rebuild the upload list. Clicks on the scoreboard or its state open a
 * score/game-state popover whose modifications are kept by changeGameState and inserted on submit.
 * startEventForm opens a clip popover that queues new media as uploading and inserts its
 * modifications.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IAbstractState;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.ILiveState;
import com.tickaroo.apimodel.IMediaEventRow;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.ISimpleEventRow;
import com.tickaroo.apimodel.ITickerVideoShowScreen;
import com.tickaroo.apimodel.ITickerWriteVideoClipRef;
import com.tickaroo.apimodel.ITimeState;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.i18n.IRubikDateTimeFormatter;
import com.tickaroo.rubik.names.TeamNameFormat;
import com.tickaroo.rubik.presenter.EventRowBuilder;
import com.tickaroo.rubik.presenter.OpponentBuilder;
import com.tickaroo.rubik.presenter.RowMediaItemBuilder;
import com.tickaroo.rubik.presenter.ScoreFormat;
import com.tickaroo.rubik.presenter.ScoreboardBuilder;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.SubmitHandler;
import com.tickaroo.rubik.ui.events.ClickEvent;
import com.tickaroo.rubik.ui.events.IUIEvent;
import com.tickaroo.rubik.ui.events.IUIEventHandler;
import com.tickaroo.rubik.ui.events.IUIEventHandlerManager;
import com.tickaroo.rubik.ui.events.internal.DefaultEventHandlerManager;
import com.tickaroo.rubik.ui.forms.AbstractFormProvider;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.screen.ITickerWriteVideoScreenProvider;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.client.IVideoScreenPresenter;
import com.tickaroo.rubik.ui.write.IActionPanelDelegate;
import com.tickaroo.rubik.ui.write.IPopoverVideoFormProvider;
import com.tickaroo.rubik.ui.write.IWriteMessageFormProvider;
import com.tickaroo.rubik.ui.write.client.ITickerVideoFormPresenter;
import com.tickaroo.rubik.ui.write.client.IWriteMessageScreenPresenter;
import com.tickaroo.rubik.ui.write.internal.DefaultWriteMessageFormProvider;
import com.tickaroo.rubik.ui.write.internal.ITickerGameFormProvider;
import com.tickaroo.rubik.ui.write.internal.datasource.DefaultTickerWriteScreenDataSource;
import com.tickaroo.rubik.ui.write.internal.datasource.ITickerWriteScreenDataSource;
import com.tickaroo.rubik.ui.write.internal.datasource.ITickerWriteScreenDataSourceUpdatedHandler;
import com.tickaroo.rubik.ui.write.internal.datasource.ITickerWriteScreenDelegate;
import com.tickaroo.rubik.ui.write.internal.videoclip.CreateEventVideoFormProvider;
import com.tickaroo.rubik.ui.write.internal.videoclip.ScoreGamestateChooseEditFormProvider;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;
import com.tickaroo.sync.CompletionListener;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IMedia;
import com.tickaroo.sync.IMediaUploadState;
import com.tickaroo.sync.ITimer;
import com.tickaroo.sync.TikConstants;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.modification.IBasicModification;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@JsType
public class TickerWriteVideoClipScreenProvider extends AbstractFormProvider<ITickerVideoFormPresenter, IVideoScreenPresenter> implements ITickerWriteVideoScreenProvider, ITickerWriteScreenDataSourceUpdatedHandler, ITickerGameFormProvider, IActionPanelDelegate, CompletionListener {

    /**
     * Set in startUpdatingForm and cleared in stopUpdatingForm. Every screen update checks it for
     * null, so updates that arrive after stopping are built but not shown.
     */
    private IVideoScreenPresenter screenPresenter = null;
    /**
     * Game version seen at the previous notification pass. Zero means no pass has run yet, so the
     * first loaded game only records its version and raises no notifications.
     */
    private int lastGameVersion = 0;
    /**
     * Both flags are recomputed by updateScoreboard and gate showScoreGamestatePopup. Until the
     * first scoreboard is built, both are false and clicks open nothing.
     */
    private boolean hasState = false;
    private boolean hasScores = false;
    /**
     * Shared by the scoreboard, notification and upload updates, so each partial screen they send
     * carries the same title. It holds the pre-game start time, or null otherwise.
     */
    private String screenTitle = null;
    /**
     * Local ids of events created through this form's clip popover. They are excluded from
     * notifications, and a delete row is sent for each one on every notification pass.
     */
    private List<String> processedEvents = new ArrayList<String>();

    private final ITickerWriteScreenDataSource dataSource;
    private final IUIEventHandlerManager eventHandlerManager;
    /**
     * Media handed back by the clip form, newest first, whose upload progress is shown as rows by
     * updateMediaUploads.
     */
    private List<IMedia> uploadingMedias;
    private StatusDebouncer debouncer;

    @JsExport
    public TickerWriteVideoClipScreenProvider(final IRubikSportstypeManager sportstypeManager, final IRubikEnvironment environment, ITickerWriteVideoClipRef screenRef) {
        super(sportstypeManager, environment);
        // The data source is scoped to the ref's local id. It later reports back through the
        // ITickerWriteScreenDataSourceUpdatedHandler methods once startUpdating(this) is called.
        this.dataSource = new DefaultTickerWriteScreenDataSource(environment, screenRef.getLocalId());
        this.eventHandlerManager = new DefaultEventHandlerManager(environment);

        // Clicking the scoreboard's state and clicking the scoreboard itself both lead to the same
        // popover. The null last argument leaves the presenter type unrestricted as far as shown.
        this.eventHandlerManager.registerHandler(new IUIEventHandler<ClickEvent, IAbstractState, IScreenPresenter<IScreen>>() {
            @Override
            public void call(ClickEvent event, IAbstractState target, IScreenPresenter<IScreen> presenter) {
                showScoreGamestatePopup();
            }
        }, ClickEvent.class, IAbstractState.class, null);

        this.eventHandlerManager.registerHandler(new IUIEventHandler<ClickEvent, IAbstractScoreboard, IScreenPresenter<IScreen>>() {
            @Override
            public void call(ClickEvent event, IAbstractScoreboard target, IScreenPresenter<IScreen> presenter) {

                showScoreGamestatePopup();
            }
        }, ClickEvent.class, IAbstractScoreboard.class, null);

        this.uploadingMedias = new ArrayList<IMedia>();
        // Once started, the debouncer calls this handler for "MediaUploadStatusDidChange"
        // notifications. The handler ignores the collected set and rebuilds the whole upload list.
        debouncer = new StatusDebouncer(environment, "MediaUploadStatusDidChange", new Handler<Set<Object>>() {
            @Override
            public void handle(Set<Object> value) {
                updateMediaUploads();
            }
        });
    }

    /**
     * Splits a byte count into whole MB (1024 * 1024 bytes) and the remainder divided by 100000,
     * which is passed to the locale formatter as the second figure. For example, 1572864 bytes
     * gives mb = 1, remainder 524288, and remainderInKb = 5.
     */
    private static String formatMB(IRubikEnvironment environment, int bytes) {

        int mb = bytes / MB;
        int remainder = bytes % MB;
        int remainderInKb = remainder / 100000;


        return environment.locale().general().megabytes(mb, remainderInKb);
    }

    /**
     * Linear scan of every event's media, matched on local id. It returns the first event holding
     * the media, or null when the game is null or no event holds it.
     */
    private IEvent findEventForMedia(IMedia media, IGame game) {
        if (game != null) {
            IEvent[] events = game.getEvents();
            if (events != null && events.length > 0) {
                for (IEvent ev : events) {
                    IMedia[] ms = ev.getMedia();
                    if (ms != null && ms.length > 0) {
                        for (IMedia m : ms) {
                            if (m.getLocalId().equals(media.getLocalId())) {
                                return ev;
                            }
                        }
                    }

                }
            }


        }
        return null;
    }

    /**
     * Rebuilds one media event row per uploading media whose event is already in the game and
     * sends them as a single screen update. Media whose event is not found yet are skipped, but
     * they stay in the list and are retried on the next call.
     */
    private void updateMediaUploads() {
        if (this.uploadingMedias != null && this.uploadingMedias.size() > 0) {
            IGame game = this.dataSource.getGame();
            List<IMediaEventRow> items = new ArrayList<IMediaEventRow>();
            for (IMedia m : this.uploadingMedias) {
                IEvent e = findEventForMedia(m, game);
                if (e != null) {
                    IMediaEventRow c = EventRowBuilder.buildMediaEventRow(environment, sportstypeManager, new RenderingOptionsBuilder().build(), game, e, m);
                    IRowMediaItem mi;
                    List<IRowMediaItem> mis = new ArrayList<IRowMediaItem>();
                    IMediaUploadState mus = environment.getGameManager().getMediaUploadState(m.getLocalId());
                    // The flag is set to "rubik" by default and cleared only when the upload state
                    // is Finished or None. With no upload state, the flag stays set.
                    m.setNeedsUploadFromDevice("rubik");
                    if (mus != null && (TikEnums.TikModelMediaUploadState.fromInternalValue(mus.getState()) == TikEnums.TikModelMediaUploadState.Finished ||
                            TikEnums.TikModelMediaUploadState.fromInternalValue(mus.getState()) == TikEnums.TikModelMediaUploadState.None)) {
                        m.setNeedsUploadFromDevice(null);
                    }
                    mi = RowMediaItemBuilder.buildRowMediaItem(environment, null, mus, null, m);
                    mis.add(mi);
                    if (mus != null) {
                        if (mi.getSync() != null) {
                            // While uploading with a known size, the sync title shows uploaded and
                            // total sizes. For example, a size of 2097152 at progress 0.5 gives
                            // 1048576 uploaded bytes, so formatMB returns (1, 0) and (2, 0).
                            // Finished and None force the progress to 100 instead.
                            if (TikEnums.TikModelMediaUploadState.fromInternalValue(mus.getState()) == TikEnums.TikModelMediaUploadState.Uploading) {
                                if (mus.getFileSize() > 0) {
                                    String uploaded = formatMB(environment, (int) (mus.getFileSize() * mus.getProgress()));
                                    String total = formatMB(environment, mus.getFileSize());
                                    mi.getSync().setTitle(uploaded + " / " + total);
                                }
                            } else if (TikEnums.TikModelMediaUploadState.fromInternalValue(mus.getState()) == TikEnums.TikModelMediaUploadState.Finished ||
                                    TikEnums.TikModelMediaUploadState.fromInternalValue(mus.getState()) == TikEnums.TikModelMediaUploadState.None) {
                                mi.getSync().setProgress(100);
                            }
                        }
                    }

                    c.setMedia(mi);

                    items.add(c);
                }
            }

            ITickerVideoShowScreen scr = environment.getApiFactory().createTickerVideoShowScreen();
            scr.setUploadItems(items.toArray(new IMediaEventRow[items.size()]));
            scr.setTitle(this.screenTitle);
            if (this.screenPresenter != null) {
                screenPresenter.updateScreen(scr);
            }
        }
    }

    /**
     * Teardown runs in this order: timer, data source, debouncer, then the presenter reference,
     * and finally the superclass. Stopping the sources first keeps later callbacks from reaching
     * the presenter through this field.
     */
    @Override
    public void stopUpdatingForm() {
        this.stopTimer();
        this.dataSource.stopUpdating();
        this.debouncer.stop();
        if (screenPresenter != null) {
            this.screenPresenter = null;
        }
        super.stopUpdatingForm();
    }

    /**
     * The event id is looked up among the current game's events. If it is not found, event stays
     * null and is passed on as null. This expects dataSource.getGame() to be non-null.
     */
    @Override
    public void startEventForm(final String eventId) {
        IEvent event = null;
        IEvent[] events = dataSource.getGame().getEvents();
        if (events != null && events.length > 0) {
            for (IEvent search : events) {
                if (search.getLocalId().equals(eventId)) {
                    event = search;
                    break;
                }
            }
        }

        final IPopoverVideoFormProvider form = new CreateEventVideoFormProvider(sportstypeManager, environment, this.getGame(), event, sportstypeManager.findSportstype(getGame().getSportstype()), new SubmitHandler<CreateEventVideoFormProvider.CreateEventVideoFormResult>() {

            @Override
            public void handle(CreateEventVideoFormProvider.CreateEventVideoFormResult value, ISubmitCallback callback) {
                IMedia[] medias = value.getMedias();
                if (medias != null && medias.length > 0) {
                    for (IMedia m : medias) {
                        // Each media is inserted at the front, so the media list keeps its newest
                        // entries first. Within one submission, the last element of the array ends
                        // up first.
                        uploadingMedias.add(0, m);
                    }

                }

                if (value.getEvent() != null) {
                    // Recording the id here keeps this client's own event from being announced as
                    // a notification. It also makes updateEventNotifications emit a delete row for
                    // it.
                    processedEvents.add(value.getEvent().getLocalId());
                }

                IGame game = dataSource.getGame();
                List<IBasicModification> mods = new ArrayList<IBasicModification>();
                if (value.getModifications() != null) {
                    mods.addAll(value.getModifications());
                }

                // Insertion is fire-and-forget. Errors are only logged, including every sub-error,
                // and the loaded game is ignored, because the data source reports the updated game
                // separately.
                environment.getGameManager().insertModifications(game.getLocalId(), mods, new GameListener() {
                    @Override
                    public void onError(com.tickaroo.sync.Error error) {
                        environment.log(error.message() + ", " + error.domain() + ", " + error.code());
                        List<com.tickaroo.sync.Error> subErrors = error.subErrors();
                        if (subErrors != null && subErrors.size() > 0) {
                            for (com.tickaroo.sync.Error suberror : subErrors) {
                                environment.log(suberror.message() + ", " + suberror.domain() + ", " + suberror.code());
                            }
                        }
                    }

                    @Override
                    public void onGameLoad(IGame result) {
                    }
                });

            }
        });


        this.withPresenter(new CallableWithPresenter<IVideoScreenPresenter>() {
            @Override
            public void call(IVideoScreenPresenter presenter) {

                presenter.showPopoverVideoForm(form);
            }
        });
    }

    @Override
    public void triggerRubikAction(IRubikAction action) {
        super.triggerRubikAction(action);
    }

    /**
     * Opens the choose-edit popover only when the last scoreboard showed a state or scores. It
     * receives both flags and the data source so it can offer the matching edits.
     */
    private void showScoreGamestatePopup() {
        if (this.hasState || this.hasScores) {
            final ScoreGamestateChooseEditFormProvider form = new ScoreGamestateChooseEditFormProvider(this.sportstypeManager, this.environment, this.hasScores, this.hasState, this.dataSource);
            this.withPresenter(new CallableWithPresenter<IVideoScreenPresenter>() {
                @Override
                public void call(IVideoScreenPresenter presenter) {
                    presenter.showPopoverForm(form);
                }
            });

        }

    }

    @Override
    public IGame getGame() {
        return this.dataSource.getGame();
    }

    /**
     * Runs on every game update from the data source. Nothing happens until a game is available.
     */
    private void onSomethingLoaded() {
        IGame game = this.dataSource.getGame();
        if (game != null) {
            updateScoreboard();
            updateEventNotifications(game);
        }
    }

    /**
     * The superclass is started first. Then this object is registered with the data source, and
     * the presenter is stored before the timer so the first timer completion can update the
     * screen.
     */
    @Override
    public void startUpdatingForm(ITickerVideoFormPresenter formPresenter, IVideoScreenPresenter presenter) {
        super.startUpdatingForm(formPresenter, presenter);
        this.dataSource.startUpdating(this);
        debouncer.start();
        this.screenPresenter = presenter;
        this.startTimer();
    }

    @Override
    public void dataSourceError(final String errorMessage) {
        this.withPresenter(new CallableWithPresenter<IVideoScreenPresenter>() {
            @Override
            public void call(IVideoScreenPresenter presenter) {
                presenter.showFatalError(errorMessage);
            }
        });

    }

    @Override
    public void dataSourceMetaInfosUpdated() {
        // nothing
    }

    @Override
    public void dataSourceGameUpdated(boolean shouldAnimate, String additionalMessage) {
        // always a full update
        this.onSomethingLoaded();
    }

    /**
     * A single pending timer. startTimer creates it only when none exists, and stopTimer cancels
     * it and clears the field, so onComplete's stop-then-start sequence replaces it with a fresh
     * one.
     */
    private ITimer timer;

    private void startTimer() {

        if (this.timer == null) {
            // This object is passed as the CompletionListener, so onComplete runs when the timer
            // fires.
            this.timer = this.environment.getGameManager().createTimer(TimerDelay, this);

        }
    }

    private void stopTimer() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }

    }

    /**
     * Public and mutable. Its value is read each time startTimer creates a timer, including the
     * restarts in onComplete.
     */
    public static double TimerDelay = 5;
    private static int MB = 1024 * 1024;

    /**
     * Periodically refreshes the scoreboard, for example so time-based state stays current, then
     * re-arms the timer to keep the refresh repeating.
     */
    @Override
    public void onComplete() {
        this.updateScoreboard();
        this.stopTimer();
        this.startTimer();
    }

    /**
     * Builds the scoreboard with TLA team names. Sportstypes with a ticker form also use the
     * one-score format and keep the state; others have the state removed, which makes hasState
     * false. No update is sent without both a game and a presenter. This expects findSportstype to
     * return a non-null sportstype.
     */
    private void updateScoreboard() {
        IGame game = this.dataSource.getGame();
        if (game != null) {
            if (this.screenPresenter != null) {
                ITickerVideoShowScreen screen = this.environment.getApiFactory().createTickerVideoShowScreen();
                IAbstractScoreboard b;
                IRubikSportstype s = sportstypeManager.findSportstype(game.getSportstype());
                if (s.hasTickerForm()) {
                    b = ScoreboardBuilder.buildScoreboard(environment, sportstypeManager.findSportstype(game.getSportstype()), new RenderingOptionsBuilder().withTeamNameFormat(TeamNameFormat.TLA).withScoreFormat(ScoreFormat.OneScore).build(), game);
                } else {
                    b = ScoreboardBuilder.buildScoreboard(environment, sportstypeManager.findSportstype(game.getSportstype()), new RenderingOptionsBuilder().withTeamNameFormat(TeamNameFormat.TLA).build(), game);
                    b.setState(null);
                }

                screen.setScoreboard(b);
                // hasState is taken before a pre-game state is replaced below. A pre-game time
                // state therefore still counts as a state.
                this.hasState = b.getState() != null;
                IGameState state = s.getGameState(this.environment, game);
                OpponentBuilder.Opponents opps = OpponentBuilder.makeOpponents(environment, new RenderingOptionsBuilder().build(), game.getMetaInfo());
                // Scores are editable only once the game is past Pre and opponents can be built
                // from the meta info.
                if (state.getActiveState() == ActiveState.Pre || opps == null) {
                    this.hasScores = false;
                } else {
                    this.hasScores = true;

                }
                IAbstractState get = b.getState();
                // For a pre-game time state, the start time becomes the screen title and the state
                // is replaced by a live state with the localized pre-game text. Any other state
                // clears the title.
                if (get != null && get.getActivestate() == ActiveState.Pre
                        && environment.getModelOperations().isInstanceOf(get, ITimeState.class)) {
                    ITimeState tsstate = (ITimeState) get;
                    this.screenTitle = this.environment.locale().formatDateTime(tsstate.getTs(), IRubikDateTimeFormatter.DateTimeFormat.Scoreboard);
                    ILiveState st = environment.getApiFactory().createLiveState();
                    st.setText(this.environment.locale().general().gameStatePre());
                    b.setState(st);
                    screen.setScoreboard(b);

                } else {
                    this.screenTitle = null;
                }
                screen.setTitle(this.screenTitle);

                if (this.screenPresenter != null) {
                    this.screenPresenter.updateScreen(screen);
                }

            }
        }

    }

    /**
     * Collects notification rows for events that are newer than the last seen game version,
     * written by another user, not created here, not deleted or unpublished, and created less than
     * 10 * 60 before Helpers.now(). Only rows with a non-empty icon are kept. The version is
     * recorded on every call, including the first one, which is skipped.
     */
    private void updateEventNotifications(IGame game) {

        if (this.lastGameVersion > 0) {
            ITickerVideoShowScreen screen = this.environment.getApiFactory().createTickerVideoShowScreen();
            List<ISimpleEventRow> rows = new ArrayList<ISimpleEventRow>();
            IEvent[] events = game.getEvents();
            // This expects getEvents to return non-null here, unlike the null checks used in
            // findEventForMedia and startEventForm.
            if (events.length > 0) {
                for (IEvent ev : events) {
                    if (ev.getVersion() > this.lastGameVersion && !ev.getUserId().equals(environment.getUserId())
                            && !this.processedEvents.contains(ev.getLocalId())
                            && ev.getLocalStatus() != TikConstants.TikModelLocalStatusStatusDeleted
                            && ev.getLocalStatus() != TikConstants.TikModelLocalStatusStatusUnpublished
                            && ev.getCreatedAt() > Helpers.now() - 10 * 60) {
                        ISimpleEventRow r = EventRowBuilder.buildSimpleEventRow(environment, sportstypeManager, new RenderingOptionsBuilder().build(), game, ev);
                        if (Helpers.isStringNotEmpty(r.getIcon())) {
                            rows.add(r);
                        }
                    }
                }
            }
            // Every recorded own-event id is sent as a delete row on each pass, whether or not
            // that event was new in this version.
            if (this.processedEvents != null && this.processedEvents.size() > 0) {
                for (String pe : this.processedEvents) {
                    ISimpleEventRow row = this.environment.getApiFactory().createSimpleEventRow();
                    row.set_id(pe);
                    row.set_delete(true);
                    rows.add(row);
                }
            }
            screen.setNotificationItems(rows.toArray(new ISimpleEventRow[rows.size()]));
            screen.setTitle(this.screenTitle);

            if (this.screenPresenter != null) {
                this.screenPresenter.updateScreen(screen);
            }

        }
        this.lastGameVersion = game.getVersion();
    }

    private List<IBasicModification> modifications;

    /**
     * Only computes and stores the modifications for the chosen state. Nothing is sent until
     * submit is called.
     */
    @Override
    public void changeGameState(IBasicGameStateInfo newState, IGameState gamestate) {
        this.modifications = gamestate.createModifications(this.environment, this.getGame(), this.sportstypeManager.findSportstype(this.getGame().getSportstype()), newState);

    }


    /**
     * Stored modifications are inserted, and any error is shown through the presenter.
     * submitSucceeded is called right away with the game's local id, whether or not anything was
     * inserted and before the insert reports back.
     */
    @Override
    public void submit(final ISubmitCallback handler) {
        if (this.modifications != null && this.modifications.size() > 0) {
            IGame game = this.getGame();
            environment.getGameManager().insertModifications(game.getLocalId(), this.modifications, new GameListener() {
                @Override
                public void onGameLoad(IGame result) {

                }

                @Override
                public void onError(com.tickaroo.sync.Error error) {

                    withPresenter(new DefaultErrorCallableWithPresenter<>(error));
                }
            });

        }
        handler.submitSucceeded(this.getGame().getLocalId(), null);

    }

    /**
     * UI interactions are routed to the handlers registered in the constructor. The presenter is
     * passed through so each handler receives it.
     */
    @Override
    public void didInteractWithElement(final IUIEvent event, final IApiObject element) {
        this.withPresenter(new CallableWithPresenter<IVideoScreenPresenter>() {
            @Override
            public void call(IVideoScreenPresenter presenter) {

                eventHandlerManager.handleEvent(event, element, presenter);

            }
        });
    }

    /**
     * Supplies a DefaultWriteMessageFormProvider for write-message forms and ignores the
     * initial-load and render callbacks.
     */
    private static class DefaultDelegate implements ITickerWriteScreenDelegate {

        @Override
        public IWriteMessageFormProvider<? extends IWriteMessageScreenPresenter> newWriteMessageForm(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, ITickerWriteMasterScreen screen, IEvent event) {
            return new DefaultWriteMessageFormProvider<>(sportstypeManager, environment, screen, event);
        }

        @Override
        public void tickerDidInitialLoad(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, ITickerWriteMasterScreen screen, IGame game, RenderingOptionsBuilder optionsBuilder) {
        }

        @Override
        public void tickerDidRender(IGame game) {

        }

    }


}
