/*
 * Holds the result of a lookup: the group row id, which is -1 when the database helper found no
 * group, and that group's notifications, empty in that case.
 */
package com.tickaroo.tiklib.notifications.model;

import java.util.List;

/**
 * Group of notifications
 * <p/>
 */
public class TikNotificationGroup {

    private List<TikNotification> notificationList;
    private int notificationId;

    public TikNotificationGroup(int notificationId, List<TikNotification> notifications) {
        this.notificationId = notificationId;
        this.notificationList = notifications;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public List<TikNotification> getNotificationList() {
        return notificationList;
    }
}
