/*
 * Touch handler on the panel handle that flips the sliding panel between open and closed each time
 * the finger lifts.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.Lanvitra.GodDoorLock.widget.Make_Door;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * A tap on the panel's handle toggles the panel between collapsed and expanded.
 */
public class PanelTouchListener implements View.OnTouchListener {

    public final Make_Door door;

    public PanelTouchListener(Make_Door door) {
        this.door = door;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_UP acts, so one tap flips the panel once; DOWN and MOVE events are ignored.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Any state other than EXPANDED, such as collapsed or anchored, counts as closed and
            // leads to EXPANDED.
            boolean expanded = door.slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED;
            door.slidingPanel.setPanelState(expanded ? SlidingUpPanelLayout.PanelState.COLLAPSED
                    : SlidingUpPanelLayout.PanelState.EXPANDED);
        }
        // Returning true consumes every event, so the view's own touch and click handling never
        // sees them.
        return true;
    }
}
