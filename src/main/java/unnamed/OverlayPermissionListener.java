package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.Lanvitra.GodDoorLock.Main_Activity;

/**
 * Onclick listener class for the draw over others permission dialog in {@link Main_Activity}.
 *
 */
public class OverlayPermissionListener implements DialogInterface.OnClickListener {

    public final Main_Activity activity;

    /**
     * Constructs a new listener
     *
     * @param activity The activity performing the action
     */
    public OverlayPermissionListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final String pkg = activity.getPackageName();
        // The "package:" URI opens the overlay settings page for this app only, rather than the
        // list of all apps.
        final Intent settingsIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + pkg));
        // The result returns to the activity's onActivityResult under request code 10.
        activity.startActivityForResult(settingsIntent, 10);
        dialog.dismiss();
    }
}
