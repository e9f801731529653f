/*
 * Feeds pushes straight into AmateurePushMessagingService and reads the result from Robolectric's
 * shadow notification manager and from the TikNotificationSaver store. push builds the data
 * bundle: a ticker ref as JSON, a title and the message. Before each test the saver's static
 * manager is cleared so an earlier app's store is not reused. The first test opens the shown
 * notification's intent and checks that the ticker opens and its stored notifications are gone;
 * the second checks that two pushes of one ticker share one shown notification.
 */
package com.tickaroo.common.amateure.push;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.tickaroo.common.amateure.AppDriver;
import com.tickaroo.common.amateure.StandinAmateureApplication;
import com.tickaroo.common.amateure.ui.ticker.TickerActivity;
import com.tickaroo.tiklib.notifications.TikNotificationSaver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A push message becomes a stored and a shown notification, which opens its ticker. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinAmateureApplication.class, qualifiers = "w411dp-h891dp")
public class PushMessageTest {

    /**
     * The ticker id put in every push's ref and used as the key when reading the store.
     */
    private static final String TICKER = "5f1e2d3c4b0000000000c001";
    /** The stored notifications of a ticker ref are grouped by its id under this category. */
    private static final int TICKER_CATEGORY = 6;

    /**
     * The current test's application, taken when the test instance is created.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    private static RemoteMessage push(String message) {
        Bundle data = new Bundle();
        // The ref is a JSON object typed as a ticker ref and naming TICKER, so every push here
        // belongs to the same ticker.
        data.putString("ref", "{\"_type\":\"Tik::ApiModel::TickerRef\",\"ticker_id\":\"" + TICKER + "\"}");
        data.putString("title", "TSV Beispielstadt - FC Musterdorf");
        data.putString("message", message);
        return new RemoteMessage(data);
    }

    @Before
    public void forgetTheLastAppsNotificationStore() throws Exception {
        // The saver keeps its manager in a static field that outlives the app; nulling it keeps
        // one test's notifications out of the next.
        Field saver = TikNotificationSaver.class.getDeclaredField("manager");
        saver.setAccessible(true);
        saver.set(null, null);
    }

    @Test
    public void aPushMessageOpensItsTicker() throws Exception {
        // setupService creates and starts the service under Robolectric; the message is handed
        // over as a delivery would.
        Robolectric.setupService(AmateurePushMessagingService.class).onMessageReceived(push("Tor für den TSV!"));

        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("TSV Beispielstadt - FC Musterdorf", shadowOf(shown.get(0)).getContentTitle());
        assertEquals("Tor für den TSV!", shadowOf(shown.get(0)).getContentText());

        // The notification's PendingIntent is unwrapped to its saved intent and started; it opens
        // the main activity, which then starts the ticker.
        Activity main = AppDriver.start(shadowOf(shown.get(0).contentIntent).getSavedIntent());
        Activity ticker = AppDriver.follow(main);
        assertEquals(TickerActivity.class, ticker.getClass());
        // The store is checked only after an event shows, once the ticker has loaded.
        AppDriver.waitForText(ticker, "1:0 durch Yilmaz!");
        // opening the ticker clears its stored notifications
        assertEquals(-1, TikNotificationSaver.instance(app).getNotifications(TICKER, TICKER_CATEGORY).getNotificationId());
    }

    @Test
    public void pushesOfOneTickerAreGroupedInOneNotification() {
        AmateurePushMessagingService service = Robolectric.setupService(AmateurePushMessagingService.class);
        service.onMessageReceived(push("Anpfiff"));
        service.onMessageReceived(push("Tor für den TSV!"));

        // Both messages are kept under the ticker and its category.
        assertEquals(2, TikNotificationSaver.instance(app).getNotifications(TICKER, TICKER_CATEGORY).getNotificationList().size());
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        // Still one shown notification: the second push replaces the first with a text that counts
        // the messages.
        assertEquals(1, shown.size());
        assertEquals("2 neue Nachrichten", shadowOf(shown.get(0)).getContentText());
    }
}
