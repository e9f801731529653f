/*
 * Replaces the app's Application in started-app tests so each app starts fresh. onCreate stops the
 * earlier app's backend, sets the server URL property to a new backend or to a URL a test gave,
 * and resets static singleton fields by reflection before the app's own onCreate builds them
 * again. backend() starts the backend lazily on a free port and shares it with tests and helpers
 * for the rest of that app; it and the stop in onCreate both lock the class.
 */
package com.tickaroo.common.amateure;

import java.io.IOException;
import java.lang.reflect.Field;

import standin.backend.Backend;

/**
 * The app against the backend stand-in, for tests that start it as a user does
 * ({@code @Config(application = StandinAmateureApplication.class)}). Robolectric makes a new
 * Application per test but keeps the classes, so before the real onCreate this forgets the
 * process-wide singletons of the last test's app and points the app at a fresh stand-in on a free
 * port, so that no test sees what an earlier one wrote.
 */
public class StandinAmateureApplication extends AmateureApplication {

    /**
     * The current app's backend; null until backend() starts it, and again right after onCreate
     * stops the previous one.
     */
    private static Backend backend;

    /** Set by a test (with a lazily created application) to point the next app at another server. */
    public static String nextServerUrl;

    /**
     * Class name and static field pairs that onCreate sets to null; each must exist as named, or
     * onCreate throws. TikRubik is listed twice because two of its fields are reset.
     */
    private static final String[][] SINGLETONS = {
            {"com.tickaroo.common.config.Tickaroo", "INSTANCE"},
            {"com.tickaroo.rubik.TikRubik", "INSTANCE"},
            {"com.tickaroo.rubik.TikRubik", "config"},
            {"com.tickaroo.sync.Api", "_instance"},
            {"com.tickaroo.common.http.client.TikClient", "INSTANCE"},
            {"com.tickaroo.common.http.client.TikClient", "SYNC_INSTANCE"},
            {"com.tickaroo.common.http.api.TickarooApiProvider", "INSTANCE"},
            {"com.tickaroo.common.http.client.TikModelOperationsConverterFactory", "modelOperations"},
            {"com.tickaroo.common.http.auth.TikUserManagerProvider", "INSTANCE"},
            {"org.greenrobot.eventbus.EventBus", "defaultInstance"},
    };

    /**
     * Started on port 0, so the system picks a free port; a failed start becomes an unchecked
     * IllegalStateException.
     */
    public static synchronized Backend backend() {
        if (backend == null) {
            try {
                backend = Backend.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return backend;
    }

    @Override
    public void onCreate() {
        // The earlier test's backend is stopped and dropped first, so the backend() call below
        // starts a new one.
        synchronized (StandinAmateureApplication.class) {
            if (backend != null) {
                backend.stop();
                backend = null;
            }
        }
        // KEY_SERVER_URL is inherited; it is set before super.onCreate so the app sees it while it
        // sets up.
        System.setProperty(KEY_SERVER_URL, nextServerUrl != null ? nextServerUrl : backend().url());
        // Used once: only the app created right after a test sets it goes to that other server.
        nextServerUrl = null;
        for (String[] singleton : SINGLETONS) {
            try {
                Field field = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
                field.setAccessible(true);
                // A null target sets a static field; setAccessible allows private fields.
                field.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        // The app's own setup runs last, on the cleared singletons and the new URL.
        super.onCreate();
    }
}
