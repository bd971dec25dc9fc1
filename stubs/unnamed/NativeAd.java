// Part of the ad service stand-in (no ad is ever served): a native ad's assets.
package unnamed;

import android.graphics.drawable.Drawable;

public interface NativeAd {
    String getHeadline();

    String getBody();

    String getCallToAction();

    Image getIcon();

    String getPrice();

    String getStore();

    Double getStarRating();

    String getAdvertiser();

    void destroy();

    interface Image {
        Drawable getDrawable();
    }

    interface NativeAdListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
