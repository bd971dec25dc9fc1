package unnamed;

import android.content.DialogInterface;

import com.Lanvitra.GodDoorLock.Main_Activity;

/**
 * "Later" of the notification access dialog: turns the notification row's switch back off.
 */
public class NotificationAccessCheckListener implements DialogInterface.OnClickListener {

    public final Main_Activity activity;

    public NotificationAccessCheckListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Row 8 of the general list is the notification row. Turning its switch off keeps it in
        // line with access that is still not granted.
        activity.setSwitchChecked(activity.generalList, 8, false);
    }
}
