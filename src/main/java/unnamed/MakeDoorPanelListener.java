/*
 * Keeps the lock view, the notification list, its background and the arrow icon in step with the
 * notification panel as it is dragged and settles. It also records on Make_Door whether the panel
 * is open.
 */
package unnamed;

import android.view.View;

import com.Lanvitra.GodDoorLock.R;
import com.Lanvitra.GodDoorLock.widget.Make_Door;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Listener class for the sliding up panel used to display notifications in {@link Make_Door}
 *
 */
public class MakeDoorPanelListener implements SlidingUpPanelLayout.PanelSlideListener {

    public final Make_Door door;

    public MakeDoorPanelListener(Make_Door door) {
        this.door = door;
    }

    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        // States other than collapsed and expanded, such as dragging, leave collapseOnUnlock and
        // the lock view as they were.
        if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            door.collapseOnUnlock = false;
            door.findViewById(R.id.lock).setVisibility(View.VISIBLE);
            door.slideUpArrow.setImageResource(R.drawable.sqe_ic_slidedown);
        } else if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
            // collapseOnUnlock is true only while the panel is fully expanded.
            door.collapseOnUnlock = true;
            door.findViewById(R.id.lock).setVisibility(View.GONE);
            door.slideUpArrow.setImageResource(R.drawable.sqe_ic_slideup);
        }
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        // The lock and the notifications cross-fade; at slideOffset 0.25 the lock has alpha 0.75
        // and the notifications 0.25.
        door.findViewById(R.id.lock).setAlpha(1.0f - slideOffset);
        door.findViewById(R.id.linnotification).setAlpha(slideOffset);
        door.notificationBackground.setAlpha(1.0f - slideOffset);
        // The scroll icon is set on every slide step, and the next collapsed or expanded state
        // replaces it.
        door.slideUpArrow.setImageResource(R.drawable.sqe_ic_slide_scroll);
    }
}
