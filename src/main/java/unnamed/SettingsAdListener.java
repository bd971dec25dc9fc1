package unnamed;

import com.Lanvitra.GodDoorLock.Main_Activity;
import com.google.android.gms.ads.AdListener;

/**
 * When the interstitial shown before the settings closes, loads the next one and slides the
 * settings panel up; the new interstitial is not loaded yet, so onSlider takes its no-ad branch.
 */
public class SettingsAdListener extends AdListener {

    public final Main_Activity activity;

    public SettingsAdListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Loads the next interstitial first, so one is on its way for the following opening of the
        // settings.
        activity.loadInterstitialAd();
        activity.onSlider(null);
    }
}
