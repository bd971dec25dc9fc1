/*
 * Click handler that forces the lock view's sliding panel fully open. The state is set rather than
 * toggled, so clicking again while the panel is open changes nothing.
 */
package unnamed;

import android.view.View;

import com.Lanvitra.GodDoorLock.widget.Make_Door;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * The notification button expands the sliding panel.
 */
public class PanelExpandListener implements View.OnClickListener {

    public final Make_Door door;

    public PanelExpandListener(Make_Door door) {
        this.door = door;
    }

    @Override
    public void onClick(View v) {
        door.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }
}
