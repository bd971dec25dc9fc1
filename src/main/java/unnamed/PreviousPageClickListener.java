/*
 * Click handler for Wall_Activity's previous button; it targets the pager's current item minus
 * one.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.Lanvitra.GodDoorLock.Wall_Activity;

public class PreviousPageClickListener implements View.OnClickListener {
    public final Wall_Activity activity;
    public PreviousPageClickListener(Wall_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int pre = Wall_Activity.getPager(this.activity).getCurrentItem() - 1;
        Log.e("privios", pre + "");
        // On the first page the target is -1, so the button is hidden and the pager stays put.
        // From page 2 the target is 1, so both buttons show and the pager smooth-scrolls there.
        if (-1 == pre) {
            this.activity.previousButton.setVisibility(View.GONE);
        } else {
            this.activity.nextButton.setVisibility(View.VISIBLE);
            this.activity.previousButton.setVisibility(View.VISIBLE);
            Wall_Activity.getPager(this.activity).setCurrentItem(pre, true);
        }
    }
}
