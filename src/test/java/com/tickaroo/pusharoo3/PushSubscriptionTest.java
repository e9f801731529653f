/*
 * Resets Pusharoo's static instance, then makes the device online, the app its own process, and
 * WorkManager initialized. A new token is delivered through AmateurePushMessagingService, and the
 * test waits for that delivery to finish. Launching the app must get the token listed at the
 * backend for the club's channel. Tapping the team on the about page must then get it listed for
 * the team's channel. The shadow makes GoogleApiAvailability report success.
 */
package com.tickaroo.pusharoo3;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import androidx.work.impl.WorkManagerInitializer;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.tickaroo.common.amateure.AppDriver;
import com.tickaroo.common.amateure.StandinAmateureApplication;
import com.tickaroo.common.amateure.push.AmateurePushMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.Collections;

import standin.backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The push token and the subscriptions reach the push backend stand-in through the
 * subscription store and WorkManager: the app config's default channel at the start, a team from
 * the about page's push toggles.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinAmateureApplication.class, qualifiers = "w411dp-h891dp",
        shadows = PushSubscriptionTest.ShadowDeviceWithPlayServices.class)
public class PushSubscriptionTest {

    /** The device has Google Play services (Robolectric's has none). */
    @Implements(GoogleApiAvailability.class)
    public static class ShadowDeviceWithPlayServices {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            // Reports success for any context.
            return ConnectionResult.SUCCESS;
        }
    }

    /**
     * The token the messaging service receives, which the backend must then list under each
     * channel.
     */
    private static final String TOKEN = "device-token-1";

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theDefaultChannelAndATeamAreSubscribedAtThePushBackend() throws Exception {
        Backend backend = StandinAmateureApplication.backend();
        // Pusharoo is built once per process; this test's app builds its own.
        Field pusharoo = Pusharoo.class.getDeclaredField("INSTANCE");
        pusharoo.setAccessible(true);
        pusharoo.set(null, null);
        // Runs before the token arrives, so the work it triggers has network, process and
        // WorkManager in place.
        onlineDeviceWithWorkManager();
        AmateurePushMessagingService fcm = Robolectric.setupService(AmateurePushMessagingService.class);
        // onNewToken runs on a thread of its own, and the wait ends only when that thread has
        // returned.
        Thread newToken = new Thread(() -> fcm.onNewToken(TOKEN));
        newToken.start();
        AppDriver.waitUntil("the token sync", () -> !newToken.isAlive());

        Activity main = AppDriver.launch();
        AppDriver.waitUntil("the default channel at the push backend",
                () -> backend.devicesFor("club-tsv-beispielstadt").contains(TOKEN));

        // Clicks the home item, after which the "Über die App" entry is tapped on the main
        // activity.
        shadowOf(main).clickMenuItem(android.R.id.home);
        AppDriver.tap(main, "Über die App");
        Activity about = AppDriver.follow(main);
        // Tapping the team's name on the about page must subscribe the token to the team's
        // channel.
        AppDriver.tap(about, "TSV Beispielstadt U19");
        AppDriver.waitUntil("the team's channel at the push backend", () -> backend.devicesFor("team-tsvb-u19").contains(TOKEN));
    }

    /** Online, in its own process (where WorkManager runs work at once), its providers started. */
    private void onlineDeviceWithWorkManager() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // An active Wi-Fi network that is connected and available.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        // The network also gets the VALIDATED capability.
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), validated);
        // The process list holds one entry: this app's package at this process's pid.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(
                new ActivityManager.RunningAppProcessInfo(app.getPackageName(), android.os.Process.myPid(), null)));
        // Android starts the manifest's providers at launch; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(WorkManagerInitializer.class, "com.tickaroo.common.amateure.workmanager-init");
    }
}
