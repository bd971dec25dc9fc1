package unnamed;

import android.view.View;

import com.Lanvitra.GodDoorLock.Main_Activity;
import com.google.android.gms.ads.AdListener;

/**
 * Hides the native ad container when its ad fails to load.
 */
public class NativeAdListener extends AdListener {

    public final Main_Activity activity;

    public NativeAdListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // GONE rather than INVISIBLE, so the empty container takes no space.
        activity.nativeAdContainer.setVisibility(View.GONE);
    }
}
