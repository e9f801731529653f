package com.tickaroo.tiklib.notifications;

import android.content.Context;

import com.tickaroo.tiklib.notifications.database.TikNotificationDatabaseHelper;
import com.tickaroo.tiklib.notifications.model.TikNotification;
import com.tickaroo.tiklib.notifications.model.TikNotificationGroup;

/**
 * Saves structured notifications
 *
 */
public class TikNotificationSaver {

    /**
     * Lazily created shared instance; creation is not synchronized, so two threads calling
     * instance() at once can each build one.
     */
    private static TikNotificationSaver manager;
    private TikNotificationDatabaseHelper helper;


    public TikNotificationSaver(Context context) {
        helper = new TikNotificationDatabaseHelper(context);
    }

    /**
     * @param context
     * @return singleton
     */
    public static TikNotificationSaver instance(Context context) {
        // Only the first call's context is kept; later contexts are ignored.
        if (manager == null) {
            manager = new TikNotificationSaver(context);
        }

        return manager;
    }

    /**
     * Saves notification and returns the id of its group
     *
     * @param notification
     * @return
     */
    public int insertNotification(TikNotification notification, String groupKey, int category) {
        // Looks up or creates the group for (groupKey, category) and returns that group's row id,
        // which callers can reuse as a notification id.
        return helper.insertNotification(notification, groupKey, category);
    }

    /**
     * Saves notification and returns the id of its group
     *
     * @param message
     * @return
     */
    public int insertNotification(String message, String headline, String groupKey, int category) {
        return insertNotification(new TikNotification(message, headline), groupKey, category);
    }

    public TikNotificationGroup getNotifications(String groupKey, int category) {
        return helper.fetchNotifications(groupKey, category);
    }


    /**
     * Clear notifications of the given group
     *
     * @param groupKey
     * @param category
     * @return
     */
    public int clearNotifications(String groupKey, int category) {
        // Returns -1 when no group matched, otherwise the removed group's id.
        return helper.clearNotifications(groupKey, category);
    }

    public void clearAllNotifications() {
        helper.clearAllNotifications();
    }
}
