// Part of the ad service stand-in: an interstitial that never loads; a load with a listener ends
// in its failure callback.
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class InterstitialAdManager {
    private AdListener adListener;

    public InterstitialAdManager(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        NativeAdLoader.failLater(adListener);
    }

    /**
     * Always false here; the real one turns true once an ad loads.
     */
    public boolean isLoaded() {
        return false;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void show() {
    }
}
