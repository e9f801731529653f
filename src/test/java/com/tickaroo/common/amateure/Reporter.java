/*
 * Helpers that act as the logged-in reporter in a started app and read the backend as the app's
 * client. call sends a GET or a form POST with the app's Basic authorization and returns the body,
 * even for an error status. logIn takes the backend's login answer, deserializes it into the user
 * model, hands it to the user manager and posts the login event, then waits for the sync.
 * openWriteScreen chains a launch, that login, the drawer and the admin tab to reach a game's
 * write screen. The backend's address comes from StandinAmateureApplication.backend(), so the
 * calling test must run with that application.
 */
package com.tickaroo.common.amateure;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.android.material.tabs.TabLayout;

import com.tickaroo.apimodel.IRegisteredUser;
import com.tickaroo.apimodel.android.ObjectFactory;
import com.tickaroo.common.http.auth.TikUserManager;
import com.tickaroo.common.http.auth.TikUserManagerProvider;
import com.tickaroo.common.http.event.TikLoginFinished;
import com.tickaroo.sharedmodel.javamodel.ModelOperations;
import com.tickaroo.sync.Api;
import com.tickaroo.sync.TikConstants;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The seed's reporter in the started app: logs in as the login screen ends a login (the user
 * manager takes the server's answer, Rubik the login event), opens a ticker's write screen from her
 * admin tab; reads the backend stand-in as a client app.
 */
public final class Reporter {

    /**
     * Only static helpers; no instances.
     */
    private Reporter() {
    }

    /** Logs the reporter in and waits until her games are synced. */
    public static void logIn() throws Exception {
        // Logs in through the backend's session endpoint with the seed's form fields; the JSON
        // answer is the registered user.
        String json = call("POST", "/api/v6/session/login.json", "email=rita@tsv-beispielstadt.example&password=anpfiff1920");
        // ModelOperations is given both object factories so it can build the IRegisteredUser from
        // the JSON.
        IRegisteredUser user = new ModelOperations(new ObjectFactory(), new com.tickaroo.enterprisemodel.android.ObjectFactory())
                .deserializeModel(json, IRegisteredUser.class);
        // StandinAmateureApplication clears the provider's singleton before each app, so this
        // manager belongs to the current test's application.
        TikUserManager users = TikUserManagerProvider.getSingleton(RuntimeEnvironment.getApplication());
        users.login(user);
        // The event carries the user as the manager now holds it, not the parsed object.
        EventBus.getDefault().post(new TikLoginFinished(users.getUser(), null));
        // Login counts as finished once the sync API names this user as current and its sync state
        // is back to the default.
        AppDriver.waitUntil("the reporter's games", () -> user.get_id().equals(Api.instance().currentUser())
                && TikConstants.TikApiSyncStateDefault.equals(Api.instance().currentSyncState()));
    }

    /**
     * Starts the app from the launcher, logs the reporter in, picks the team in the drawer, opens its admin
     * tab and taps the game's ticker entry; returns the write screen it starts.
     */
    public static Activity openWriteScreen(String team, String game) throws Exception {
        Activity main = AppDriver.launch();
        logIn();
        // Opens the drawer through the toolbar's home item; the team is then tapped inside the
        // navigation view only.
        shadowOf(main).clickMenuItem(android.R.id.home);
        AppDriver.tap(main.findViewById(R.id.navigation_view), team);
        TabLayout tabs = main.findViewById(R.id.tabs);
        // Waits until the title is the team and the last tab is the admin tab; checking
        // getTabCount() > 0 first keeps getTabAt from being asked for index -1 while no tab
        // exists.
        AppDriver.waitUntil("the admin tab of " + team, () -> team.equals(String.valueOf(main.getTitle())) && tabs.getTabCount() > 0
                && "Verwaltung".equals(String.valueOf(tabs.getTabAt(tabs.getTabCount() - 1).getText())));
        // The admin tab is the last one, the one the wait checked.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        // The game's row is found by its label, the game name after "Liveticker: ".
        AppDriver.tap(main.findViewById(R.id.contentView), "Liveticker: " + game);
        // Returns the activity the main screen started, the write screen.
        return AppDriver.follow(main);
    }

    /** GET (body null) or form POST to the stand-in as the app's client; returns the answer. */
    public static String call(String method, String path, String body) throws IOException {
        // The path is appended to the backend's base URL, so it must begin with a slash.
        HttpURLConnection c = (HttpURLConnection) new URL(StandinAmateureApplication.backend().url() + path).openConnection();
        c.setRequestMethod(method);
        // Every request carries Basic authorization, the client name and a colon encoded in
        // Base64.
        c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString("clubapp-android:".getBytes(StandardCharsets.UTF_8)));
        // A null body sends nothing; otherwise the body goes out form-encoded as UTF-8 bytes.
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        // From status 400 on, getInputStream would throw, so the error stream is read and an error
        // answer is returned as text.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // Copies the answer in 8 KB chunks until read reports the end.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    /** The stand-in's public ticker screen of a game, as a fan's app reads it. */
    public static String ticker(String localId) {
        try {
            return call("GET", "/api/v5/ticker/show_screen.json?id=" + localId, null);
        } catch (IOException e) {
            // An IOException becomes an AssertionError so callers need no throws clause and the
            // test fails with the cause.
            throw new AssertionError(e);
        }
    }
}
