/*
 * Click handler for Wall_Activity's next button. It asks getPageIndex for a target with offset 1,
 * and a result of 0 only hides the next button. Any other index shows both buttons and
 * smooth-scrolls the pager there.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.Lanvitra.GodDoorLock.Wall_Activity;

public class NextPageClickListener implements View.OnClickListener {

    public final Wall_Activity activity;

    public NextPageClickListener(Wall_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int next = Wall_Activity.getPageIndex(activity, 1);
        Log.e("next", next + "");
        if (0 == next) {
            activity.nextButton.setVisibility(View.GONE);
        } else {
            activity.previousButton.setVisibility(View.VISIBLE);
            activity.nextButton.setVisibility(View.VISIBLE);
            Wall_Activity.getPager(activity).setCurrentItem(next, true);
        }
    }
}
