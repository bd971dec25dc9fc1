/*
 * Delayed task posted by LockScreenManager. While the lock screen is showing and the flags are not
 * yet trimmed, it masks the window flags down to savedFlags, which drops FLAG_KEEP_SCREEN_ON. It
 * then sets flagsApplied and pushes the params to the window.
 */
package unnamed;

import com.Lanvitra.GodDoorLock.services.LockScreen_Activity;

public class KeepOnTopRunnable implements Runnable {

    public final LockScreenManager owner;

    public KeepOnTopRunnable(LockScreenManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (LockScreen_Activity.isShowing && !this.owner.flagsApplied) {
            if (this.owner.params != null ) {
                if (this.owner.windowManager != null ) {
                    if (this.owner.savedFlags != 0) {
                        this.owner.params.flags &= this.owner.savedFlags;
                        this.owner.flagsApplied = true;
                        this.owner.updateParams(this.owner.params);
                    }
                }
            }
        }
    }
}
