/*
 * Counterpart of the slide-up callback: when the slide-down animation ends, it removes the
 * layout_slide panel from layout and clears slideOpen.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.Lanvitra.GodDoorLock.Main_Activity;
import com.Lanvitra.GodDoorLock.R;

/**
 * Hides the settings panel once it has slid down.
 */
public class SlideDownAnimationListener implements Animation.AnimationListener {

    public final Main_Activity activity;

    public SlideDownAnimationListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so the hidden panel takes no space and gets no touches.
        activity.findViewById(R.id.layout_slide).setVisibility(View.GONE);
        // The flag is cleared after hiding, so slideOpen turns false only once the panel is gone.
        activity.slideOpen = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
