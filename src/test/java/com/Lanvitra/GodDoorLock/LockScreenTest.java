/*
 * Robolectric tests of LockScreen_Activity and its Make_Door view. They cover the preview row from
 * Main_Activity, unlocking by a door touch with sound and vibration, volume-key quick unlock,
 * silent opening, and how settings and battery broadcasts shape the visible lines. setUp resets
 * the stored settings and keeps the LockSettings instance for the test. It also registers fake
 * media info for both bundled sounds so the players can prepare.
 */
package com.Lanvitra.GodDoorLock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.Lanvitra.GodDoorLock.services.LockScreen_Activity;
import com.Lanvitra.GodDoorLock.widget.Make_Door;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.LockSettings;
import unnamed.WallpaperUtils;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    private Context context;
    private LockSettings settings;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSettings();
        context = RuntimeEnvironment.getApplication();
        settings = LockSettings.getInstance(context);
        // Each raw sound is registered under its android.resource URI with a 600 ms duration and
        // no preparation delay.
        for (int sound : new int[]{R.raw.doorsound, R.raw.ganesh}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + sound),
                    new ShadowMediaPlayer.MediaInfo(600, 0));
        }
    }

    private static LockScreen_Activity showLock() {
        return TestSupport.start(LockScreen_Activity.class);
    }

    /**
     * Waits up to 500 rounds of 10 ms, about five seconds, for the ImageView to get a drawable,
     * then returns its top-left pixel. If no drawable arrives, the cast yields null and getBitmap
     * throws.
     */
    private static int pixelOf(View view) throws InterruptedException {
        ImageView image = (ImageView) view;
        // Glide decodes off the main thread and hands the bitmap over through the main looper.
        for (int wait = 0; wait < 500 && image.getDrawable() == null; wait++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void previewRowShowsTheChosenDoorAndWallpaperAndATouchOpensTheDoorToUnlock() throws Exception {
        // Door 2, wallpaper 3 and sound 2 are stored before Main_Activity starts.
        settings.setDoorIndex(2);
        settings.setWallpaperIndex(3);
        context.getSharedPreferences("SettingPreference", 0).edit().putInt("soundselect", 2).commit();
        Main_Activity main = TestSupport.startMain();
        // Row 1 starts the lock screen as a preview, and its intent must carry
        // FLAG_ACTIVITY_NEW_TASK.
        main.findViewById(1).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        LockScreen_Activity lock = Robolectric.buildActivity(LockScreen_Activity.class, intent).setup().visible().get();
        assertTrue(LockScreen_Activity.isShowing);
        // door1 must be built from doorImages[2], while door2 only has to be some BitmapDrawable.
        assertEquals(WallpaperUtils.doorImages[2], shadowOf(lock.findViewById(R.id.door1).getBackground()).getCreatedFromResId());
        assertTrue(lock.findViewById(R.id.door2).getBackground() instanceof BitmapDrawable);
        // The wallpaper is checked by comparing the top-left pixel of the decoded resource with
        // what back_image shows after loading.
        assertEquals(BitmapFactory.decodeResource(context.getResources(), WallpaperUtils.wallpapers[3]).getPixel(0, 0),
                pixelOf(lock.findViewById(R.id.back_image)));

        View lockView = lock.findViewById(R.id.lock);
        // ACTION_DOWN alone starts the opening; the player made on this press must survive the
        // rest of the gesture.
        lockView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Make_Door door = Make_Door.instance;
        MediaPlayer pressPlayer = door.ganeshSoundPlayer;
        // The rest of the gesture neither restarts the door nor makes a new sound.
        lockView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 20, 40, 0));
        lockView.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 20, 40, 0));
        assertSame(pressPlayer, door.ganeshSoundPlayer);
        // With sound choice 2, only the ganesh player is used and the door sound player stays
        // null.
        assertNull(door.doorSoundPlayer);
        // A 500 ms vibration must have been requested.
        assertEquals(500, shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        // After idling, playback must be complete, the activity finishing and isShowing false.
        TestSupport.idle();
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, shadowOf(door.ganeshSoundPlayer).getState());
        assertTrue(lock.isFinishing());
        assertFalse(LockScreen_Activity.isShowing);
    }

    @Test
    public void aVolumeKeyPressedTwiceUnlocksOnlyWithQuickUnlockOn() {
        LockScreen_Activity lock = showLock();
        // The same KeyEvent is sent twice; without quick unlock, this must not finish the lock.
        KeyEvent press = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        Make_Door.instance.dispatchKeyEvent(press);
        Make_Door.instance.dispatchKeyEvent(press);
        assertFalse(lock.isFinishing());
        // Finished by hand so the next showLock starts a fresh lock.
        lock.finish();

        settings.setQuickUnlock(true);
        lock = showLock();
        // With quick unlock on, the first volume key is consumed but does not unlock; a second
        // volume key, here the other one, does.
        assertTrue(Make_Door.instance.dispatchKeyEvent(press));
        assertFalse(lock.isFinishing());
        Make_Door.instance.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertTrue(lock.isFinishing());
    }

    @Test
    public void withoutSoundAndVibrationTheDoorOpensSilently() {
        settings.setSound(false);
        settings.setVibrate(false);
        LockScreen_Activity lock = showLock();
        lock.findViewById(R.id.lock).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // With sound off, no door player is made; with vibration off, the vibrator is not running.
        // The door still opens after idling.
        assertNull(Make_Door.instance.doorSoundPlayer);
        assertFalse(shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        TestSupport.idle();
        assertTrue(lock.isFinishing());
    }

    @Test
    public void noWallpaperAnd24HoursAndHiddenLinesFollowTheSettings() {
        settings.setNoWallpaper(true);
        settings.set24HourFormat(true);
        settings.setShowBattery(false);
        LockScreen_Activity lock = showLock();
        // No wallpaper leaves back_image empty, and passcodeview must be GONE.
        assertNull(((ImageView) lock.findViewById(R.id.back_image)).getDrawable());
        assertEquals(View.GONE, lock.findViewById(R.id.passcodeview).getVisibility());
        // The 24-hour format leaves the AM/PM field empty.
        assertEquals("", ((TextView) lock.findViewById(R.id.tv_time_a)).getText().toString());
        // A hidden battery line is INVISIBLE, so it still takes its space, while the network line
        // stays VISIBLE.
        assertEquals(View.INVISIBLE, lock.findViewById(R.id.lin_batteryInfo).getVisibility());
        assertEquals(View.VISIBLE, lock.findViewById(R.id.lin_networkInfo).getVisibility());
    }

    @Test
    public void batteryBroadcastsUpdateTheBatteryLine() {
        LockScreen_Activity lock = showLock();
        // The 12-hour format is the default, so the AM/PM field holds AM or PM.
        assertTrue(((TextView) lock.findViewById(R.id.tv_time_a)).getText().toString().matches("AM|PM"));
        // Level 40 of scale 50 is 40*100/50 = 80 percent, and the CHARGING status must read
        // Charging.
        context.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40).putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        // Idling delivers the broadcast and any work it posts before the texts are read.
        TestSupport.idle();
        assertEquals("80%", ((TextView) lock.findViewById(R.id.tv_battery_per)).getText().toString());
        assertEquals("Charging", ((TextView) lock.findViewById(R.id.tv_battery_stat)).getText().toString());
    }
}
