/*
 * Broadcast receiver that keeps a NotificationPanel's adapter in step with notification events.
 * UPDATE refreshes the list. ADD looks the key up in Notifications_Service.notifications and adds
 * that entry. REMOVED deletes by id, package and key. Each change runs while holding the adapter's
 * monitor, and ADD and REMOVED then recompute the panel's visibility. A null action or any other
 * action is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.Lanvitra.GodDoorLock.services.Notifications_Service;

public class NotificationActionReceiver extends BroadcastReceiver {

    public final NotificationPanel notificationStore;

    public NotificationActionReceiver(NotificationPanel notificationStore) {
        this.notificationStore = notificationStore;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if (action != null) {
            if (action.equals("com.diy.lock.screen.NotificationAction.UPDATE")) {
                synchronized (notificationStore.adapter) {
                    notificationStore.adapter.refresh();
                    return;
                }
            } else if (action.equals("com.diy.lock.screen.NotificationAction.ADD")) {
                String key = intent.getExtras().getString("notification_KEY");
                // A key missing from the map, or mapped to null, adds nothing and leaves
                // visibility as it was.
                if (Notifications_Service.notifications.containsKey(key)) {
                    NotificationPanel.NotificationInfo info = Notifications_Service.notifications.get(key);
                    if (info != null) {
                        synchronized (notificationStore.adapter) {
                            notificationStore.adapter.add(info);
                            notificationStore.updateVisibility();
                            return;
                        }
                    }
                }
            } else if (action.equals("com.diy.lock.screen.NotificationAction.REMOVED")) {
                Bundle extras = intent.getExtras();
                int id = extras.getInt("notification_ID");
                String packageName = extras.getString("notification_package");
                String key = extras.getString("notification_KEY");
                synchronized (notificationStore.adapter) {
                    notificationStore.adapter.remove(id, packageName, key);
                    notificationStore.updateVisibility();
                }
            }
        }
    }

}
