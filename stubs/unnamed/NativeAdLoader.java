// Part of the ad service stand-in: a native ad loader that never fills; a load ends in the ad
// listener's failure callback, posted as a network answer would be.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;

public class NativeAdLoader {
    /** The error code of a request that found no ad to fill it. */
    public static final int ERROR_NO_FILL = 3;

    private final AdListener adListener;

    NativeAdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        failLater(adListener);
    }

    static void failLater(final AdListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(ERROR_NO_FILL));
        }
    }

    public static class Builder {
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        /**
         * The listener is dropped, so onNativeAdLoaded is never called here.
         */
        public Builder forNativeAd(NativeAd.NativeAdListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(adListener);
        }
    }
}
