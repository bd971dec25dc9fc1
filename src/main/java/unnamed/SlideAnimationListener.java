/*
 * Animation callback for the settings panel's slide-up; only the end event does anything.
 */
package unnamed;

import android.view.animation.Animation;

import com.Lanvitra.GodDoorLock.Main_Activity;

/**
 * Marks the settings panel as open once it has slid up.
 */
public class SlideAnimationListener implements Animation.AnimationListener {

    public final Main_Activity activity;

    public SlideAnimationListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The flag is set only at the end, so slideOpen stays false while the panel is still
        // moving up.
        activity.slideOpen = true;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
