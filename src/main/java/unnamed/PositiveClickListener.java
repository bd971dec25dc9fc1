/*
 * Ties a ColorPickerDialog to a selection callback through the dialog's positive button.
 */
package unnamed;

import android.view.View;

import com.larswerkman.holocolorpicker.ColorPicker;

/**
 * Gives the listener the picker's colour and closes the dialog.
 */
public class PositiveClickListener implements View.OnClickListener {

    public final ColorPickerDialog dialog;
    public final ColorPicker.OnColorSelectedListener listener;

    public PositiveClickListener(ColorPickerDialog dialog, ColorPicker.OnColorSelectedListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The listener is called before dismiss, so it runs while the dialog is still showing and
        // its picker can still be read.
        listener.onColorSelected(dialog.colorPicker.getColor());
        dialog.dialog.dismiss();
    }
}
