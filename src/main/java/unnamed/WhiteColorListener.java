package unnamed;

import android.graphics.Color;
import android.view.View;

import com.larswerkman.holocolorpicker.OpacityBar;

/**
 * Sets the picker to white through its opacity bar, which hands the colour on to the picker.
 */
public class WhiteColorListener implements View.OnClickListener {

    public final ColorPickerDialog dialog;
    public final OpacityBar opacityBar;

    public WhiteColorListener(ColorPickerDialog dialog, OpacityBar opacityBar) {
        this.dialog = dialog;
        this.opacityBar = opacityBar;
    }

    @Override
    public void onClick(View v) {
        // Color.WHITE is opaque white, the int -1, which is also the default the date colour reads
        // back as.
        opacityBar.setColor(Color.WHITE);
    }
}
