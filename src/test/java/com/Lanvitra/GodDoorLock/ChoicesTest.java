/*
 * Robolectric tests for the three settings rows that open a picker screen: wallpaper, door and
 * sound. Each test taps a numbered row on Main_Activity and builds the started screen itself from
 * the recorded intent. It then makes a choice and checks the stored value and that the screen
 * finishes. setUp resets the stored settings so each test starts from defaults.
 */
package com.Lanvitra.GodDoorLock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.LockSettings;

@RunWith(RobolectricTestRunner.class)
public class ChoicesTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSettings();
    }

    /** Taps the row and starts the screen that it asked for, as Android would. */
    private static <T extends Activity> T open(int row, Class<T> type, int requestCode) {
        Main_Activity main = TestSupport.startMain();
        main.findViewById(row).performClick();
        // Robolectric only records the start call; the screen runs only once the test builds it
        // from this intent.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // Both the target class and the request code are checked, so a row that opens another
        // screen or uses another code fails here.
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        return Robolectric.buildActivity(type, started.intent).setup().visible().get();
    }

    @Test
    public void wallpaperRowPagesThroughTheWallpapersAndStoresTheOneShown() {
        Wall_Activity wall = open(31, Wall_Activity.class, 333);
        // Tapping previous on the first page leaves its button hidden.
        wall.previousButton.performClick();
        assertEquals(View.GONE, wall.previousButton.getVisibility());
        // Eleven taps from page 0 reach page 11. The checks below show that next hides there and a
        // further tap stays on 11, so 11 is the last index.
        for (int page = 1; page < 12; page++) {
            wall.nextButton.performClick();
        }
        assertEquals(11, wall.pager.getCurrentItem());
        assertEquals(View.VISIBLE, wall.previousButton.getVisibility());
        wall.nextButton.performClick();
        assertEquals(View.GONE, wall.nextButton.getVisibility());
        assertEquals(11, wall.pager.getCurrentItem());
        // Going back one page shows page 10, and that shown index is what the set button stores.
        wall.previousButton.performClick();

        wall.findViewById(R.id.btn_set_wallpaper).performClick();
        assertEquals(10, LockSettings.getInstance(wall).getWallpaperIndex());
        assertEquals(Activity.RESULT_OK, shadowOf(wall).getResultCode());
        assertTrue(wall.isFinishing());
    }

    @Test
    public void doorRowStoresTheTappedDoor() {
        Door_Activity doors = open(35, Door_Activity.class, 205);
        ViewGroup list = doors.findViewById(R.id.door_list);
        assertEquals(6, list.getChildCount());
        // Six doors are listed, and tapping the fifth child stores index 4, so the stored index is
        // the child's position.
        list.getChildAt(4).performClick();
        assertEquals(4, LockSettings.getInstance(doors).getDoorIndex());
        assertEquals(Activity.RESULT_OK, shadowOf(doors).getResultCode());
        assertTrue(doors.isFinishing());
    }

    @Test
    public void soundRowPlaysAndSelectsATone() {
        Context context = RuntimeEnvironment.getApplication();
        // The shadow player only knows data sources registered here: a 600 ms duration and no
        // preparation delay for both bundled tones.
        for (int sound : new int[]{R.raw.doorsound, R.raw.ganesh}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + sound),
                    new ShadowMediaPlayer.MediaInfo(600, 0));
        }
        Main_Activity main = TestSupport.startMain();
        main.findViewById(33).performClick();
        // Row 33 uses a plain start, so the intent is taken from the plain queue, not the
        // for-result one.
        Soundselection sounds = Robolectric.buildActivity(Soundselection.class, shadowOf(main).getNextStartedActivity())
                .setup().visible().get();
        // The play button toggles: the first tap starts the player and the second stops it.
        sounds.findViewById(R.id.btn_play_two).performClick();
        assertTrue(sounds.ganeshSoundPlayer.isPlaying());
        sounds.findViewById(R.id.btn_play_two).performClick();
        assertTrue(!sounds.ganeshSoundPlayer.isPlaying());

        sounds.findViewById(R.id.btn_select_two).performClick();
        // Selecting the second tone stores 2 under soundselect; if nothing were written, getInt
        // would return its fallback of 1.
        assertEquals(2, context.getSharedPreferences("SettingPreference", 0).getInt("soundselect", 1));
        assertTrue(sounds.isFinishing());
    }
}
