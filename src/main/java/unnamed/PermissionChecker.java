/*
 * Sorts a runtime permission into one of four states from the live grant check, Android's
 * rationale flag and the stored record of earlier requests.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;

public class PermissionChecker {

    /** GRANTED; ASK: never asked; DENY: refused, a rationale still shows; DISABLE: refused for good. */
    public enum Status { GRANTED, ASK, DENY, DISABLE }

    @SuppressLint("NewApi")
    public static Status getStatus(Activity activity, String permission) {
        if (SelfPermission.check(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return Status.GRANTED;
        }
        // The rationale flag is set after a refusal that was not made permanent, which is the
        // soft-deny case.
        if (activity.shouldShowRequestPermissionRationale(permission)) {
            return Status.DENY;
        }
        // Not granted and no rationale: a recorded earlier request means a permanent refusal,
        // otherwise it was never asked.
        return PermissionRequester.asked(activity).getBoolean(permission, false) ? Status.DISABLE : Status.ASK;
    }
}
