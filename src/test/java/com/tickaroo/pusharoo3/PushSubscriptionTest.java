package com.tickaroo.pusharoo3;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import androidx.work.impl.WorkManagerInitializer;

import com.tickaroo.pusharoo3.data.Subscription;
import com.tickaroo.pusharoo3.fcm.PusharooFirebaseMessagingService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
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

import java.util.Collections;
import java.util.concurrent.Callable;

import io.reactivex.schedulers.Schedulers;
import standin.backend.Backend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PushSubscriptionTest.ShadowDeviceWithPlayServices.class)
public class PushSubscriptionTest {

    /** The device has Google Play services (Robolectric's has none). */
    @Implements(GoogleApiAvailability.class)
    public static class ShadowDeviceWithPlayServices {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    private static Backend backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.start(0);
        System.setProperty("server_url", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty("server_url");
    }

    @Test
    public void subscribingReachesThePushBackend() throws Exception {
        // The device is online and the app runs in its own process, where WorkManager runs work at once.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(
                new ActivityManager.RunningAppProcessInfo(app.getPackageName(), android.os.Process.myPid(), null)));
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), validated);
        // Android starts the manifest's providers at launch; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(WorkManagerInitializer.class, "com.tickaroo.common.amateure.workmanager-init");
        PusharooFirebaseMessagingService service = Robolectric.setupService(PusharooFirebaseMessagingService.class);
        Thread fcm = new Thread(() -> service.onNewToken("device-token-1"));
        fcm.start();
        waitFor(() -> !fcm.isAlive());

        Pusharoo.with(app).updateSubscriptions(Collections.singletonList(Subscription.subscribe("team-1", Subscription.MAX_EXPIRES_AT)))
                .subscribeOn(Schedulers.io()).subscribe();
        waitFor(() -> backend.devicesFor("team-1").contains("device-token-1"));
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
