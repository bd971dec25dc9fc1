/*
 * Robolectric tests of Main_Activity. They cover the first start, the lock icon, the sliding
 * settings panel, the switch rows, the rows that open system screens, the overlay-permission
 * result and the notification-access row. Rows are found by numeric view ids, and each row's
 * switch has the row id plus 100. setUp resets the stored settings so each test sees a first
 * start.
 */
package com.Lanvitra.GodDoorLock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import com.Lanvitra.GodDoorLock.services.Reciever_Service;
import com.suke.widget.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.LockSettings;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSettings();
    }

    /**
     * Reads the resource id the lock icon's drawable was made from, which tells the locked and
     * unlocked images apart.
     */
    private static int iconOf(Main_Activity activity) {
        return shadowOf(activity.lockIcon.getDrawable()).getCreatedFromResId();
    }

    /**
     * A row's switch has view id row + 100; for example, row 7's switch is 107.
     */
    private static SwitchButton switchOf(Main_Activity activity, int row) {
        return activity.findViewById(row + 100);
    }

    @Test
    public void startTurnsTheLockOnWithoutAdsAndAsksForOverlayPermission() {
        Main_Activity activity = TestSupport.startMain();
        // A first start enables the lock by itself and starts Reciever_Service, which is found by
        // scanning all started services.
        assertTrue(LockSettings.getInstance(activity).isLockEnabled());
        boolean serviceStarted = false;
        for (Intent intent : shadowOf(activity.getApplication()).getAllStartedServices()) {
            serviceStarted |= intent.getComponent().getClassName().equals(Reciever_Service.class.getName());
        }
        assertTrue(serviceStarted);
        assertEquals(R.drawable.sqe_lock_btn, iconOf(activity));
        assertEquals("Lock Enabled", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.linerdata).getVisibility());

        // The latest alert asks for overlay permission, and its positive button must open the
        // overlay settings screen for a result.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Enabled Permission First", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        Intent next = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, next.getAction());
    }

    @Test
    public void lockIconTurnsTheLockOffAndOn() {
        Main_Activity activity = TestSupport.startMain();
        // Turning the lock off must stop the service, swap to the unlock drawable and show a
        // toast.
        activity.lockIcon.performClick();
        assertFalse(LockSettings.getInstance(activity).isLockEnabled());
        assertEquals(Reciever_Service.class.getName(),
                shadowOf(activity).getNextStoppedService().getComponent().getClassName());
        assertEquals(R.drawable.sqe_unlock_btn, iconOf(activity));
        assertEquals("Lock Disabled", ShadowToast.getTextOfLatestToast());

        // Turning it on again must make com.lock.ENABLE the app's most recent broadcast.
        activity.lockIcon.performClick();
        assertTrue(LockSettings.getInstance(activity).isLockEnabled());
        assertEquals(R.drawable.sqe_lock_btn, iconOf(activity));
        assertEquals("com.lock.ENABLE", shadowOf(activity.getApplication()).getBroadcastIntents()
                .get(shadowOf(activity.getApplication()).getBroadcastIntents().size() - 1).getAction());
    }

    @Test
    public void settingsPanelSlidesUpAndBackOrCrossSlidesItDown() {
        Main_Activity activity = TestSupport.startMain();
        View panel = activity.findViewById(R.id.layout_slide);
        // After idling, the slide-up has ended, so the panel is visible and slideOpen is true.
        activity.settingImage.performClick();
        TestSupport.idle();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertTrue(activity.slideOpen);

        // Back while the panel is open slides it down instead of finishing the activity.
        activity.onBackPressed();
        TestSupport.idle();
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(activity.slideOpen);
        assertFalse(activity.isFinishing());

        activity.settingImage.performClick();
        TestSupport.idle();
        ((LinearLayout) panel).getChildAt(0).performClick();
        TestSupport.idle();
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void eachSwitchRowStoresItsSettingAndShowsItOnTheNextStart() {
        Main_Activity activity = TestSupport.startMain();
        // There are nine rows. After one toggle each from the defaults, four of the checked
        // settings are on and five are off.
        int[] rows = {2, 3, 6, 7, 11, 15, 16, 18, 37};
        boolean[] before = new boolean[rows.length];
        for (int i = 0; i < rows.length; i++) {
            // The state before the tap is kept so a fresh start can be checked against its
            // inverse.
            before[i] = switchOf(activity, rows[i]).isChecked();
            // Half the rows are tapped on the row, half on the switch itself.
            View target = i % 2 == 0 ? activity.findViewById(rows[i]) : switchOf(activity, rows[i]);
            // A SwitchButton is toggled directly, while a row gets a click that its handler must
            // pass on to the switch.
            if (target instanceof SwitchButton) {
                ((SwitchButton) target).toggle();
            } else {
                target.performClick();
            }
            // Idling lets work posted by one toggle finish before the next row.
            TestSupport.idle();
        }
        LockSettings settings = LockSettings.getInstance(activity);
        assertTrue(settings.isQuickUnlock() && settings.useSystemErrorType() && settings.isNoWallpaper()
                && settings.is24HourFormat());
        assertFalse(settings.isSound() || settings.isVibrate() || settings.isShowTime()
                || settings.isShowNetwork() || settings.isShowBattery());

        // A second activity reads the stored settings back, so each switch must show the flipped
        // state.
        Main_Activity again = TestSupport.startMain();
        for (int i = 0; i < rows.length; i++) {
            assertEquals("row " + rows[i], !before[i], switchOf(again, rows[i]).isChecked());
        }
        // Row 7's subtitle must read Disabled after its toggle.
        assertEquals("Disabled", ((android.widget.TextView) again.findViewById(7).findViewById(R.id.subtitle)).getText());
    }

    @Test
    public void systemRowsOpenSecuritySettingsTheStoreAndTheShareChooser() {
        Main_Activity activity = TestSupport.startMain();
        // Row 4 opens security settings, row 51 the store page, and row 52 a share chooser whose
        // wrapped intent carries the app link.
        activity.findViewById(4).performClick();
        assertEquals("android.settings.SECURITY_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());

        activity.findViewById(51).performClick();
        assertEquals("market://details?id=com.Lanvitra.GodDoorLock",
                shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(52).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.Lanvitra.GodDoorLock"));
    }

    @Test
    public void overlayPermissionResultRunsTheFirstRunStepsOnce() {
        Main_Activity activity = TestSupport.startMain();
        // The queue is cleared so that only activities started by the result are seen.
        shadowOf(activity).clearNextStartedActivities();
        // Request code 10, whatever the result, runs the first-run steps: it opens security
        // settings, requests a permission and stores first_time as set in MyPrefs.
        activity.onActivityResult(10, 0, null);
        assertEquals("android.settings.SECURITY_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals("set", activity.getSharedPreferences("MyPrefs", 0).getString("first_time", null));

        shadowOf(activity).clearNextStartedActivities();
        // The second time, the stored flag skips the steps, so nothing is started.
        activity.onActivityResult(10, 0, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void notificationRowWithoutAccessAsksForItAndLaterTurnsItBackOff() {
        Main_Activity activity = TestSupport.startMain();
        // Without listener access, tapping row 8 shows a dialog; the negative button leaves the
        // switch off.
        activity.findViewById(8).performClick();
        TestSupport.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.dialog_notification_title), shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertFalse(switchOf(activity, 8).isChecked());

        activity.findViewById(8).performClick();
        TestSupport.idle();
        // The positive button opens the settings with notificationRequestCode, and the stored
        // setting is still off afterwards.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals(activity.notificationRequestCode, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertFalse(LockSettings.getInstance(activity).isNotificationEnabled());
    }
}
