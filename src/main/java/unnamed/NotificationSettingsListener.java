/*
 * Dialog button handler that opens the system notification-listener settings screen for a result,
 * so the activity can recognise the return by its request code.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.Lanvitra.GodDoorLock.Main_Activity;

/**
 * "Allow" of the notification access dialog: opens the notification-listener settings.
 */
public class NotificationSettingsListener implements DialogInterface.OnClickListener {

    public final Main_Activity activity;

    public NotificationSettingsListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The action is given as a literal string; the result comes back to the activity tagged
        // with notificationRequestCode.
        activity.startActivityForResult(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"),
                activity.notificationRequestCode);
    }
}
