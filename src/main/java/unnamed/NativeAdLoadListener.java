/*
 * When a native ad loads, it destroys the ad stored on Main_Activity and stores the new one. It
 * then inflates the native_ad layout, binds the ad to it and puts it in the placeholder. Only one
 * ad view shows at a time.
 */
package unnamed;

import android.widget.FrameLayout;

import com.Lanvitra.GodDoorLock.Main_Activity;
import com.Lanvitra.GodDoorLock.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Listener class for an ad load.
 *
 */
public class NativeAdLoadListener implements NativeAd.NativeAdListener {

    public final Main_Activity activity;

    public NativeAdLoadListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // Release the previously shown ad before showing the new one.
        if (Main_Activity.getNativeAd(activity) != null) {
            Main_Activity.getNativeAd(activity).destroy();
        }

        // The ad is stored before it is bound, so the next load finds it and destroys it.
        Main_Activity.setNativeAd(activity, ad);
        FrameLayout frameLayout = activity.findViewById(R.id.fl_adplaceholder);
        // Inflating with a null parent means the layout's root layout params are not applied.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.native_ad, null);
        Main_Activity.bindNativeAd(activity, ad, adView);
        // Clearing the placeholder first stops earlier ad views from piling up.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
