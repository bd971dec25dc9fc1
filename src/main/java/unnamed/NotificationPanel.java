/*
 * A process-wide singleton whose attach builds an Adapter over the door's notification container
 * and fills it from Notifications_Service's map. It also registers a NotificationActionReceiver
 * for the ADD, REMOVED and UPDATE actions. The Adapter keeps its own list of NotificationInfo rows
 * and redraws every row after each change; a tapped row hands its content intent to the
 * ConfigHolder and asks it to hide. attach calls detach first, so a second attach drops the
 * receiver of the first.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Lanvitra.GodDoorLock.R;
import com.Lanvitra.GodDoorLock.services.Notifications_Service;
import com.Lanvitra.GodDoorLock.widget.Make_Door;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The posted notifications, listed in the lock view's sliding panel.
 */
public class NotificationPanel {
    private static NotificationPanel instance;
    public Adapter adapter;
    public Make_Door door;
    public NotificationActionReceiver receiver;

    public static synchronized NotificationPanel getInstance() {
        if (instance == null) {
            instance = new NotificationPanel();
        }
        return instance;
    }

    /** True when this app is among the enabled notification listeners. */
    public static boolean isNotificationAccessEnabled(Context context) {
        // The setting lists enabled listeners as package/class component names. Matching
        // "package/" keeps a package such as com.a.b from being taken for com.a.
        String listeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        return listeners != null && listeners.contains(context.getPackageName() + "/");
    }

    @SuppressLint({"NewApi", "WrongConstant"})
    public boolean attach(Context context, Make_Door door, ConfigHolder holder) {
        // When either check fails, nothing is built or registered and false is returned.
        if (!holder.getSettings().isNotificationEnabled() || !isNotificationAccessEnabled(context)) {
            return false;
        }
        detach(context);
        this.door = door;
        this.adapter = new Adapter(door.findViewById(R.id.linnotification), holder);
        this.adapter.refresh();
        this.receiver = new NotificationActionReceiver(this);
        IntentFilter filter = new IntentFilter("com.diy.lock.screen.NotificationAction.UPDATE");
        filter.addAction("com.diy.lock.screen.NotificationAction.ADD");
        filter.addAction("com.diy.lock.screen.NotificationAction.REMOVED");
        // From Android 13, the not-exported flag limits the receiver to broadcasts from this app,
        // matching the package set on the service's broadcasts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this.receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this.receiver, filter);
        }
        // The door reads its attach result after this returns, so its count is given afterwards.
        door.post(this::updateVisibility);
        return true;
    }

    public void detach(Context context) {
        if (this.receiver != null) {
            context.unregisterReceiver(this.receiver);
            this.receiver = null;
        }
    }

    /** Shows the list when it has rows and gives the door its count. */
    public void updateVisibility() {
        // INVISIBLE hides an empty list but keeps its layout space.
        this.adapter.list.setVisibility(this.adapter.items.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        this.door.setNotificationCount(this.adapter.items.size());
    }

    public static class NotificationInfo {
        public final int id;
        public final String packageName, key, title, text;
        public final PendingIntent contentIntent;

        public NotificationInfo(int id, String packageName, String key, String title, String text,
                                PendingIntent contentIntent) {
            this.id = id;
            this.packageName = packageName;
            this.key = key;
            this.title = title;
            this.text = text;
            this.contentIntent = contentIntent;
        }
    }

    /** The rows of the list; a tap on one unlocks and opens its notification. */
    public static class Adapter {
        public final List<NotificationInfo> items = new ArrayList<>();
        public final ViewGroup list;
        public final ConfigHolder holder;

        public Adapter(ViewGroup list, ConfigHolder holder) {
            this.list = list;
            this.holder = holder;
        }

        public void refresh() {
            items.clear();
            // Iterating a synchronized map's view needs the map's lock held; otherwise a post or
            // removal from the listener service could change it mid-copy.
            synchronized (Notifications_Service.notifications) {
                items.addAll(Notifications_Service.notifications.values());
            }
            show();
        }

        public void add(NotificationInfo info) {
            // Dropping first makes a repost replace its older row and move it to the end.
            drop(info.id, info.packageName, info.key);
            items.add(info);
            show();
        }

        public void remove(int id, String packageName, String key) {
            drop(id, packageName, key);
            show();
        }

        private void drop(int id, String packageName, String key) {
            for (Iterator<NotificationInfo> it = items.iterator(); it.hasNext(); ) {
                NotificationInfo info = it.next();
                // Matches by key when one is given. With a null key it falls back to id plus
                // package name, so id 5 from one package does not remove id 5 from another.
                if (key != null ? key.equals(info.key) : id == info.id && info.packageName.equals(packageName)) {
                    it.remove();
                }
            }
        }

        private void show() {
            // Every change rebuilds all rows from items, so the view mirrors the list.
            list.removeAllViews();
            for (final NotificationInfo info : items) {
                View row = LayoutInflater.from(list.getContext()).inflate(R.layout.item_notification, list, false);
                ((TextView) row.findViewById(R.id.title)).setText(info.title);
                ((TextView) row.findViewById(R.id.subtitle)).setText(info.text);
                row.setOnClickListener(v -> {
                    // The intent is handed to the holder before hide(true) is called, in that
                    // order.
                    holder.setPendingIntent(info.contentIntent);
                    holder.hide(true);
                });
                list.addView(row);
            }
        }
    }
}
