/*
 * Runs the reporter's whole write path against the server rule's backend under Robolectric. Setup
 * nulls the process-wide singletons and then builds the http config and TikRubik as the app would.
 * The test logs in, writes a goal through a DefaultChangeOperation, and checks three places: the
 * local game, the backend's stored game with its ticker screen, and the game after a reload. Each
 * step waits through ApiSyncTest.waitFor, mostly for the sync state to return to default, before
 * it checks anything. Fields nulled in setup are recorded in previous and written back after each
 * test.
 */
package com.tickaroo.sync;

import android.content.Context;

import com.tickaroo.apimodel.IRegisteredUser;
import com.tickaroo.apimodel.android.StandinBackendRule;
import com.tickaroo.common.config.Tickaroo;
import com.tickaroo.common.config.TikHttpConfig;
import com.tickaroo.common.http.auth.TikUserManager;
import com.tickaroo.common.http.auth.TikUserManagerProvider;
import com.tickaroo.common.http.event.TikLoginFinished;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.TikRubik;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.games.events.EventType;
import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.rubik.model.TikRubikServerType;
import com.tickaroo.rubik.model.TikRubikUIFactoryType;
import com.tickaroo.rubik.ui.screen.internal.DefaultChangeOperation;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;
import com.tickaroo.sync.scoreinfo.ITeamGameScoreInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import static com.tickaroo.sync.ApiSyncTest.TICKER;
import static com.tickaroo.sync.ApiSyncTest.load;
import static com.tickaroo.sync.ApiSyncTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The reporter's write job: with TikRubik set up as the app's Application does it, a goal written
 * through rubik's own event and change classes is in the local game at once, reaches the backend
 * stand-in (and its ticker screen), and is there again after the app's data is reloaded.
 */
@RunWith(RobolectricTestRunner.class)
public class TickerWriteSyncTest {


    @Rule
    public StandinBackendRule server = new StandinBackendRule();

    /**
     * Maps each nulled static field to the value it held before the test; restore writes these
     * values back.
     */
    private final Map<Field, Object> previous = new HashMap<>();
    private TikRubik rubik;

    /**
     * Tickaroo, TikRubik and Api keep their first instance for the process; each test sets up its
     * own and puts the previous ones back.
     */
    private void reset(Class<?> type, String name) throws Exception {
        // getDeclaredField only sees fields declared on that class itself, and setAccessible lets
        // private statics be read and written; a null target addresses the static field.
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        // The old value is kept before the field is nulled, so that restore can write it back.
        previous.put(f, f.get(null));
        f.set(null, null);
    }

    @Before
    public void initAsTheAppDoes() throws Exception {
        // Nulling these before any setup makes setSingletonInstance and initWithConfig build fresh
        // instances tied to this test's backend; nulling the default EventBus means no subscriber
        // from an earlier test receives this test's events.
        reset(TikRubik.class, "INSTANCE");
        reset(TikRubik.class, "config");
        reset(Api.class, "_instance");
        reset(Tickaroo.class, "INSTANCE");
        reset(EventBus.class, "defaultInstance");
        Context context = RuntimeEnvironment.getApplication();
        // The http config points at the rule's backend URL and client id, so requests made by the
        // app's own code reach that backend.
        Tickaroo.setSingletonInstance(new Tickaroo.Builder()
                .httpConfig(new TikHttpConfig.Builder(server.clientId, "Vereinsapp", null, context.getPackageName())
                        .endpoint(TikHttpConfig.ENDPOINT_AMATEURE_LIVE)
                        .endpointUrl(server.backend.url())
                        .useAccountManager(true)
                        .build())
                .build());
        // TikRubik gets the same backend URL, plus the factory and server types it is built for.
        Map<String, Object> config = new HashMap<>();
        config.put("server_url", server.backend.url());
        config.put(TikRubik.FACTORY_TYPE, TikRubikUIFactoryType.AMATEURE);
        config.put(TikRubik.SERVER_TYPE, TikRubikServerType.LIVE);
        rubik = TikRubik.initWithConfig(context, config);
    }

    @After
    public void restore() throws Exception {
        // Logout and unregistering TikRubik run while this test's instances are still installed;
        // only after that are the earlier values put back.
        TikUserManagerProvider.getSingleton(RuntimeEnvironment.getApplication()).logout();
        EventBus.getDefault().unregister(rubik);
        for (Map.Entry<Field, Object> e : previous.entrySet()) {
            e.getKey().set(null, e.getValue());
        }
    }

    /**
     * Scans linearly by local id and returns null when the id is absent, so a missing event fails
     * the caller's assertion with a NullPointerException.
     */
    private static IEvent find(IGame game, String localId) {
        for (IEvent event : game.getEvents()) {
            if (event.getLocalId().equals(localId)) {
                return event;
            }
        }
        return null;
    }

    @Test
    public void aGoalWrittenInTheTickerIsLocalAtOnceReachesTheBackendAndComesBackAfterAReload() throws Exception {
        // Log in as the login screen does: the user manager takes the answer, TikRubik the event.
        IRegisteredUser user = server.post("/api/v6/session/login.json", null, "application/x-www-form-urlencoded",
                "email=rita@tsv-beispielstadt.example&password=anpfiff1920", IRegisteredUser.class);
        TikUserManager users = TikUserManagerProvider.getSingleton(RuntimeEnvironment.getApplication());
        users.login(user);
        EventBus.getDefault().post(new TikLoginFinished(users.getUser(), null));
        final Api api = rubik.getApi();
        // Writing may start only after the API runs as this user and its first sync has finished,
        // meaning the state is back at default.
        waitFor(() -> user.get_id().equals(api.currentUser()) && api.currentSyncState().equals(TikConstants.TikApiSyncStateDefault));

        IRubikEnvironment env = rubik.getRubikEnvironment();
        IGame game = load(api);
        // The home score before the goal is the baseline for the +1 checked locally and again
        // after the reload.
        int homeScore = ((ITeamGameScoreInfo) game.getScoreInfo()).getHomeScore();
        // The goal's event type comes from the soccer sportstype, looked up by EventType.Score;
        // its id goes into the info, and it builds the modifications below.
        IGameEvent goal = rubik.getSportstypeManager().findSportstype("soccer").getGameEventById(env, EventType.Score);
        IEvent event = env.getWriteFactory().createEvent();
        // A fresh GUID as local id lets find pick out this event in the local game, in the
        // backend's stored game and in the reloaded game.
        event.setLocalId(UniqueIdGenerator.generateGUID(env));
        // The event records the game's state at the moment it is written.
        event.setStateInfo(game.getStateInfo());
        IBasicEventInfo info = env.getWriteFactory().createBasicEventInfo();
        info.setIsHomeTeam(true);
        info.setEventType(goal.getId());
        info.setTitle("2:0 durch Yilmaz, wieder ins lange Eck");
        event.setEventInfo(info);

        // A one-element array is used because the anonymous listener may only capture effectively
        // final locals; the slot becomes non-null once the operation reports the game.
        final IGame[] written = new IGame[1];
        // goal.createModifications turns the event into the modifications that the operation
        // applies to the game; its last argument is null.
        DefaultChangeOperation operation = new DefaultChangeOperation(env, game, goal.createModifications(env, game, event, null));
        operation.appendGameListener(new GameListener() {
            @Override
            public void onGameLoad(IGame loaded) {
                written[0] = loaded;
            }

            @Override
            public void onError(Error error) {
            }
        });
        operation.execute();
        waitFor(() -> written[0] != null);
        assertEquals(info.getTitle(), find(written[0], event.getLocalId()).getEventInfo().getTitle());
        // The score must have risen with the goal, so the goal's modifications also update the
        // score info.
        assertEquals(homeScore + 1, ((ITeamGameScoreInfo) written[0].getScoreInfo()).getHomeScore());

        // The local change counts as synced only once the sync state is back at default and the
        // backend's stored game contains the event's local id.
        waitFor(() -> api.currentSyncState().equals(TikConstants.TikApiSyncStateDefault)
                && server.backend.store.game(TICKER).toString().contains(event.getLocalId()));
        // The ticker screen that the backend builds from the stored game must show the title too.
        assertTrue(server.call("GET", "/api/v5/ticker/show_screen.json?id=" + TICKER, null, null, null).contains(info.getTitle()));

        final boolean[] reloaded = new boolean[1];
        // Setting the same user again with true starts the reload, and the callback marks it done;
        // the reloaded game must still hold the event and the raised score.
        api.setUser(user.get_id(), true, () -> reloaded[0] = true);
        waitFor(() -> reloaded[0] && api.currentSyncState().equals(TikConstants.TikApiSyncStateDefault));
        IGame again = load(api);
        assertEquals(info.getTitle(), find(again, event.getLocalId()).getEventInfo().getTitle());
        assertEquals(homeScore + 1, ((ITeamGameScoreInfo) again.getScoreInfo()).getHomeScore());
    }
}
