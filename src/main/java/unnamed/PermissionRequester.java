/*
 * Issues runtime permission requests on Android 6.0 and later. It also flags each permission as
 * asked in a private preferences file, which PermissionChecker reads to tell a permanent refusal
 * from never asked.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;

public class PermissionRequester {

    /** Asks for the permissions and records that each was asked for. */
    @SuppressLint("NewApi")
    public static void request(Activity activity, String[] permissions, int requestCode) {
        // Below API 23 nothing is requested and nothing is recorded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                // The flag is written before the request, so it is already present when the result
                // arrives.
                asked(activity).edit().putBoolean(permission, true).apply();
            }
            activity.requestPermissions(permissions, requestCode);
        }
    }

    static android.content.SharedPreferences asked(Context context) {
        return context.getSharedPreferences("permissions_asked", Context.MODE_PRIVATE);
    }
}
