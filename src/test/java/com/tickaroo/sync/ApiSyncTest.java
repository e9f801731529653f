/*
 * Tests the sync engine through Api, with an ApiDelegate that sends requests over
 * HttpURLConnection to a backend started for each test. Every test gets a fresh Api built over
 * reflection and restores the previous singleton afterwards. The offline flag makes the delegate
 * fail every request. Since requests and callbacks run on other threads, waitFor polls conditions
 * while idling the main looper, and the listener helpers hand their single result out through
 * one-element arrays. The tests cover queued offline changes across a restart, photo uploads from
 * two kinds of content URIs, and a refused modification.
 */
package com.tickaroo.sync;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.tickaroo.sync.eventinfo.IBasicEventInfo;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.ICreateMediaModification;
import com.tickaroo.sync.modification.IUpdateEventHeadlineModification;
import com.tickaroo.sync.modification.IUpsertEventInfoModification;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The engine through Api against the backend stand-in, over an HTTP delegate that can be switched
 * offline (status 600, as the app's delegate reports a transport failure).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiSyncTest {

    /**
     * Fixed ids used for the reporter set in setUser and for the game every test loads and
     * changes.
     */
    static final String REPORTER = "5f1e2d3c4b0000000000a001";
    static final String TICKER = "5f1e2d3c4b0000000000c001";

    private Backend backend;
    private Api previous;
    private Api api;
    /**
     * Volatile because the test thread sets it while request threads read it.
     */
    private volatile boolean offline;
    /**
     * Observer callbacks add to it while the test thread reads it, hence the synchronized list.
     */
    private final List<String> notifications = Collections.synchronizedList(new ArrayList<String>());

    private final ApiDelegate delegate = new ApiDelegate() {
        @Override
        public void getData(String url, Map<String, String> header, HTTPResponsHandler handler) {
            call(url, null, handler);
        }

        @Override
        public void postData(String url, Map<String, String> header, byte[] body, HTTPResponsHandler handler) {
            call(url, body, handler);
        }

        private void call(final String url, final byte[] body, final HTTPResponsHandler handler) {
            // Every request runs on its own thread, so the handler is always called off the test
            // thread.
            new Thread(() -> {
                if (offline) {
                    // Offline requests never touch the network; they finish with a null body and
                    // status 600.
                    handler.finishRequest(null, null, 600);
                    return;
                }
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                    if (body != null) {
                        c.setDoOutput(true);
                        c.getOutputStream().write(body);
                    }
                    int status = c.getResponseCode();
                    // Statuses from 400 up read the error stream, which can be null, hence the
                    // null check in the read loop.
                    InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[8192];
                    // Copies the body in 8192-byte chunks until read returns 0 or -1.
                    for (int n; in != null && (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                    // Response headers are never passed on; the handler always gets an empty map.
                    handler.finishRequest(out.toByteArray(), new HashMap<String, String>(), status);
                } catch (IOException e) {
                    // Connection failures report the same status 600 as the offline switch.
                    handler.finishRequest(null, null, 600);
                }
            }).start();
        }

        @Override
        public void trackException(NativeException exception) {
        }

        @Override
        public void trackTiming(String category, String name, String label, double time) {
        }

        @Override
        public void onError(Error error) {
        }

        @Override
        public void log(int logLevel, String tag, String msg) {
        }
    };

    @Before
    public void startBackendAndApi() throws Exception {
        backend = Backend.start(0);
        // Kept so stop can put the previous singleton back.
        previous = Api.instance();
        api = newApi();
        // Network state changes are recorded from any sender, game syncs only for TICKER.
        api.addObserver((info, name, sender) -> notifications.add(name), TikConstants.TikNotificationNetworkStateDidChange, null);
        api.addObserver((info, name, sender) -> notifications.add(name), TikConstants.TikNotificationGameDidSync, TICKER);
        // The first login resets local data, and the test waits until the engine reports the
        // default sync state.
        setUser(api, true);
        waitFor(() -> api.currentSyncState().equals(TikConstants.TikApiSyncStateDefault));
    }

    @After
    public void stop() throws Exception {
        backend.stop();
        // Restored after the backend stops, so other tests keep their own Api.
        instanceField().set(null, previous);
    }

    /**
     * A new Api in this process, as after a restart of the app: Api keeps only its first instance.
     */
    private Api newApi() throws Exception {
        // Clearing the static instance lets initialize build a new Api that uses this test's
        // backend URL.
        instanceField().set(null, null);
        Map<String, Object> config = new HashMap<>();
        config.put("server_url", backend.url());
        Api.initialize(RuntimeEnvironment.getApplication(), config, delegate);
        return Api.instance();
    }

    private static Field instanceField() throws NoSuchFieldException {
        Field f = Api.class.getDeclaredField("_instance");
        f.setAccessible(true);
        return f;
    }

    private static void setUser(Api api, boolean reset) throws Exception {
        // A one-element array lets the callback mark completion for waitFor.
        final boolean[] done = new boolean[1];
        api.setUser(REPORTER, reset, () -> done[0] = true);
        waitFor(() -> done[0]);
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls up to 400 times with 25 ms sleeps, idling the main looper each time so posted
        // callbacks run. The final assert fails the test if the condition never became true.
        for (int i = 0; i < 400 && !condition.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertTrue(condition.call());
    }

    /**
     * Loads the game, inserts the modification and returns the game the listener got, or the error.
     */
    private Object insert(IBasicModification mod) throws Exception {
        // Holds whichever arrives: the loaded game or the Error.
        final Object[] result = new Object[1];
        api.insertModifications(TICKER, Collections.singletonList(mod), new GameListener() {
            @Override
            public void onGameLoad(IGame game) {
                result[0] = game;
            }

            @Override
            public void onError(Error error) {
                result[0] = error;
            }
        });
        waitFor(() -> result[0] != null);
        return result[0];
    }

    static IGame load(Api api) throws Exception {
        final IGame[] game = new IGame[1];
        api.getGame(TICKER, new GameListener() {
            @Override
            public void onGameLoad(IGame loaded) {
                game[0] = loaded;
            }

            @Override
            public void onError(Error error) {
            }
        });
        waitFor(() -> game[0] != null);
        return game[0];
    }

    @SuppressWarnings("unchecked")
    private int eventsOnServer() {
        return ((List<Object>) backend.store.game(TICKER).get("events")).size();
    }

    @Test
    public void offlineChangesStayQueuedAcrossARestartAndGoUpWhenOnline() throws Exception {
        int onServer = eventsOnServer();
        IUpsertEventInfoModification mod = JNIObjectFactory.instance().createUpsertEventInfoModification();
        mod.set_id("offline-1");
        mod.setEventLocalId("event-offline");
        IBasicEventInfo info = JNIObjectFactory.instance().createBasicEventInfo();
        info.setTitle("Ecke für den TSV");
        mod.setEventInfo(info);

        // While offline the change applies locally, so the game shows one more event. The server
        // count stays unchanged, and the sync state reports local changes.
        offline = true;
        IGame local = (IGame) insert(mod);
        assertEquals(onServer + 1, local.getEvents().length);
        waitFor(() -> notifications.contains(TikConstants.TikNotificationNetworkStateDidChange));
        assertEquals(TikConstants.TikApiSyncStateLocalChanges, api.currentSyncState());
        assertEquals(onServer, eventsOnServer());

        // A new Api with setUser(false) keeps the queued change, so the reloaded game still shows
        // one more event and local changes remain.
        api = newApi();
        setUser(api, false);
        assertEquals(onServer + 1, load(api).getEvents().length);
        assertEquals(TikConstants.TikApiSyncStateLocalChanges, api.currentSyncState());

        // Back online, a forced sync sends the queue up. The server then gains the event, and the
        // game's sync state returns to OK.
        offline = false;
        api.forceSync("test");
        waitFor(() -> api.currentSyncState().equals(TikConstants.TikApiSyncStateDefault));
        assertEquals(onServer + 1, eventsOnServer());
        assertEquals(TikConstants.TikModelGameSyncStateOK.intValue(), load(api).getSyncState());
    }

    /**
     * The gallery's MediaStore: a content: URI of a picked photo gives the file's path.
     */
    public static class Photos extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself; each test sets the file before
         * the provider is queried.
         */
        static File file;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query, whatever the URI, returns one row whose data column holds the file's
            // path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{file.getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aPhotoIsUploadedToTheBackendAndItsUrlGoesIntoTheEvent() throws Exception {
        Photos.file = File.createTempFile("photo", ".jpg");
        Files.write(Photos.file.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        Robolectric.setupContentProvider(Photos.class, "media");
        // Maps the .jpg extension to image/jpeg.
        Shadows.shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        final List<String> states = Collections.synchronizedList(new ArrayList<String>());
        api.addObserver((info, name, sender) -> states.add(((IMediaUploadState) info).getState()),
                TikConstants.TikNotificationMediaUploadStatusDidChange, "photo-1");

        // The preupload and the create-media modification share the media local id "photo-1",
        // which links the uploaded file to the event.
        api.preuploadMedia(TICKER, "photo-1", "content://media/external/images/media/7", TikConstants.TikModelMediaSubtypeImage);
        ICreateMediaModification mod = JNIObjectFactory.instance().createCreateMediaModification();
        mod.setEventLocalId("event-photo");
        mod.setMediaLocalId("photo-1");
        mod.setAsset("content://media/external/images/media/7");
        mod.setSubtype(TikConstants.TikModelMediaSubtypeImage);
        insert(mod);

        // First the upload must finish, then the backend's game must contain the uploaded file's
        // URL, and that URL must serve the file.
        waitFor(() -> states.contains(TikConstants.TikModelMediaUploadStateFinished));
        String url = backend.url() + "/media/image.photo-1.jpg";
        waitFor(() -> backend.store.game(TICKER).toString().contains(url));
        assertEquals(TikConstants.TikModelMediaUploadStateFinished, api.getMediaUploadState("photo-1").getState());
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    }

    /**
     * A photo picked through the documents provider: its id ("image:8") is not a number.
     */
    @Test
    public void aPhotoFromTheDocumentsProviderIsUploadedToo() throws Exception {
        Photos.file = File.createTempFile("photo", ".jpg");
        Files.write(Photos.file.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        // The same provider is registered under the documents authority, so the document URI with
        // the id "image:8" resolves to the temp file.
        Robolectric.setupContentProvider(Photos.class, "com.android.providers.media.documents");
        Shadows.shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        final List<String> states = Collections.synchronizedList(new ArrayList<String>());
        api.addObserver((info, name, sender) -> states.add(((IMediaUploadState) info).getState()),
                TikConstants.TikNotificationMediaUploadStatusDidChange, "photo-2");

        api.preuploadMedia(TICKER, "photo-2", "content://com.android.providers.media.documents/document/image%3A8",
                TikConstants.TikModelMediaSubtypeImage);

        waitFor(() -> states.contains(TikConstants.TikModelMediaUploadStateFinished));
        // Besides finishing, the upload must never have reported the fatal state.
        assertFalse(states.contains(TikConstants.TikModelMediaUploadStateFatal));
        assertEquals(200, ((HttpURLConnection) new URL(backend.url() + "/media/image.photo-2.jpg").openConnection()).getResponseCode());
    }

    @Test
    public void aChangeThatDoesNotApplyIsRefusedAndNotQueued() throws Exception {
        // The version read before the insert must still be the version after the refused change.
        int version = load(api).getVersion();
        IUpdateEventHeadlineModification mod = JNIObjectFactory.instance().createUpdateEventHeadlineModification();
        mod.setEventLocalId("no-such-event");
        mod.setHeadline("Tor");

        // A headline change for an event that does not exist fails with a validation error. The
        // game version stays the same, the sync state stays default and no game sync notification
        // arrives, so nothing was queued.
        Error error = (Error) insert(mod);
        assertEquals(TikConstants.TikErrorDomainValidation, error.domain());
        assertEquals(version, load(api).getVersion());
        assertEquals(TikConstants.TikApiSyncStateDefault, api.currentSyncState());
        assertFalse(notifications.contains(TikConstants.TikNotificationGameDidSync));
    }
}
