// Stand-in for the sliding-up panel library's SlidingUpPanelLayout, whose classes need support
// libraries that no registry here serves: a FrameLayout whose second child is the panel, shown
// when expanded and hidden when collapsed.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SlidingUpPanelLayout extends FrameLayout {

    public enum PanelState { COLLAPSED, EXPANDED }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    private final List<PanelSlideListener> listeners = new ArrayList<>();
    private PanelState state = PanelState.COLLAPSED;

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        getChildAt(1).setVisibility(GONE);
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        listeners.add(listener);
    }

    public PanelState getPanelState() {
        return state;
    }

    /**
     * Jumps straight to the state with one slide call at 0 or 1; the real panel animates.
     */
    public void setPanelState(PanelState newState) {
        PanelState previous = state;
        state = newState;
        View panel = getChildAt(1);
        panel.setVisibility(newState == PanelState.EXPANDED ? VISIBLE : GONE);
        for (PanelSlideListener listener : listeners) {
            listener.onPanelSlide(panel, newState == PanelState.EXPANDED ? 1f : 0f);
            listener.onPanelStateChanged(panel, previous, newState);
        }
    }
}
