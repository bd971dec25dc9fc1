/*
 * Tests, under Robolectric, that the notification listener service feeds posted and removed
 * notifications into the lock screen's list and the door widget's count, and that the list stays
 * empty when listener access has not been granted. Before each test, setUp clears the settings
 * singleton and the service's static notification list, so nothing carries over between tests, and
 * then turns notifications on. The helpers fake listener access by writing the secure setting, and
 * build notifications whose content intent opens Door_Activity.
 */
package com.Lanvitra.GodDoorLock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Lanvitra.GodDoorLock.services.LockScreen_Activity;
import com.Lanvitra.GodDoorLock.services.Notifications_Service;
import com.Lanvitra.GodDoorLock.widget.Make_Door;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.LockSettings;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    private Application context;

    @Before
    public void setUp() throws Exception {
        // Clears the singleton by reflection so that the getInstance call below builds a fresh one
        // for this test's context.
        TestSupport.resetSettings();
        // The list is static and outlives each test, so without this the counts below would
        // include notifications from an earlier test.
        Notifications_Service.notifications.clear();
        context = RuntimeEnvironment.getApplication();
        LockSettings.getInstance(context).setNotificationEnabled(true);
    }

    private void grantAccess() {
        // The value names the listener component as package, slash, class name; the second test
        // leaves this out so it runs without access.
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                context.getPackageName() + "/" + Notifications_Service.class.getName());
    }

    /**
     * Each id also serves as the PendingIntent request code, which keeps the two intents distinct.
     */
    private StatusBarNotification notification(int id, String title) {
        Notification notification = new Notification.Builder(context, "chat").setContentTitle(title)
                .setContentText("text " + id)
                .setContentIntent(PendingIntent.getActivity(context, id,
                        new Intent(context, Door_Activity.class), PendingIntent.FLAG_IMMUTABLE))
                .build();
        // The arguments are package, op package, id, no tag, uid 0, pid 0, the notification, this
        // user, no group key and post time 0.
        return new StatusBarNotification("com.chat", "com.chat", id, null, 0, 0, notification,
                Process.myUserHandle(), null, 0);
    }

    @Test
    public void postedAndRemovedNotificationsChangeTheListAndTheBadgeAndATapUnlocksAndOpensOne() {
        grantAccess();
        // The lock screen is started first so it is showing when the service posts.
        LockScreen_Activity lock = TestSupport.start(LockScreen_Activity.class);
        ViewGroup list = lock.findViewById(R.id.linnotification);
        Notifications_Service service = Robolectric.setupService(Notifications_Service.class);
        service.onNotificationPosted(notification(1, "first"));
        service.onNotificationPosted(notification(2, "second"));
        TestSupport.idle();
        assertEquals(2, list.getChildCount());
        assertEquals(2, Make_Door.instance.notificationCount);
        assertEquals(View.VISIBLE, lock.findViewById(R.id.bg_pending_notification).getVisibility());

        // A newly built copy with id 1 is removed, not the posted object, and the row left must be
        // "second".
        service.onNotificationRemoved(notification(1, "first"));
        TestSupport.idle();
        assertEquals(1, list.getChildCount());
        assertEquals(1, Make_Door.instance.notificationCount);
        assertEquals("second", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());

        // Tapping the pending badge hides the lock view.
        lock.findViewById(R.id.img_pending_notification).performClick();
        assertEquals(View.GONE, lock.findViewById(R.id.lock).getVisibility());
        // Tapping the row finishes the lock screen and fires the content intent that opens
        // Door_Activity.
        list.getChildAt(0).performClick();
        TestSupport.idle();
        assertTrue(lock.isFinishing());
        assertEquals(Door_Activity.class.getName(),
                shadowOf(context).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAccessThePanelStaysUnused() {
        LockScreen_Activity lock = TestSupport.start(LockScreen_Activity.class);
        // Without grantAccess the door stays disabled.
        assertFalse(Make_Door.instance.doorEnabled);
        Robolectric.setupService(Notifications_Service.class).onNotificationPosted(notification(1, "first"));
        TestSupport.idle();
        assertEquals(0, ((ViewGroup) lock.findViewById(R.id.linnotification)).getChildCount());
    }
}
