/*
 * Robolectric tests of the colour rows. A row opens a colour dialog, a preset button picks a
 * colour, and the positive or negative button closes the dialog. A confirmed colour must reach
 * LockSettings and the lock screen's text, while a cancelled one must not be stored.
 */
package com.Lanvitra.GodDoorLock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.graphics.Color;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.Lanvitra.GodDoorLock.services.LockScreen_Activity;

import unnamed.LockSettings;

@RunWith(RobolectricTestRunner.class)
public class ColorRowTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSettings();
    }

    /**
     * Taps the row, takes the latest dialog shown, presses the colour button and then the close
     * button, and idles the looper so posted work finishes.
     */
    private static Dialog pick(Main_Activity activity, int row, int colorButton, int closeButton) {
        activity.findViewById(row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(colorButton).performClick();
        dialog.findViewById(closeButton).performClick();
        TestSupport.idle();
        return dialog;
    }

    @Test
    public void setStoresThePickedColourAndTheLockDrawsItsTextsInIt() {
        Main_Activity activity = TestSupport.startMain();
        // Row 13 sets the time colour and row 19 the battery colour.
        Dialog dialog = pick(activity, 13, R.id.btn_black, R.id.btn_pos);
        assertFalse(dialog.isShowing());
        assertEquals(Color.BLACK, LockSettings.getInstance(activity).getTimeColor());
        pick(activity, 19, R.id.btn_white, R.id.btn_pos);
        assertEquals(Color.WHITE, LockSettings.getInstance(activity).getBatteryColor());

        LockScreen_Activity lock = TestSupport.start(LockScreen_Activity.class);
        // A lock screen started afterwards reads the stored time colour for tv_time_1.
        assertEquals(Color.BLACK, ((TextView) lock.findViewById(R.id.tv_time_1)).getCurrentTextColor());
    }

    @Test
    public void cancelStoresNothing() {
        Main_Activity activity = TestSupport.startMain();
        Dialog dialog = pick(activity, 14, R.id.btn_black, R.id.btn_neg);
        assertFalse(dialog.isShowing());
        // -1 is the getter's value when nothing was stored, and its bits equal Color.WHITE.
        assertEquals(-1, LockSettings.getInstance(activity).getDateColor());
    }
}
