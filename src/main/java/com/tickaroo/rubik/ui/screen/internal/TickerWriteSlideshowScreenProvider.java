/*
 * Provides a slideshow screen in reporter mode for the game named by a slideshow reference.
 * Starting the screen loads that game asynchronously, builds either the single slide matching the
 * reference's media id or all slides, and resets the presenter with the result. It also registers
 * for media upload status notifications. Each notification whose media id matches a displayed row
 * is rebuilt with the upload state into a one-row update and pushed to the presenter. The load
 * callback and the notification handler share slideshowGame and slideshowScreen, and
 * stopUpdatingScreen removes the observer.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.IReporterMediaSlideshowRef;
import com.tickaroo.apimodel.ISlideshowRow;
import com.tickaroo.apimodel.ISlideshowScreen;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.names.PlayerNameFormat;
import com.tickaroo.rubik.names.TeamNameFormat;
import com.tickaroo.rubik.names.TournamentNameFormat;
import com.tickaroo.rubik.presenter.AffiliationFormat;
import com.tickaroo.rubik.presenter.SlideshowBuilder;
import com.tickaroo.rubik.presenter.SlideshowReftype;
import com.tickaroo.rubik.ui.AbstractProvider;
import com.tickaroo.rubik.ui.events.IUIEvent;
import com.tickaroo.rubik.ui.events.IUIEventHandlerManager;
import com.tickaroo.rubik.ui.events.internal.DefaultEventHandlerManager;
import com.tickaroo.rubik.ui.screen.ISlideshowScreenProvider;
import com.tickaroo.rubik.ui.screen.client.ISlideshowScreenPresenter;
import com.tickaroo.rubik.util.Pair;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IMedia;
import com.tickaroo.sync.IMediaUploadState;
import com.tickaroo.sync.NotificationListener;

import java.util.ArrayList;
import java.util.List;

public class TickerWriteSlideshowScreenProvider extends AbstractProvider<ISlideshowScreenPresenter>
                                                implements ISlideshowScreenProvider,
                                                           NotificationListener {
    
    // The slideshow screen to be updated
    private ISlideshowScreen slideshowScreen = null;

    /**
     * Set in the load callback just before slideshowScreen; findEventAndMedia searches its events.
     */
    private IGame slideshowGame;
    
    private final IUIEventHandlerManager eventHandlerManager;

    private final IRenderingOptions renderingOptions;

    private final IReporterMediaSlideshowRef ref;

    public TickerWriteSlideshowScreenProvider(IRubikSportstypeManager manager, IRubikEnvironment environment, IReporterMediaSlideshowRef ref) {
        super(manager, environment, true);
        this.ref = ref;

        eventHandlerManager = new DefaultEventHandlerManager(environment);
        
        isWriteMode = true;

        // Fixed reporter-mode options: affiliations show sportstype and tournament, and team,
        // tournament and player names use their default formats.
        renderingOptions = new RenderingOptionsBuilder()
                .withAffiliationFormat(AffiliationFormat.SportstypeAndTournament)
                .withTeamNameFormat(TeamNameFormat.Default)
                .withTournamentNameFormat(TournamentNameFormat.Default)
                .withPlayerNameFormat(PlayerNameFormat.Default)
                .reporterMode()
                .build();
    }

    @Override
    public void startUpdatingScreen(ISlideshowScreenPresenter presenter) {
        super.startUpdatingScreen(presenter);

        // The load is registered as the current task, and both callbacks clear it before pushing a
        // screen or an error.
        setCurrentTask(environment.getGameManager().getGame(ref.getRefid(), new GameListener() {
            @Override
            public void onGameLoad(IGame game) {
                slideshowGame = game;
                clearCurrentTask();
                // slideshowScreen is assigned only here, after slideshowGame, so the null check in
                // onNotification also means slideshowGame is set.
                slideshowScreen = makeSlideshowScreen(game);                
                withPresenter(new DefaultScreenResetCallableWithPresenter<>(slideshowScreen));
            }

            @Override
            public void onError(com.tickaroo.sync.Error error) {
                clearCurrentTask();
                withPresenter(new DefaultErrorCallableWithPresenter<>(error));
            }
        }));

        // Registered right after the load is started, so upload notifications can arrive before
        // the game loads; onNotification ignores them until slideshowScreen exists.
        environment.getGameManager().addObserver(this, "MediaUploadStatusDidChange", null);
    }

    private ISlideshowScreen makeSlideshowScreen(IGame game) {
        ISlideshowScreen slideshow = environment.getApiFactory().createSlideshowScreen();

        // For TickerWriteSingle the screen holds at most one row: the first media, across events
        // in order, whose local id equals the reference's media id. No events or no match gives a
        // screen with no items set.
        if (ref.getReftype().equals(SlideshowReftype.TickerWriteSingle)) {
            IEvent[] events = game.getEvents();
            if (events == null || events.length <= 0) {
                return slideshow;
            }

            for (IEvent event : events) {
                IMedia[] medias = event.getMedia();
                if (medias != null && medias.length > 0) {
                    for (IMedia media : medias) {
                        if (media.getLocalId().equals(ref.getMediaId())) {
                            List<IAbstractRow> items = new ArrayList<>();
                            items.add(SlideshowBuilder.buildSlideshowRow(environment, sportstypeManager, renderingOptions, game, event, media));
                            slideshow.setItems(items.toArray(new IAbstractRow[items.size()]));
                            return slideshow;
                        }
                    }
                }
            }
        } else {
            // Any other reftype renders every slideshow row the builder returns for the game; a
            // null result leaves the screen without items.
            List<ISlideshowRow> items = SlideshowBuilder.buildSlideshowRows(environment, sportstypeManager, renderingOptions, game);

            if (items != null) {
                slideshow.setItems(items.toArray(new IAbstractRow[items.size()]));
            }

            return slideshow;
        }

        // Reached only when TickerWriteSingle finds no matching media.
        return slideshow;
    }

    /**
     * Linear search over every event's media, returning the first whose local id equals the upload
     * state's media id, or null when none does.
     */
    private Pair<IEvent, IMedia> findEventAndMedia(IMediaUploadState state) {
        for (IEvent event : slideshowGame.getEvents()) {
            if (event.getMedia() != null) {
                for (IMedia media : event.getMedia()) {
                    if (media.getLocalId().equals(state.getMediaId())) {
                        return new Pair<>(event, media);
                    }
                }
            }
        }

        return null;
    }

    private ISlideshowScreen makeSlideshowScreenUpdate(IMediaUploadState state) {
        // A row matches only when its _id equals the upload state's media id; other rows of the
        // current screen are left untouched.
        for (IAbstractRow slideshowRow : slideshowScreen.getItems()) {
            // Find media item in the currently displayed slideshow to make sure it is relevant for the current screen
            if (slideshowRow.get_id().equals(state.getMediaId())) {
                ISlideshowScreen slideshow = environment.getApiFactory().createSlideshowScreen();

                // The event and media come from slideshowGame, the game loaded at start, not from
                // a reloaded copy.
                Pair<IEvent, IMedia> pair = findEventAndMedia(state);

                // The row is rebuilt with the upload state so it reflects the state carried by the
                // notification.
                ISlideshowRow slideshowUpdate = SlideshowBuilder.buildSlideshowRow(environment, sportstypeManager, renderingOptions, slideshowGame, pair.getValue0(), pair.getValue1(), state);
                // Copying the sort value keeps the updated row in the position of the row it
                // replaces.
                slideshowUpdate.set_sort(slideshowRow.get_sort());

                // The update carries only this one row, wrapped in a new screen object, rather
                // than the whole slideshow.
                slideshow.setItems(new IAbstractRow[]{ slideshowUpdate });

                return slideshow;
            }
        }

        // Media state is not part of the currently rendered slideshow, return null to prevent unnecessary updates
        return null;
    }
    
    @Override
    public void stopUpdatingScreen() {
        super.stopUpdatingScreen();

        // Uses the same notification name and null argument as startUpdatingScreen, so the
        // observer registered there is removed.
        environment.getGameManager().removeObserver(this, "MediaUploadStatusDidChange", null);
    }

    @Override
    public void didInteractWithElement(IUIEvent event, IApiObject apiObject) {
        // No interaction with slideshow cards
    }

    @Override
    public void onNotification(Object object, String notification, String info) {
        if (slideshowScreen != null) {
            // The object is cast to an upload state; this provider subscribes only to
            // MediaUploadStatusDidChange.
            IMediaUploadState state = (IMediaUploadState) object;
            ISlideshowScreen slideshow = makeSlideshowScreenUpdate(state);

            if (slideshow != null) {
                // Unlike the reset sent after loading, this update carries only the changed row.
                withPresenter(new DefaultScreenUpdateCallableWithPresenter<>(slideshow));
            }
        }
    }
}
