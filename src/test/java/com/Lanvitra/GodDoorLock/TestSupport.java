package com.Lanvitra.GodDoorLock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;

import unnamed.LockSettings;

/** What the tests share: a fresh settings singleton per test, the app's start, a wait. */
final class TestSupport {
    /**
     * Nulls the private static field "instance" by reflection, so each test starts from fresh
     * settings.
     */
    static void resetSettings() throws Exception {
        Field instance = LockSettings.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    static Main_Activity startMain() {
        return start(Main_Activity.class);
    }

    static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().visible().get();
    }

    /** Lets posted work and animations run for two seconds. */
    static void idle() {
        // Advances the main looper two seconds, so posts and animations due within that time have
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
