package unnamed;

import android.app.PendingIntent;

/**
 * What the lock view asks of the one who shows it.
 */
public interface ConfigHolder {
    LockSettings getSettings();

    void hide(boolean smooth);

    /**
     * Called with a tapped notification's intent just before hide, so the intent is at hand once
     * the lock is gone.
     */
    void setPendingIntent(PendingIntent pendingIntent);
}
