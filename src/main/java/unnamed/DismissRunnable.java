package unnamed;

import com.Lanvitra.GodDoorLock.Main_Activity;

/**
 * Closes the dialog shown before the interstitial, then shows the interstitial.
 */
public class DismissRunnable implements Runnable {

    public final Main_Activity activity;

    public DismissRunnable(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The dialog is closed first, so the interstitial does not appear under it.
        activity.adDialog.dismiss();
        activity.interstitialAd.show();
    }
}
