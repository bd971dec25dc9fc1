package unnamed;

import android.graphics.Color;
import android.view.View;

import com.larswerkman.holocolorpicker.OpacityBar;

/**
 * Sets the picker to black through its opacity bar, which hands the colour on to the picker.
 */
public class BlackColorListener implements View.OnClickListener {

    public final ColorPickerDialog dialog;
    public final OpacityBar opacityBar;

    public BlackColorListener(ColorPickerDialog dialog, OpacityBar opacityBar) {
        this.dialog = dialog;
        this.opacityBar = opacityBar;
    }

    @Override
    public void onClick(View v) {
        // Color.BLACK is 0xFF000000, fully opaque, so the bar also moves to full opacity.
        opacityBar.setColor(Color.BLACK);
    }
}
