package unnamed;

import android.content.Context;
import android.os.Process;

public class SelfPermission {

    /** PERMISSION_GRANTED when this app holds the permission. */
    public static int check(Context context, String permission) {
        // Uses this process's own pid and uid, so it reports this app's grant.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
