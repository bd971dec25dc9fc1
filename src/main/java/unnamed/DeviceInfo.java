/*
 * Static helpers grouped by topic: screen size and dp conversion from the display metrics, the
 * current time split into fields for the clock, and the brightness mode and level read from system
 * settings.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.util.Calendar;
import java.util.Locale;

public class DeviceInfo {
    public static final int sdkVersion = Build.VERSION.SDK_INT;

    public static class Screen {
        /** Width and height in pixels. */
        public static int[] getSize(Context context) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // The values follow the current orientation, so width and height swap when the device
            // turns.
            return new int[]{metrics.widthPixels, metrics.heightPixels};
        }

        public static int getWidth(Context context) {
            return getSize(context)[0];
        }

        public static float dpToPx(Context context, float dp) {
            // At a density of 3.0, 16 dp gives 48 px.
            return dp * context.getResources().getDisplayMetrics().density;
        }
    }

    public static class Clock {
        /** Hours, minutes, and "AM"/"PM", or "" in 24 hours. */
        public static String[] getTimeParts(boolean twentyFourHours) {
            Calendar now = Calendar.getInstance();
            int hours = now.get(Calendar.HOUR_OF_DAY);
            String amPm = "";
            if (!twentyFourHours) {
                amPm = hours < 12 ? "AM" : "PM";
                // At 13:05 the result is "01", "05", "PM"; at 00:30 the hour 0 becomes "12" with
                // "AM"; in 24-hour mode 13:05 gives "13", "05", "".
                hours = hours % 12 == 0 ? 12 : hours % 12;
            }
            // Locale.US keeps the digits ASCII whatever the device language.
            return new String[]{String.format(Locale.US, "%02d", hours),
                    String.format(Locale.US, "%02d", now.get(Calendar.MINUTE)), amPm};
        }
    }

    public static class Brightness {
        public static boolean isAutomatic(Context context) {
            // When the setting is missing, manual mode is assumed, so the result is false.
            return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        }

        /** The system brightness as 0 to 1. */
        public static float getLevel(Context context) {
            // A missing value counts as 255, giving 1.0; a stored 128 gives about 0.502.
            return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255) / 255f;
        }
    }
}
