/*
 * Colour-picker callback that writes the chosen colour, through the activity's LockSettings, into
 * the setting picked by rowId, so the value is stored at once.
 */
package unnamed;

import com.Lanvitra.GodDoorLock.Main_Activity;
import com.larswerkman.holocolorpicker.ColorPicker;

/**
 * Stores the picked colour for a colour row: 13 time, 14 date, 17 network, 19 battery.
 */
public class ColorSelectListener implements ColorPicker.OnColorSelectedListener {

    public final Main_Activity activity;
    public final int rowId;

    public ColorSelectListener(Main_Activity activity, int rowId) {
        this.activity = activity;
        this.rowId = rowId;
    }

    @Override
    public void onColorSelected(int color) {
        // Any rowId other than 13, 14, 17 or 19 stores nothing.
        switch (rowId) {
            case 13:
                activity.settings.setTimeColor(color);
                break;
            case 14:
                activity.settings.setDateColor(color);
                break;
            case 17:
                activity.settings.setNetworkColor(color);
                break;
            case 19:
                activity.settings.setBatteryColor(color);
                break;
        }
    }
}
