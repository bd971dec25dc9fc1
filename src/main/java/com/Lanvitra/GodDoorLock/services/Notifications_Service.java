/*
 * Mirrors the system's posted notifications into a shared map keyed by notification key. After
 * each change it broadcasts an ADD or REMOVED action, limited to this app's package, to the
 * listener that NotificationPanel.attach registers. The map is written before each broadcast, so a
 * receiver that reads it sees the change.
 */
package com.Lanvitra.GodDoorLock.services;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Intent;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.NotificationPanel;

/**
 * Keeps the posted notifications and tells the lock screen of each change.
 */
@SuppressLint("NewApi")
public class Notifications_Service extends NotificationListenerService {
    /** The posted notifications by key, in the order they came. */
    public static final Map<String, NotificationPanel.NotificationInfo> notifications =
            Collections.synchronizedMap(new LinkedHashMap<>());

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        Notification notification = sbn.getNotification();
        CharSequence title = notification.extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = notification.extras.getCharSequence(Notification.EXTRA_TEXT);
        // A repost whose key is already present replaces the value, but a LinkedHashMap keeps the
        // entry at its first position. Missing title or text extras stay null.
        notifications.put(sbn.getKey(), new NotificationPanel.NotificationInfo(sbn.getId(), sbn.getPackageName(),
                sbn.getKey(), title == null ? null : title.toString(), text == null ? null : text.toString(),
                notification.contentIntent));
        sendBroadcast(new Intent("com.diy.lock.screen.NotificationAction.ADD")
                .setPackage(getPackageName())
                .putExtra("notification_KEY", sbn.getKey()));
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        notifications.remove(sbn.getKey());
        // The removal carries id, package and key, the same three values
        // NotificationPanel.Adapter.remove matches on.
        sendBroadcast(new Intent("com.diy.lock.screen.NotificationAction.REMOVED")
                .setPackage(getPackageName())
                .putExtra("notification_ID", sbn.getId())
                .putExtra("notification_package", sbn.getPackageName())
                .putExtra("notification_KEY", sbn.getKey()));
    }
}
