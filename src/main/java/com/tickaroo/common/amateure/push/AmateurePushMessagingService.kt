/*
 * Turns each incoming push message into a system notification that opens MainActivity on the
 * message's ref. onMessageReceived reads the data payload and hands it to buildNotification.
 * buildNotification stores the message through TikNotificationSaver, then rebuilds a grouped view
 * from the stored messages under the same id and category. idForRef and categoryForRef give that
 * storage key. lastSoundMap is shared across calls on one instance and limits sound and vibration
 * per ref id.
 */
package com.tickaroo.common.amateure.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.RemoteMessage
import com.tickaroo.apimodel.IAbstractRef
import com.tickaroo.apimodel.ILocationRef
import com.tickaroo.apimodel.IOrganizationRef
import com.tickaroo.apimodel.ITeamRef
import com.tickaroo.apimodel.ITeamTickerSummaryRef
import com.tickaroo.apimodel.ITickerRef
import com.tickaroo.apimodel.ITournamentRef
import com.tickaroo.apimodel.IUrlRef
import com.tickaroo.apimodel.IUserRef
import com.tickaroo.apimodel.android.AbstractRef
import com.tickaroo.apimodel.android.ObjectFactory
import com.tickaroo.common.amateure.R
import com.tickaroo.common.amateure.ui.MainActivity
import com.tickaroo.common.http.client.TikModelOperationsConverterFactory
import com.tickaroo.imageloader.common.TikIconPackLoader
import com.tickaroo.pusharoo3.fcm.PusharooFirebaseMessagingService
import com.tickaroo.tiklib.notifications.TikNotificationSaver

import java.io.IOException

class AmateurePushMessagingService : PusharooFirebaseMessagingService() {

    /**
     * Time of the last notification per idForRef key, in epoch milliseconds, held only in this
     * instance's memory.
     */
    private val lastSoundMap = HashMap<String, Long>()

    override fun onMessageReceived(message: RemoteMessage) {
        // Stays null when the payload has no "ref" entry or it fails to parse; an empty
        // AbstractRef is then used, which idForRef maps to "default".
        var ref: IAbstractRef? = null
        val serializedRef = message.getData()["ref"]
        if (serializedRef != null) {
            try {
                ref = TikModelOperationsConverterFactory.getModelOperations(
                        ObjectFactory(),
                        com.tickaroo.enterprisemodel.android.ObjectFactory()
                ).deserializeModel(serializedRef, IAbstractRef::class.java)
            } catch (e: IOException) {
                // A parse failure is only logged; the notification is still shown.
                e.printStackTrace()
            }
        }

        // The title falls back to the "headline" key when "title" is absent; message and icon may
        // be null.
        buildNotification(this,
                message.getData().get("title")
                        ?: message.getData().get("headline"),
                message.getData().get("message"),
                ref ?: AbstractRef(),
                message.getData().get("icon"))
    }

    private fun buildNotification(c: Context, title: String?, message: String?, ref: IAbstractRef, icon: String?) {

        val notificationSaver = TikNotificationSaver.instance(c)
        val notificationManager = c.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The returned id is reused as both the PendingIntent request code and the notify id, so a
        // later post with the same id replaces this notification.
        val notificationId = notificationSaver.insertNotification(
                message, title,
                idForRef(ref),
                categoryForRef(ref)
        )

        // Read after the insert, so the result includes the message just stored; a notification id
        // of -1 is treated below as nothing found.
        val stored = notificationSaver.getNotifications(
                idForRef(ref),
                categoryForRef(ref)
        )

        val intent = MainActivity.getStartIntent(c, ref)
        // Assignment replaces any flags getStartIntent set rather than adding to them.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // FLAG_CANCEL_CURRENT drops an earlier pending intent with the same request code, so a tap
        // delivers this message's ref.
        val pendingIntent = PendingIntent.getActivity(c, notificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT)

        val d: Drawable? = if (icon != null) TikIconPackLoader.getInstance().getDrawable(icon, c) else null

        // Without an icon name, or with no drawable found for it, the launcher mipmap becomes the
        // large icon.
        val largeIcon = if (d != null) (d as BitmapDrawable).bitmap else BitmapFactory.decodeResource(c.resources, R.mipmap.ic_launcher)

        val mBuilder: NotificationCompat.Builder
        // From Android O a channel is required; re-registering an existing channel id on each call
        // keeps the user's settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("pushes", "Alle Pushes", NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = "Alle Push-Benachrichtigungen dieser App"
            channel.enableLights(true)
            channel.enableVibration(true)
            channel.lightColor = Color.GREEN
            notificationManager.createNotificationChannel(channel)
            mBuilder = NotificationCompat.Builder(c, "pushes")
        } else {
            // Below Android O NotificationCompat does not use the channel id.
            mBuilder = NotificationCompat.Builder(c, "pushes")
        }

        mBuilder.setAutoCancel(true)
                .setTicker((if (title == null) "" else "$title – ") + message)
                .setSmallIcon((R.drawable.amateur_push))
                .setLights(Color.GREEN, LED_ON, LED_OFF)
                .setLargeIcon(largeIcon)
                .setContentTitle(title)
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentText(message)

        /*
         * If there are messages from more than one notification, use the big group style
         */
        if (stored.getNotificationId() != -1) {
            val notifications = stored.notificationList
            val items = notifications.size
            // One stored message keeps the single-message style above; three give content text "3"
            // followed by the new_message_count string and three inbox lines.
            if (items > 1) {
                mBuilder.setContentText(items.toString() + c.resources.getString(R.string.new_message_count))
                        .setContentTitle(title)
                val b = NotificationCompat.InboxStyle()
                        .setBigContentTitle(title)
                // Walks the list from its last element to its first, so lines appear in reverse of
                // the saver's order.
                for (i in items - 1 downTo 0) {
                    val coi = notifications[i]
                    b.addLine(coi.message)
                }
                b.setSummaryText(items.toString() + c.resources.getString(R.string.new_message_count))
                mBuilder.setStyle(b)
            }
        }

        // With SOUND_VIBRATE_PAUSE of 1000: pushes for one id at 0, 600 and 1700 ms sound at 0,
        // stay silent at 600 (600 is not above 1000) and sound at 1700 (1100 after 600).
        val currentTime = System.currentTimeMillis()
        val lastPlayed = lastSoundMap[idForRef(ref)]
        if (lastPlayed == null || currentTime - lastPlayed > SOUND_VIBRATE_PAUSE)
            mBuilder.setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE)

        // Recorded even for silent notifications, so pushes arriving less than a second apart stay
        // silent after the first.
        lastSoundMap[idForRef(ref)] = currentTime


        mBuilder.setContentIntent(pendingIntent)

        notificationManager.notify(notificationId, mBuilder.build())
    }

    companion object {

        /**
         * Category codes stored with the id by TikNotificationSaver; CATEGORY_DEFAULT covers any
         * ref type not matched in categoryForRef.
         */
        private val CATEGORY_USER = 1
        private val CATEGORY_TEAM = 2
        private val CATEGORY_LOCATION = 3
        private val CATEGORY_TOURNAMENT = 4
        private val CATEGORY_ORGANIZATION = 5
        private val CATEGORY_TICKER = 6
        private val CATEGORY_TICKER_SUMMARY = 7
        private val CATEGORY_WEB = 8
        private val CATEGORY_DEFAULT = 999

        /**
         * Light on and off durations in milliseconds, as setLights takes them.
         */
        private val LED_ON = 1800
        private val LED_OFF = 3500
        private val SOUND_VIBRATE_PAUSE = 1000

        /**
         * Checks run in order and the first matching interface wins; every unmatched ref,
         * including the empty fallback AbstractRef, shares "default" and therefore one stored
         * group.
         */
        fun idForRef(ref: IAbstractRef): String {
            if (ref is IUserRef) {
                return ref.userId
            } else if (ref is ITeamRef) {
                return ref.teamId
            } else if (ref is ILocationRef) {
                return ref.locationId
            } else if (ref is ITournamentRef) {
                return ref.tournamentId
            } else if (ref is IOrganizationRef) {
                return ref.organizationId
            } else if (ref is ITickerRef) {
                return ref.tickerId
            } else if (ref is ITeamTickerSummaryRef) {
                return ref.tickerSummaryId
            } else if (ref is IUrlRef) {
                return ref.url
            } else
                return "default"
        }

        /**
         * Same check order as idForRef, so the id and the category always come from the same
         * branch.
         */
        fun categoryForRef(ref: IAbstractRef): Int {
            if (ref is IUserRef) {
                return CATEGORY_USER
            } else if (ref is ITeamRef) {
                return CATEGORY_TEAM
            } else if (ref is ILocationRef) {
                return CATEGORY_LOCATION
            } else if (ref is ITournamentRef) {
                return CATEGORY_TOURNAMENT
            } else if (ref is IOrganizationRef) {
                return CATEGORY_ORGANIZATION
            } else if (ref is ITickerRef) {
                return CATEGORY_TICKER
            } else if (ref is ITeamTickerSummaryRef) {
                return CATEGORY_TICKER_SUMMARY
            } else if (ref is IUrlRef) {
                return CATEGORY_WEB
            } else
                return CATEGORY_DEFAULT
        }
    }

}
