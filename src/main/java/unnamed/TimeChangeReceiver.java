/*
 * Turns system broadcasts into messages for the lock view's handler: 101 for a battery change, 102
 * for a connectivity change and 100 for every other action.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.Lanvitra.GodDoorLock.widget.Make_Door;

/**
 * Hands the time, battery and network broadcasts to the lock view's DoorHandler.
 */
public class TimeChangeReceiver extends BroadcastReceiver {

    public final Make_Door door;

    public TimeChangeReceiver(Make_Door door) {
        this.door = door;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
            // A missing scale defaults to 100, and a zero or negative scale is replaced by 100, so
            // the division never divides by zero.
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            // The level becomes a percentage: level 40 with scale 50 gives 40*100/50 = 80.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / (scale > 0 ? scale : 100);
            // arg1 carries the raw charging status and arg2 the percentage.
            door.handler.obtainMessage(101, intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0), level).sendToTarget();
        } else if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
            door.handler.sendEmptyMessage(102);
        } else {
            door.handler.sendEmptyMessage(100);
        }
    }
}
