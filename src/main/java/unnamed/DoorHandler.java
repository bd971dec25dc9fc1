/*
 * Routes each message to a Make_Door update by its what code. 100 refreshes the date and time, 101
 * the battery and 102 the network info; any other code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.Lanvitra.GodDoorLock.widget.Make_Door;

public class DoorHandler extends Handler {

    public final Make_Door door;

    public DoorHandler(Make_Door door) {
        this.door = door;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                door.updateDateTime();
                break;
            case 101:
                // arg1 and arg2 are passed through unchanged, so the sender decides what they
                // mean.
                door.updateBattery(msg.arg1, msg.arg2);
                break;
            case 102:
                door.updateNetworkInfo();
                break;
        }
    }
}
