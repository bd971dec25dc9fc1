package unnamed;

import android.content.Context;

public class LockServiceHelper {

    /**
     * Re-reads the stored settings, so that the lock uses what the settings screen shows. With
     * refreshLockView, a lock view that is shown is also put back into its locked state.
     */
    public static void refresh(Context context, boolean refreshLockView) {
        LockSettings.getInstance(context).load();
        // instanceof is also false for null, so when no manager exists only the settings are
        // reloaded.
        if (refreshLockView && LockScreenManager.getInstance() instanceof LockScreenManager) {
            ((LockScreenManager) LockScreenManager.getInstance()).refreshView();
        }
    }
}
