/*
 * Lets one conference write ticker be edited alongside the source games it collects events from.
 * The real screen work is done by a single active TickerWriteScreenProvider, chosen by game local
 * id. Two ConferenceDataSource instances (all events, important-only events) and one
 * PipedDataSource per source game report changes back here; those reports refresh the shared
 * ConferenceGame wrappers, the list of source ids and the navigation. The class is also the screen
 * presenter of the active provider, so every screen it builds goes through processScreen, which
 * adds the game navigation, event-row actions and any pending anchor before the stored presenter
 * gets it. Conference-specific row actions are handled here: switching the shown game, changing
 * the filter, or opening a message form with a copy of a source event.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IAnchorAction;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.IEventRow;
import com.tickaroo.apimodel.IFlatNavigation;
import com.tickaroo.apimodel.INavigationItem;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikActionRef;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.IScoreboardNavigationItem;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.IShareData;
import com.tickaroo.apimodel.ITickerRef;
import com.tickaroo.apimodel.ITickerShowScreen;
import com.tickaroo.apimodel.ITickerWriteRef;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UnknownSportstypeException;
import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.rubik.names.PlayerNameFormat;
import com.tickaroo.rubik.names.TeamNameFormat;
import com.tickaroo.rubik.presenter.ActionBuilder;
import com.tickaroo.rubik.presenter.AffiliationFormat;
import com.tickaroo.rubik.presenter.RowItemBuilder;
import com.tickaroo.rubik.presenter.ScoreFormat;
import com.tickaroo.rubik.presenter.ScoreboardBuilder;
import com.tickaroo.rubik.presenter.SortBuilder;
import com.tickaroo.rubik.presenter.StateInfoBuilder;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.events.ClickEvent;
import com.tickaroo.rubik.ui.events.IUIEvent;
import com.tickaroo.rubik.ui.events.IUIEventHandler;
import com.tickaroo.rubik.ui.events.IUIEventHandlerManager;
import com.tickaroo.rubik.ui.events.internal.DefaultEventHandlerManager;
import com.tickaroo.rubik.ui.forms.AbstractFormProvider;
import com.tickaroo.rubik.ui.forms.client.IMediaPickerDelegate;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.screen.IDialogPresenterCallback;
import com.tickaroo.rubik.ui.screen.ITickerWriteScreenProvider;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.client.ITickerWriteScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.DefaultErrorCallableWithPresenter;
import com.tickaroo.rubik.ui.screen.internal.DefaultNavigateToRefCallableWithPresenter;
import com.tickaroo.rubik.ui.screen.internal.ITickerShowScreenUpdateBuilder;
import com.tickaroo.rubik.ui.screen.internal.ITickerWriteMasterScreen;
import com.tickaroo.rubik.ui.screen.internal.TickerShowScreenBuilder;
import com.tickaroo.rubik.ui.screen.internal.TickerWriteScreenProvider;
import com.tickaroo.rubik.ui.write.IDialogDescriptor;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.IWriteMessageFormProvider;
import com.tickaroo.rubik.ui.write.client.ITickerFormPresenter;
import com.tickaroo.rubik.ui.write.client.IWriteMessageScreenPresenter;
import com.tickaroo.rubik.ui.write.internal.datasource.ConferenceDataSource;
import com.tickaroo.rubik.ui.write.internal.datasource.ConferenceGame;
import com.tickaroo.rubik.ui.write.internal.datasource.ITickerWriteScreenDataSource;
import com.tickaroo.rubik.ui.write.internal.datasource.ITickerWriteScreenDataSourceUpdatedHandler;
import com.tickaroo.rubik.ui.write.internal.datasource.ITickerWriteScreenDelegate;
import com.tickaroo.rubik.ui.write.internal.datasource.PipedDataSource;
import com.tickaroo.rubik.ui.write.internal.filter.TickerEventFilter;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.GamePermissionHelper;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.HttpRequestMethod;
import com.tickaroo.rubik.util.HttpResponse;
import com.tickaroo.rubik.util.HttpResponseCallback;
import com.tickaroo.rubik.util.Observable;
import com.tickaroo.rubik.util.Pair;
import com.tickaroo.rubik.util.ParamsBuilder;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IMedia;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.TikConstants;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;
import com.tickaroo.sync.gamemetainfo.IConferenceGameMetaInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.scoreinfo.IBasicScoreInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Proxy for ITickerWriteScreenProvider
 * Layers optional ConferenceModeFeature
 */
public class ConferenceTickerWriteProxyScreenProvider
    extends AbstractFormProvider<ITickerFormPresenter, ITickerWriteScreenPresenter>
    implements ITickerWriteScreenProvider, ITickerWriteScreenDataSourceUpdatedHandler,
    ITickerWriteScreenPresenter<ITickerShowScreen>, ITickerWriteMasterScreen, ITickerWriteScreenDelegate {

    /**
     * The two event views the conference ticker offers. The constant names are also the internal
     * payload of the filter navigation items, written and compared as strings.
     */
    private enum ConferenceFilter {
        All, OnlyImportant
    }

    /**
     * Local id of the game whose provider is active. It is null until the first activateProvider,
     * and it equals ref's local id while the conference ticker itself is shown.
     */
    private String currentLocalId = null;
    /**
     * The one delegate building the visible screen. Only activateProvider replaces it, and it
     * stops the previous delegate first.
     */
    private TickerWriteScreenProvider currentProvider = null;
    /**
     * One-shot anchor: processScreen attaches it to the next screen it handles and then clears it.
     */
    private String nextScreenAnchor = null;
    /**
     * Source game local ids taken from the conference game's meta info. While it is null,
     * processScreen leaves screens untouched and no navigation is built.
     */
    private String[] gameIds;
    private final ITickerWriteRef ref;
    private Observable observable;
    private IRubikSportstypeManager sportstypeManager;
    /**
     * One data source per filter, both over the conference local id. They are started and stopped
     * together, so switching the filter only rebuilds the provider and needs no new loading.
     */
    private Map<ConferenceFilter, ConferenceDataSource> conferenceDataSources;
    private ConferenceFilter currentConferenceFilter;
    /**
     * Keyed by source game local id. Entries are created lazily by getProviderDataSource and never
     * removed.
     */
    private Map<String, PipedDataSource> dataSources;
    /**
     * Wrappers for the source games that are pushed into both conference data sources.
     * reloadConferenceGames replaces the whole map.
     */
    private Map<String, ConferenceGame> conferenceGames = new HashMap<>();
    /**
     * Set by startUpdatingForm and cleared by stopUpdatingForm. The forwarding methods further
     * down call it directly.
     */
    private ITickerWriteScreenPresenter screenPresenter;
    private ITickerFormPresenter formPresenter;
    private final IUIEventHandlerManager eventHandlerManager;
    /**
     * Compact options for navigation scoreboards: three-letter team names, one score and the raw
     * state.
     */
    private IRenderingOptions navigationRenderingOptions;
    /**
     * Options for navigation item titles, using full team names.
     */
    private IRenderingOptions navigationTitleRenderingOptions;
    /**
     * Score info of each conference event's referenced game, keyed by conference event local id.
     * It is filled by storeEventScoreInfos and read by getGameForReference to give a copied event
     * the score from when it happened. Entries are overwritten but never removed.
     */
    private Map<String, IBasicScoreInfo> eventScoreInfoMap =  new HashMap<>();

    public ConferenceTickerWriteProxyScreenProvider(
        IRubikSportstypeManager sportstypeManager,
        IRubikEnvironment environment,
        ITickerWriteRef ref
    ) {
        super(sportstypeManager, environment);
        this.ref = ref;
        this.sportstypeManager = sportstypeManager;
        observable = new Observable();
        conferenceDataSources = new HashMap<>();
        // Same conference id for both filters; the All view gets false as its last argument and
        // OnlyImportant gets true.
        conferenceDataSources.put(ConferenceFilter.All, new ConferenceDataSource(sportstypeManager, environment, ref.getLocalId(), false));
        conferenceDataSources.put(ConferenceFilter.OnlyImportant, new ConferenceDataSource(sportstypeManager, environment, ref.getLocalId(), true));
        // The important-only view is shown first.
        currentConferenceFilter = ConferenceFilter.OnlyImportant;
        dataSources = new HashMap<>();
        eventHandlerManager = new DefaultEventHandlerManager(environment);
        // Scoreboard clicks are resolved against currentProvider at click time, so this single
        // handler keeps working after provider switches.
        eventHandlerManager.registerHandler(
            new IUIEventHandler<ClickEvent, IAbstractScoreboard, IScreenPresenter<IScreen>>() {

                @Override
                public void call(
                    ClickEvent event,
                    IAbstractScoreboard scoreboard,
                    IScreenPresenter useCasePresenter
                ) {
                    currentProvider.onScoreboardClicked(scoreboard);
                }
            },
            ClickEvent.class,
            IAbstractScoreboard.class,
            null
        );

        navigationRenderingOptions = new RenderingOptionsBuilder()
            .withTeamNameFormat(TeamNameFormat.TLA)
            .withPlayerNameFormat(PlayerNameFormat.Default)
            .withAffiliationFormat(AffiliationFormat.None)
            .withScoreFormat(ScoreFormat.OneScore)
            .withUseRawState(true)
            .build();
        navigationTitleRenderingOptions = new RenderingOptionsBuilder()
            .withTeamNameFormat(TeamNameFormat.Default)
            .withPlayerNameFormat(PlayerNameFormat.Default)
            .withAffiliationFormat(AffiliationFormat.None)
            .withScoreFormat(ScoreFormat.OneScore)
            .build();
    }

    /**
     * Fired after each data-source update that carries a game local id; see dataSourceGameUpdated.
     */
    public Observable observable() {
        return observable;
    }

    @Override
    public void showInterstitialScreen(final IScreen screen) {
        // Goes through the base class's withPresenter, so the stored presenter receives the
        // screen.
        withPresenter(
            new CallableWithPresenter<ITickerWriteScreenPresenter>() {

                @Override
                public void call(ITickerWriteScreenPresenter presenter) {
                    presenter.showInterstitialScreen(screen);
                }
            }
        );
    }

    @Override
    public void closeInterstitialScreen() {
        withPresenter(
            new CallableWithPresenter<ITickerWriteScreenPresenter>() {

                @Override
                public void call(ITickerWriteScreenPresenter presenter) {
                    presenter.closeInterstitialScreen();
                }
            }
        );
    }

    /**
     * The presenters are stored before any data source starts, because a data-source callback can
     * activate a provider, and activateProvider hands that provider the stored formPresenter.
     */
    @Override
    public void startUpdatingForm(
        ITickerFormPresenter formPresenter,
        ITickerWriteScreenPresenter screenPresenter
    ) {
        this.formPresenter = formPresenter;
        this.screenPresenter = screenPresenter;
        super.startUpdatingForm(formPresenter, screenPresenter);
        // Both filter views keep updating, whichever one is shown.
        for (ConferenceDataSource conferenceDataSource : conferenceDataSources.values()) {
            conferenceDataSource.startUpdating(this);
        }
        for (PipedDataSource dataSource : dataSources.values()) {
            dataSource.startUpdating(this);
        }
        // A provider kept from an earlier session is restarted with this class as its screen
        // presenter, so its screens again pass through processScreen.
        if (currentProvider != null) {
            currentProvider.startUpdatingForm(formPresenter, this);
        }
    }

    /**
     * Stops the active provider before the data sources it reads from, then drops the presenters.
     * currentProvider itself is kept, so a later startUpdatingForm resumes the same one.
     */
    @Override
    public void stopUpdatingForm() {
        super.stopUpdatingForm();
        if (currentProvider != null) {
            currentProvider.stopUpdatingForm();
        }
        for (PipedDataSource dataSource : dataSources.values()) {
            dataSource.stopUpdating();
        }
        for (ConferenceDataSource conferenceDataSource : conferenceDataSources.values()) {
            conferenceDataSource.stopUpdating();
        }
        // After this, the forwarding methods have no presenter until startUpdatingForm runs again.
        formPresenter = null;
        screenPresenter = null;
    }

    /**
     * Interactions that arrive before any provider is active are dropped.
     */
    @Override
    public void didInteractWithElement(IUIEvent event, IApiObject apiObject) {
        if (currentProvider != null) {
            currentProvider.didInteractWithElement(event, apiObject);
        }
    }

    @Override
    public TickerEventFilter getEventFilter() {
        return currentProvider.getEventFilter();
    }

    @Override
    public void tickerDidRender(IGame game) {
        // Only renders of the conference ticker itself are reported to the current conference data
        // source; renders of source games are not.
        if (currentLocalId.equals(ref.getLocalId())) {
            getConferenceDataSource().gameRendered(game);
        }
    }

    @Override
    public void onScoreboardClicked(IAbstractScoreboard scoreboard) {
        currentProvider.onScoreboardClicked(scoreboard);
    }

    @Override
    public void triggerWriteMessageForm(IEvent event) {
        currentProvider.triggerWriteMessageForm(event);
    }

    /**
     * Action ids this class owns are intercepted here; all other ids go to the active provider.
     * "conference_navigate" carries a game local id from a navigation item, "conference_copy" a
     * source event row id, and "event_update_message" a conference event local id.
     */
    @Override
    public void triggerRubikAction(IRubikAction action) {
        if (action.get_id().equals("conference_navigate")) {
            activateProvider(action.getInternal());
        } else if (action.get_id().equals("conference_navigate_navigationItem")) {
            // Any internal value other than "All" selects OnlyImportant. The shown game id does
            // not change, so force is needed to rebuild the provider on the other filter's data
            // source.
            if (action.getInternal().equals(ConferenceFilter.All + "")) {
                currentConferenceFilter = ConferenceFilter.All;
            } else {
                currentConferenceFilter = ConferenceFilter.OnlyImportant;
            }
            activateProvider(currentLocalId, true); // Force a new creation of proxy provider screen
        } else if (action.get_id().equals("conference_copy")) {
            showCopyToConferenceOverlay(action.getInternal());
        } else if (action.get_id().equals("event_update_message")) {
            showUpdateOverlay(action.getInternal());
        } else {
            currentProvider.triggerRubikAction(action);
        }
    }

    /**
     * Opens the message form to refresh a conference event from its source event. The conference
     * event id is first mapped to its source event id, which is then searched in the conference
     * games. If that fails, the id is searched as given in the game of the active provider.
     * Nothing happens when no event or game is found.
     */
    private void showUpdateOverlay(String eventLocalId) {
        Pair<IGame, IEvent> gameEventFromConferenceGames = getGameEventFromConferenceGames(
            getConferenceDataSource().getEventSourceId(eventLocalId)
        );
        IEvent foundEvent;
        IGame foundGame;
        // getGameEventFromConferenceGames returns a Pair in every case, so the fallback is taken
        // when either value in it is missing.
        if (
            gameEventFromConferenceGames == null ||
            gameEventFromConferenceGames.getValue1() == null ||
            gameEventFromConferenceGames.getValue0() == null
        ) {
            IGame game = getProviderDataSource(currentLocalId).getGame();
            foundGame = game;
            foundEvent = WriteHelper.findEvent(game, eventLocalId);
        } else {
            foundEvent = gameEventFromConferenceGames.getValue1();
            foundGame = gameEventFromConferenceGames.getValue0();
        }
        if (foundEvent == null || foundGame == null) {
            return;
        }
        final IEvent event = copyEventForConference(foundGame, foundEvent);
        // The copy takes the conference event's own local id. showCopyToConferenceOverlay, by
        // contrast, leaves the id as the write factory created it.
        event.setLocalId(eventLocalId);
        final ConferenceWriteMessageFormProvider messageFormProvider = new ConferenceWriteMessageFormProvider(sportstypeManager, environment, this, event);
        withPresenter(
            new CallableWithPresenter<ITickerWriteScreenPresenter>() {

                @Override
                public void call(ITickerWriteScreenPresenter presenter) {
                    presenter.showWriteMessageForm(messageFormProvider);
                }
            }
        );
    }

    /**
     * Same lookup as showUpdateOverlay, but the row id from a source game screen is searched
     * directly, with no mapping to a source id.
     */
    private void showCopyToConferenceOverlay(String eventLocalId) {
        Pair<IGame, IEvent> gameEventFromConferenceGames = getGameEventFromConferenceGames(eventLocalId);
        IEvent foundEvent;
        IGame foundGame;
        if (
            gameEventFromConferenceGames == null ||
            gameEventFromConferenceGames.getValue1() == null ||
            gameEventFromConferenceGames.getValue0() == null
        ) {
            IGame game = getProviderDataSource(currentLocalId).getGame();
            foundGame = game;
            foundEvent = WriteHelper.findEvent(game, eventLocalId);
        } else {
            foundEvent = gameEventFromConferenceGames.getValue1();
            foundGame = gameEventFromConferenceGames.getValue0();
        }
        if (foundEvent == null || foundGame == null) {
            return;
        }
        final IEvent event = copyEventForConference(foundGame, foundEvent);
        final ConferenceWriteMessageFormProvider messageFormProvider = new ConferenceWriteMessageFormProvider(sportstypeManager, environment, this, event);
        withPresenter(
            new CallableWithPresenter<ITickerWriteScreenPresenter>() {

                @Override
                public void call(ITickerWriteScreenPresenter presenter) {
                    presenter.showWriteMessageForm(messageFormProvider);
                }
            }
        );
    }

    /**
     * Fills writeModel's headline and event info from event. The info fields are copied one by one
     * into a new info from the write factory. The sport-specific post message is appended to the
     * headline on its own line. For example, with a headline of "Goal" and a post message of "1:0"
     * the result is "Goal\n1:0"; with an empty headline it is just "1:0".
     */
    public static void updateEventTexts(
        final IRubikEnvironment environment,
        IRubikSportstype sportstype,
        IGame game,
        IEvent event,
        IEvent writeModel
    ) {
        /*
            Copy trigger information into text fields.
            The headline is stored as multiline text: the event headline followed by the
            sport specific post message (if available), separated by \n (new line).
         */
        final IBasicEventInfo infoData = event.getEventInfo();
        // A new info object is filled, so writeModel does not share the source event's info
        // instance.
        final IBasicEventInfo info = environment.getWriteFactory().createBasicEventInfo();
        if (infoData != null) {
            info.setEventReason(infoData.getEventReason());
            info.setIsHomeTeam(infoData.getIsHomeTeam());
            info.setPlayer(infoData.getPlayer());
            info.setOtherPlayer(infoData.getOtherPlayer());
            info.setWebEmbedUrls(infoData.getWebEmbedUrls());
            info.setAttributesJson(infoData.getAttributesJson());
            info.setEventType(infoData.getEventType());
        }

        writeModel.setHeadline(Helpers.isStringNotEmpty(event.getHeadline())
            ?
            ((Helpers.isStringNotEmpty("") ? "\n" : "") + event.getHeadline())
            :
            "");

        // When the sportstype yields no game event, or its post message is empty, the headline
        // stays as set above.
        final IGameEvent gameEvent = sportstype.getGameEvent(environment, event);
        if (gameEvent != null) {
            final String post_headline = gameEvent.getPostMessage(environment, sportstype, game, event);
            if (Helpers.isStringNotEmpty(post_headline)) {
                final String headline = writeModel.getHeadline();
                writeModel.setHeadline((Helpers.isStringNotEmpty(headline) ? (headline + "\n") : headline) + post_headline);
            }
        }

        // The title becomes the source title followed by any title the new info already holds, on
        // a new line. When the new info holds no title, the result is just the source title.
        if (infoData != null && Helpers.isStringNotEmpty(infoData.getTitle())) {
            if (Helpers.isStringNotEmpty(info.getTitle())) {
                info.setTitle("\n" + info.getTitle());
            } else {
                info.setTitle("");
            }
            info.setTitle(infoData.getTitle() + info.getTitle());
        }
        writeModel.setEventInfo(info);
    }

    /**
     * Builds a new conference event from a source event. It gets an empty state info, the source's
     * creation time, the composed texts, a reference game, and the source id and version that keep
     * it linked to the event it came from.
     */
    private IEvent copyEventForConference(IGame game, IEvent sourceEvent) {
        final IRubikSportstype sportstype = sportstypeManager.findSportstype(game.getSportstype());
        final IEvent writeModel = environment.getWriteFactory().createEvent();

        writeModel.setStateInfo(environment.getWriteFactory().createBasicGameStateInfo());
        writeModel.setCreatedAt(sourceEvent.getCreatedAt());
        updateEventTexts(environment, sportstype, game, sourceEvent, writeModel);

        // An existing reference is reused. Otherwise a snapshot of the game is built, with the
        // event's state info and any stored score info.
        if (sourceEvent.getReference() != null) {
            writeModel.setReference(sourceEvent.getReference());
        } else {
            writeModel.setReference(getGameForReference(game, sourceEvent));
        }

        // These two fields are what the conference data source can compare later to offer an
        // update action instead of an edit action.
        writeModel.setSourceEventId(sourceEvent.getLocalId());
        writeModel.setSourceEventVersion(sourceEvent.getVersion());

        // If the source has no media, the copy's media stay unset. A media item is copied only if
        // it has a non-empty URL, needs no upload from the device and is in the default local
        // status; if none qualify, the copy gets an empty array.
        if (sourceEvent.getMedia() != null) {
            ArrayList<IMedia> writeMedia = new ArrayList<>();
            for (IMedia media : sourceEvent.getMedia()) {
                if (
                    (media.getUrl() != null && !media.getUrl().equals("")) &&
                    media.getNeedsUploadFromDevice() == null &&
                    media.getLocalStatus() == TikConstants.TikModelLocalStatusStatusDefault.intValue()
                ) {
                    writeMedia.add(copyMediaFormConference(media));
                }
            }
            writeModel.setMedia(writeMedia.toArray(new IMedia[writeMedia.size()]));
        }

        return writeModel;
    }

    /**
     * Only title, subtype and URL are carried over to the new media object.
     */
    private IMedia copyMediaFormConference(IMedia source) {
        final IMedia target = environment.getWriteFactory().createMedia();
        target.setTitle(source.getTitle());
        target.setSubtype(source.getSubtype());
        target.setUrl(source.getUrl());
        return target;
    }

    /**
     * Stores the anchor that processScreen adds to the next screen it handles.
     */
    public void setNextScreenAnchor(String nextScreenAnchor) {
        this.nextScreenAnchor = nextScreenAnchor;
    }

    /**
     * Meta-info updates need no handling here; game updates carry the changes.
     */
    @Override
    public void dataSourceMetaInfosUpdated() {
    }

    /**
     * Called by every started data source. A non-empty id first refreshes gameIds from the current
     * conference game's meta info. An update for a source game pushes that game into its
     * ConferenceGame and then into both filter views. An update for the conference game reloads
     * all wrappers when the number of piped sources no longer matches the number of wrappers, for
     * example after source ids were added.
     */
    @Override
    public void dataSourceGameUpdated(boolean newerSyncVersion, String gameLocalId) {
        if (Helpers.isStringNotEmpty(gameLocalId)) {
            if (getConferenceDataSource().getGame() != null) {
                // When the cast yields null, the previously known ids are kept.
                IConferenceGameMetaInfo metaInfo = Helpers.nativeCast(
                    environment,
                    getConferenceDataSource().getGame().getMetaInfo(),
                    IConferenceGameMetaInfo.class
                );
                if (metaInfo != null) {
                    gameIds = metaInfo.getGameIds();
                }
            }

            // Check if provider needs an update
            if (!gameLocalId.equals(ref.getLocalId())) { // Non source games
                // The piped source for this id already exists, because the update came from it, so
                // this lookup creates nothing.
                ConferenceGame conferenceGame = getConferenceGame(gameLocalId);
                conferenceGame.setGame(getProviderDataSource(gameLocalId).getGame());
                for (ConferenceDataSource conferenceDataSource : conferenceDataSources.values()) {
                    conferenceDataSource.setConferenceGame(gameLocalId, conferenceGame);
                }
            } else {
                // If configuration has changed we need to reload all sourceGames into provided ConferenceGame
                if (dataSources != null && dataSources.size() > 0 && dataSources.size() != conferenceGames.size()) {
                    reloadConferenceGames();
                }
            }
            // Listeners are notified before the navigation is rebuilt, and the rebuild happens
            // only when source ids are known.
            observable.fire();
            if (gameIds != null && gameIds.length > 0) {
                updateNavigation();
            }

        } else {
            // An update without a game id clears the source ids, which turns off navigation and
            // row actions in processScreen.
            gameIds = null;
        }

        // The first update of any kind activates a provider on the conference game.
        if (currentProvider == null) {
            activateProvider(getConferenceDataSource().getGameLocalId());
        }
    }

    /**
     * Once the conference game exists, errors are ignored. Otherwise the ref is looked up as a
     * single ticker through the meta-info screen endpoint.
     */
    @Override
    public void dataSourceError(final String errorMessage) {
        if (getConferenceDataSource().getGame() != null) {
            return;
        }
        // Load the screen as a single ticker
        environment.makeApiRequest(
            HttpRequestMethod.GET,
            ApiEndpoint.TickerMetaInfoScreen.getEndpointPathWithParams(
                new ParamsBuilder().addParam("local_id", ref.getLocalId())
            ),
            null,
            new HttpResponseCallback<IModel>() {

                @Override
                public void onRequestComplete(HttpResponse<IModel> response) {
                    // A 200 response with a screen navigates to a plain ticker ref built from the
                    // screen id; a 200 without an entity does nothing. Any other status shows the
                    // original error message.
                    if (response.getStatus() == 200) {
                        final IScreen screen = (IScreen) response.getEntity();
                        if (screen != null) {
                            ITickerRef newRef = environment.getApiFactory().createTickerRef();
                            newRef.setTickerId(screen.get_id());
                            withPresenter(new DefaultNavigateToRefCallableWithPresenter(newRef));
                        }
                    } else {
                        withPresenter(new DefaultErrorCallableWithPresenter(errorMessage));
                    }
                }
            }
        );
    }

    /**
     * Returns the output of the piped source for localId. For an id not seen before, a new source
     * is created, started at once with this class as handler, and stored, so later start and stop
     * calls cover it.
     */
    private ITickerWriteScreenDataSource getProviderDataSource(String localId) {
        if (dataSources.containsKey(localId)) {
            return dataSources.get(localId).getOutputDataSource();
        } else {
            // For an empty or null id no source is created and null is returned.
            if (Helpers.isStringNotEmpty(localId)) {
                PipedDataSource dataSource = new PipedDataSource(
                    environment,
                    localId
                );
                dataSource.startUpdating(this);
                dataSources.put(localId, dataSource);
                return dataSource.getOutputDataSource();
            }
        }
        return null;
    }

    /**
     * A new provider is built on every call. Only the id of the current conference game gets a
     * provider with this class as master screen and that filter's data source. Every other id gets
     * a plain provider over its piped source.
     */
    private TickerWriteScreenProvider getProvider(String localId) {
        // The original write ref is passed on only when localId is the ref's own id.
        final ITickerWriteRef tickerWriteRef = ref.getLocalId().equals(localId) ? ref : null;

        if (localId.equals(getConferenceDataSource().getGameLocalId())) {
            return new TickerWriteScreenProvider(
                sportstypeManager,
                environment,
                getConferenceDataSource().getOutputDataSource(),
                this,
                null,
                tickerWriteRef
            );
        } else {
            final ITickerWriteScreenDataSource dataSource = getProviderDataSource(localId);

            return new TickerWriteScreenProvider(
                sportstypeManager,
                environment,
                dataSource
            );
        }
    }

    private void activateProvider(String localId) {
        activateProvider(localId, false);
    }

    /**
     * Nothing happens when the id is unchanged, unless force is set. The new provider is built
     * before the old one stops, then started with the stored form presenter and this class as
     * screen presenter.
     */
    private void activateProvider(String localId, boolean force) {
        if (!localId.equals(currentLocalId) || force) {
            TickerWriteScreenProvider provider = getProvider(localId);

            // The old provider must stop before the new one starts, so that both never push
            // screens at the same time.
            if (currentProvider != null) {
                currentProvider.stopUpdatingForm();
            }
            currentLocalId = localId;
            currentProvider = provider;
            provider.startUpdatingForm(formPresenter, this);
        }
    }

    /**
     * Sends a screen that holds only the navigation straight to the stored presenter, bypassing
     * processScreen. It is sent only once a provider is active.
     */
    private void updateNavigation() {
        ITickerShowScreen screen = environment.getApiFactory().createTickerShowScreen();
        screen.setNavigation(makeNavigation());
        if (currentProvider != null) { // Smoothly update screen
            screenPresenter.updateScreen(screen);
        }
    }

    /**
     * Throws if the data source has no game, because the IGame overload reads game.getLocalId()
     * first.
     */
    private INavigationItem makeNavigationItem(ITickerWriteScreenDataSource dataSource) {
        return makeNavigationItem(dataSource.getGame());
    }

    /**
     * The item is marked active when its game is the one shown.
     */
    private INavigationItem makeNavigationItem(IGame game) {
        IScoreboardNavigationItem navigationItem = environment.getApiFactory().createScoreboardNavigationItem();
        if (game.getLocalId().equals(currentLocalId)) {
            navigationItem.setIsActive(true);
        }

        // The title defaults to empty, so an unknown sportstype yields an item with an empty title
        // and no scoreboard.
        navigationItem.setTitle("");

        if (game != null) {
            try {
                IRubikSportstype sportstype = sportstypeManager.findSportstype(game.getSportstype());
                navigationItem.setScoreboard(ScoreboardBuilder.buildScoreboard(environment, sportstype, navigationRenderingOptions, game));

                navigationItem.setTitle(RowItemBuilder.buildTickerTitle(environment, navigationTitleRenderingOptions, game));
            } catch (UnknownSportstypeException e) {
            }
        }

        // Clicking the item sends "conference_navigate" with the game's local id, which
        // triggerRubikAction turns into activateProvider.
        IRubikActionRef navRef = environment.getApiFactory().createRubikActionRef();
        IRubikMenuAction navAction = environment.getApiFactory().createRubikMenuAction();
        navAction.set_id("conference_navigate");
        navAction.setInternal(game.getLocalId());
        navRef.setAction(navAction);
        navigationItem.setRef(navRef);

        return navigationItem;
    }

    /**
     * Returns an empty navigation until the current conference game is loaded. After that, the
     * order is: the conference game, the loaded source games in gameIds order, a blank spacer, and
     * the two filter items, with the active one flagged.
     */
    private IFlatNavigation makeNavigation() {
        IFlatNavigation navigation = environment.getApiFactory().createFlatNavigation();
        ConferenceDataSource conferenceDataSource = getConferenceDataSource();
        if (conferenceDataSource != null && conferenceDataSource.getGame() != null) {
            // The array has one slot for the conference game, one per source id, plus the spacer
            // and the two filter items. With 3 ids that is 1 + 3 + 3 = 7 slots. Source games that
            // have not loaded yet leave trailing null slots.
            INavigationItem[] items = new INavigationItem[1 + (gameIds != null ? gameIds.length : 0) + 3];
            int index = 0;

            items[index] = makeNavigationItem(getConferenceDataSource());
            index++;

            int sourceNum = (gameIds != null ? gameIds.length : 0);
            for (int i = 0; i < sourceNum; i++) {
                // For an id that is not known yet, getProviderDataSource starts a new piped
                // source, so building navigation also starts loading newly configured source
                // games.
                IGame game = getProviderDataSource(gameIds[i]).getGame();
                if (game != null) {
                    items[index] = makeNavigationItem(game);
                    index++;
                }
            }

            {
                // Spacer: an empty title and no action.
                IScoreboardNavigationItem navigationItem = environment.getApiFactory().createScoreboardNavigationItem();
                navigationItem.setTitle("");
                items[index] = navigationItem;
                index++;
            }

            {
                // Both filter items send "conference_navigate_navigationItem" with their enum
                // name, which triggerRubikAction reads back.
                IScoreboardNavigationItem navigationItem = environment.getApiFactory().createScoreboardNavigationItem();
                navigationItem.setTitle(environment.locale().general().actionConferenceAllEvents());
                navigationItem.setIsActive(currentConferenceFilter == ConferenceFilter.All);
                IRubikActionRef navRef = environment.getApiFactory().createRubikActionRef();
                IRubikMenuAction navAction = environment.getApiFactory().createRubikMenuAction();
                navAction.set_id("conference_navigate_navigationItem");
                navAction.setInternal(ConferenceFilter.All + "");
                navRef.setAction(navAction);
                navigationItem.setRef(navRef);
                items[index] = navigationItem;
                index++;
            }

            {
                IScoreboardNavigationItem navigationItem = environment.getApiFactory().createScoreboardNavigationItem();
                navigationItem.setTitle(environment.locale().general().actionConferenceOnlyImportantEvents());
                navigationItem.setIsActive(currentConferenceFilter == ConferenceFilter.OnlyImportant);
                IRubikActionRef navRef = environment.getApiFactory().createRubikActionRef();
                IRubikMenuAction navAction = environment.getApiFactory().createRubikMenuAction();
                navAction.set_id("conference_navigate_navigationItem");
                navAction.setInternal(ConferenceFilter.OnlyImportant + "");
                navRef.setAction(navAction);
                navigationItem.setRef(navRef);
                items[index] = navigationItem;
            }

            navigation.setItems(items);
        }
        return navigation;
    }

    /**
     * Get-or-create: each source game id maps to exactly one wrapper until the map is replaced.
     */
    private ConferenceGame getConferenceGame(String gameLocalId) {
        ConferenceGame conferenceGame = conferenceGames.get(gameLocalId);
        if (conferenceGame == null) {
            conferenceGame = new ConferenceGame();
            conferenceGames.put(gameLocalId, conferenceGame);
        }
        return conferenceGame;
    }

    /**
     * Starts from an empty map, so the size check below passes whenever any piped source exists.
     * Each source with a loaded game gets a new wrapper, which is pushed into both filter views;
     * sources without a game are skipped.
     */
    private void reloadConferenceGames() {
        conferenceGames = new HashMap<>();
        // If configuration has changed we need to reload all sourceGames into provided ConferenceGame
        if (dataSources != null && dataSources.size() > 0 && dataSources.size() != conferenceGames.size()) {
            for (String gameLocalId : dataSources.keySet()) {
                ConferenceGame conferenceGame = getConferenceGame(gameLocalId);
                PipedDataSource pipedDataSource = dataSources.get(gameLocalId);
                if (pipedDataSource.getGame() != null) {
                    conferenceGame.setGame(pipedDataSource.getGame());
                    for (ConferenceDataSource conferenceDataSource : conferenceDataSources.values()) {
                        conferenceDataSource.setConferenceGame(gameLocalId, conferenceGame);
                    }
                }
            }
        }
    }

    /**
     * Searches the wrappers in HashMap order and stops at the first one that knows the event id.
     * The Pair holds two nulls when nothing matches.
     */
    private Pair<IGame, IEvent> getGameEventFromConferenceGames(String eventLocalId) {
        IEvent foundEvent = null;
        IGame foundGame = null;
        if (conferenceGames != null && conferenceGames.size() > 0) {
            for (String gameLocalId : conferenceGames.keySet()) {
                ConferenceGame conferenceGame = conferenceGames.get(gameLocalId);
                foundEvent = conferenceGame.getEvent(eventLocalId);
                if (foundEvent != null) {
                    foundGame = conferenceGame.getGame();
                    break;
                }
            }
        }
        return new Pair<>(foundGame, foundEvent);
    }

    /*
    ----------------------------------------------------
    Delegates to current presenter
     */

    @Override
    public void showWriteMessageForm(IWriteMessageFormProvider provider) {
        screenPresenter.showWriteMessageForm(provider);
    }

    @Override
    public void showTickerEventFilterForm(AbstractFormProvider provider) {
        screenPresenter.showTickerEventFilterForm(provider);
    }

    @Override
    public void startOnAir(IMediaPickerDelegate imageDelegate) {
        screenPresenter.startOnAir(imageDelegate);
    }

    @Override
    public void showPopoverForm(IPopoverFormProvider provider) {
        screenPresenter.showPopoverForm(provider);
    }

    @Override
    public void showDialog(
        IDialogDescriptor dialogDescriptor,
        IDialogPresenterCallback dialogPresenterCallback
    ) {
        screenPresenter.showDialog(dialogDescriptor, dialogPresenterCallback);
    }

    /**
     * Runs on every screen the active provider builds, before the stored presenter gets it, and
     * only while source ids are known. Screens of source games get copy actions. For the
     * conference screen, the score infos are recorded first and then the edit actions are added.
     */
    private void processScreen(ITickerShowScreen screen) {
        if (gameIds != null) {
            addNavigation(screen);
            if (!currentLocalId.equals(ref.getLocalId())) {
                addCopyMessageAction(screen);
            } else {
                storeEventScoreInfos();
                addCopyMessageActionConference(screen);
            }
            // The anchor is used only once, on the first screen processed after it was set.
            if (nextScreenAnchor != null) {
                addAnchorAction(screen, nextScreenAnchor);
                nextScreenAnchor = null;
            }
        }
    }

    /**
     * The cast assumes each event reference is a game. Events without a reference are skipped.
     */
    private void storeEventScoreInfos() {
        IEvent[] events = getConferenceDataSource().getGame().getEvents();
        if (events != null && events.length > 0) {
            for (IEvent evt : events) {
                if (evt.getReference() != null) {
                    eventScoreInfoMap.put(evt.getLocalId(), ((IGame) evt.getReference()).getScoreInfo());
                }
            }
        }
    }

    /**
     * Same processing as updateScreen, so a full reset also keeps navigation and actions.
     */
    @Override
    public void resetScreen(ITickerShowScreen screen) {
        processScreen(screen);
        screenPresenter.resetScreen(screen);
    }

    @Override
    public void updateScreen(ITickerShowScreen screen) {
        processScreen(screen);
        screenPresenter.updateScreen(screen);
    }

    @Override
    public void navigateToRef(IAbstractRef ref) {
        screenPresenter.navigateToRef(ref);
    }

    @Override
    public void triggerAction(IAbstractAction action) {
        screenPresenter.triggerAction(action);
    }

    @Override
    public void showFatalError(String errorMessage) {
        screenPresenter.showFatalError(errorMessage);
    }

    private void addNavigation(ITickerShowScreen screen) {
        screen.setNavigation(makeNavigation());
    }

    /**
     * Builds the set of non-deleted conference event ids. A row outside that set gets only a copy
     * action and an empty menu. A row in the set gets its actions replaced by update-or-edit,
     * sticky and lock actions.
     */
    private void addCopyMessageActionConference(ITickerShowScreen screen) {
        Set<String> existingEventLocalIds = new HashSet();
        ConferenceDataSource conferenceDataSource = getConferenceDataSource();
        if (conferenceDataSource != null) {
            List<IEvent> events = conferenceDataSource.getGameEvents();
            if (events != null && events.size() > 0) {
                for (IEvent evt : events) {
                    if (evt.getLocalStatus() != TikConstants.TikModelLocalStatusStatusDeleted.intValue()) {
                        existingEventLocalIds.add(evt.getLocalId());
                    }
                }
            }
        }
        IAbstractRow[] rows = screen.getItems();
        if (rows != null) {
            for (IAbstractRow row : rows) {
                // Event rows are recognised by the suffix of their type name; the cast relies on
                // that check.
                if (row.get_type().endsWith("EventRow")) {
                    final IEventRow eventRow = (IEventRow) row;
                    if (!existingEventLocalIds.contains(eventRow.get_id())) {
                        IRubikMenuAction bookmarkAction = environment.getApiFactory().createRubikMenuAction();
                        bookmarkAction.set_id("conference_copy");
                        bookmarkAction.setInternal(eventRow.get_id());
                        bookmarkAction.setTitle(environment.locale().general().actionEventCopyToConference());
                        bookmarkAction.setIcon("tik-iconpack://event_copy.svg");

                        eventRow.setActions(new IAbstractAction[]{bookmarkAction});
                        eventRow.setMenu(environment.getApiFactory().createMenu());
                    } else {
                        List<IAbstractAction> actions = new ArrayList();
                        // Offers the update action when the data source reports a newer source
                        // version, and the plain edit action otherwise.
                        if (conferenceDataSource.isNewerVersionAvailable(eventRow.get_id())) {
                            actions.add(ActionBuilder.makeUpdateEventMessageShortAction(environment, eventRow.get_id()));
                        } else {
                            actions.add(ActionBuilder.makeEditEventMessageShortAction(environment, eventRow.get_id()));
                        }
                        actions.add(ActionBuilder.makeStickyEventShortAction(environment, eventRow.get_id()));

                        // Add lockEvent action
                        String[] appearance = eventRow.getAppearance();
                        boolean lockEvent = false;
                        // An appearance entry equal to "u" sets the flag passed to the lock
                        // action.
                        if (appearance != null && appearance.length > 0) {
                            for (String item : appearance) {
                                if (item.equals("u")) {
                                    lockEvent = true;
                                    break;
                                }
                            }
                        }
                        actions.add(ActionBuilder.makeLockEventShortAction(environment, eventRow.get_id(), lockEvent));
                        eventRow.setActions(actions.toArray(new IAbstractAction[actions.size()]));
                    }
                }
            }
        }
    }

    /**
     * Collects the source ids of the conference events that are not deleted. On a source game
     * screen, only rows whose id is not among them get the copy action, placed before their
     * existing actions. For example, a row "e1" gets nothing new once a conference event with
     * source id "e1" exists.
     */
    private void addCopyMessageAction(ITickerShowScreen screen) {
        Set<String> existingSourceEventLocalIds = new HashSet();
        IGame writeTicker = getConferenceDataSource().getGame();
        if (writeTicker != null) {
            IEvent[] events = writeTicker.getEvents();
            if (events != null && events.length > 0) {
                for (IEvent evt : events) {
                    String sourceEventLocalId = evt.getSourceEventId();
                    if (
                        evt.getLocalStatus() != TikConstants.TikModelLocalStatusStatusDeleted.intValue() &&
                        Helpers.isStringNotEmpty(sourceEventLocalId) &&
                        !existingSourceEventLocalIds.contains(sourceEventLocalId)
                    ) {
                        existingSourceEventLocalIds.add(sourceEventLocalId);
                    }
                }
            }
        }

        IAbstractRow[] rows = screen.getItems();
        if (rows != null) {
            for (IAbstractRow row : rows) {
                if (row.get_type().endsWith("EventRow")) {
                    final IEventRow eventRow = (IEventRow) row;
                    if (!existingSourceEventLocalIds.contains(eventRow.get_id())) {
                        IRubikMenuAction bookmarkAction = environment.getApiFactory().createRubikMenuAction();
                        bookmarkAction.set_id("conference_copy");
                        bookmarkAction.setInternal(eventRow.get_id());
                        bookmarkAction.setTitle(environment.locale().general().actionEventCopyToConference());
                        bookmarkAction.setIcon("tik-iconpack://event_copy.svg");

                        // Keeps the provider's own row actions and puts the copy action first.
                        IAbstractAction[] actions = eventRow.getActions();
                        if (actions == null) {
                            eventRow.setActions(new IAbstractAction[]{bookmarkAction});
                        } else {
                            eventRow.setActions(Helpers.concat(new IAbstractAction[]{bookmarkAction}, actions));
                        }
                    }
                }
            }
        }
    }

    /**
     * The anchor action gets sort 0 and is appended after any existing screen actions.
     */
    private void addAnchorAction(ITickerShowScreen screen, String anchor) {
        IAnchorAction action = environment.getApiFactory().createAnchorAction();
        action.set_id("nextScreenAnchor");
        action.set_sort(SortBuilder.createSort(0));
        action.setAnchor(anchor);
        IAbstractAction[] actions = screen.getActions();
        if (actions != null) {
            screen.setActions(Helpers.concat(actions, action));
        } else {
            screen.setActions(new IAbstractAction[]{action});
        }
    }

    /**
     * This class builds no show screen itself, so it has no builder state to report.
     */
    @Override
    public TickerShowScreenBuilder.TickerShowScreenBuilderState getShowScreenBuilderState() {
        return null;
    }

    /**
     * Loading a game switches to the conference ticker. When it is already shown, activateProvider
     * does nothing. Errors are ignored.
     */
    @Override
    public GameListener newScreenUpdateGameListener(ITickerShowScreenUpdateBuilder builder) {
        return new GameListener() {
            @Override
            public void onGameLoad(IGame game) {
                activateProvider(ref.getLocalId());
            }

            @Override
            public void onError(com.tickaroo.sync.Error error) {
            }
        };
    }

    /**
     * Returns the game of the filter view that is shown now, which can be null before it loads.
     */
    @Override
    public IGame getGame() {
        return getConferenceDataSource().getGame();
    }

    /**
     * A new, empty state info on every call.
     */
    @Override
    public IBasicGameStateInfo getCurrentStateInfo() {
        return environment.getWriteFactory().createBasicGameStateInfo();
    }

    /**
     * Expects gameIds to be set. Returns the source games already loaded, in gameIds order, and
     * skips those not yet loaded.
     */
    public List<IGame> getConferenceGames() {
        List<IGame> games = new ArrayList<>();
        for (String localId : gameIds) {
            IGame game = getProviderDataSource(localId).getGame();
            if (game != null) {
                games.add(game);
            }
        }
        return games;
    }

    /**
     * The ref's own id resolves to the conference game; any other id resolves to that source
     * game's piped source.
     */
    public IGame getGameForReferenceChange(final String gameLocalId, final IEvent event) {
        return getGameForReferenceChange(ref.getLocalId().equals(gameLocalId)
            ?
            getConferenceDataSource().getGame()
            :
            getProviderDataSource(gameLocalId).getGame(), event);
    }

    /**
     * Builds a new game from the write factory, with its fields set from the given game's getters.
     */
    public IGame getGameForReferenceChange(final IGame game, final IEvent event) {
        // Returns a copy of the game with its current state info
        IGame clone = environment.getWriteFactory().createGame();
        clone.setLocalId(game.getLocalId());
        clone.setSportstype(game.getSportstype());
        clone.setMetaInfo(game.getMetaInfo());
        clone.setScoreInfo(game.getScoreInfo());
        clone.setEditors(game.getEditors());
        clone.setOptions(game.getOptions());
        // The state info is rebuilt as the game's current state, not taken from the stored one.
        clone.setStateInfo(StateInfoBuilder.makeCurrentGameStateInfoFromGame(
            environment,
            sportstypeManager.findSportstype(game.getSportstype()),
            game
        ));
        clone.setCreatedAt(game.getCreatedAt());
        clone.setUpdatedAt(game.getUpdatedAt());
        return clone;
    }

    public IGame getGameForReference(final String gameLocalId, final IEvent event) {
        return getGameForReference(ref.getLocalId().equals(gameLocalId)
            ?
            getConferenceDataSource().getGame()
            :
            getProviderDataSource(gameLocalId).getGame(), event);
    }

    /**
     * Starts from the current-state snapshot, then uses the event's own state info if it has one.
     * The score comes from eventScoreInfoMap when an entry exists.
     */
    public IGame getGameForReference(final IGame game, final IEvent event) {
        // Returns game with correct reference

        final IGame gameClone = getGameForReferenceChange(game, event);

        if (event.getStateInfo() != null) {
            gameClone.setStateInfo(event.getStateInfo());
        }
        IBasicScoreInfo scoreInfo;

        // The lookup key is the source event id when one is set, otherwise the event's own local
        // id. For example, an event with source id "s1" is looked up as "s1".
        if (Helpers.isStringNotEmpty(event.getSourceEventId())) {
            scoreInfo = eventScoreInfoMap.get(event.getSourceEventId());
        } else {
            scoreInfo = eventScoreInfoMap.get(event.getLocalId());
        }
        if (scoreInfo != null) {
            gameClone.setScoreInfo(scoreInfo);
        }
        return gameClone;
    }

    @Override
    public void submit(ISubmitCallback submitCallback) {
        // Not in use
    }

    /**
     * The conference form is used only while the conference ticker is shown and source ids are
     * known. Otherwise the default form is bound to the active provider.
     */
    @Override
    public IWriteMessageFormProvider<? extends IWriteMessageScreenPresenter> newWriteMessageForm(
        IRubikSportstypeManager sportstypeManager,
        IRubikEnvironment environment,
        ITickerWriteMasterScreen masterScreen,
        IEvent event
    ) {
        if (gameIds != null && currentLocalId.equals(ref.getLocalId())) {
            return new ConferenceWriteMessageFormProvider(sportstypeManager, environment, this, event);
        }
        return new DefaultWriteMessageFormProvider(sportstypeManager, environment, this.currentProvider, event);
    }

    /**
     * Picked media go to the active provider, which started the picking session.
     */
    @Override
    public void mediaPicked(final IMedia[] media) {
        currentProvider.mediaPicked(media);
    }


    @Override
    public void startMediaSelectSession(
        final String mediaType,
        final String[] subtypes,
        final boolean needsKey,
        final IMediaPickerDelegate delegate
    ) {
        screenPresenter.startMediaSelectSession(mediaType, subtypes, needsKey, delegate);
    }

    @Override
    public void showShareForm(IShareData shareData) {
        screenPresenter.showShareForm(shareData);
    }

    @Override
    public void tickerDidInitialLoad(
        IRubikSportstypeManager sportstypeManager,
        IRubikEnvironment environment,
        ITickerWriteMasterScreen masterScreen,
        IGame game,
        RenderingOptionsBuilder defaultOptions
    ) {
        // Not in use
    }



    /**
     * The owner is derived from the current conference game together with that filter view's
     * reporter meta infos.
     */
    @Override
    public IOrganization getOrganization() {
        return GamePermissionHelper.findOwnerOrganization(
            getGame(),
            getConferenceDataSource().getReporterMetaInfos()
        );
    }

    /**
     * Every access to the conference game goes through here, so changing currentConferenceFilter
     * redirects all of them at once.
     */
    private ConferenceDataSource getConferenceDataSource() {
        return conferenceDataSources.get(currentConferenceFilter);
    }

}
