/*
 * Robolectric tests of the background parts. One part is the foreground service that puts the lock
 * view into a window when the screen turns off. The other is the persisted periodic job that
 * restarts that service. Overlay windows are observed through the shadow window manager's list of
 * added views.
 */
package com.Lanvitra.GodDoorLock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.Lanvitra.GodDoorLock.services.RebootReceiver_Service;
import com.Lanvitra.GodDoorLock.services.Reciever_Service;
import com.Lanvitra.GodDoorLock.widget.Make_Door;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import unnamed.LockSettings;

@RunWith(RobolectricTestRunner.class)
public class LockServiceTest {
    private Application context;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSettings();
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Returns the views currently added through the window manager, which are the overlay windows.
     */
    private List<View> windows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    /**
     * Sends screen-off and idles so the service's receiver runs before windows are checked.
     */
    private void screenOff() {
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        TestSupport.idle();
    }

    @Test
    public void screenOffShowsTheLockOverEveryAppAndUnlockingRemovesIt() {
        Reciever_Service service = Robolectric.setupService(Reciever_Service.class);
        // The service must post a foreground notification as soon as it is set up.
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        screenOff();
        // Without overlay permission, screen-off adds no window.
        assertTrue(windows().isEmpty());

        // Once drawing over other apps is allowed, screen-off adds exactly one window, the
        // Make_Door view.
        ShadowSettings.setCanDrawOverlays(true);
        screenOff();
        assertEquals(1, windows().size());
        assertTrue(windows().get(0) instanceof Make_Door);

        // A press on the lock view, followed by idling, must remove the window.
        Make_Door.instance.findViewById(R.id.lock).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        TestSupport.idle();
        assertTrue(windows().isEmpty());
        // After onDestroy, a screen-off adds nothing, so the service no longer reacts.
        service.onDestroy();
        screenOff();
        assertTrue(windows().isEmpty());
    }

    @Test
    public void theRebootJobIsKeptAndStartsTheServiceOnlyWhileTheLockIsOn() {
        RebootReceiver_Service.schedule(context);
        JobInfo job = ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs().get(0);
        // The job must survive reboots and repeat periodically.
        assertTrue(job.isPersisted() && job.isPeriodic());

        RebootReceiver_Service jobService = Robolectric.setupService(RebootReceiver_Service.class);
        // With the lock setting off, the job starts nothing; once the lock is enabled, it starts
        // Reciever_Service.
        jobService.onStartJob(null);
        assertNull(shadowOf(context).getNextStartedService());

        LockSettings.getInstance(context).setLockEnabled(true);
        jobService.onStartJob(null);
        assertEquals(Reciever_Service.class.getName(), shadowOf(context).getNextStartedService().getComponent().getClassName());
    }
}
