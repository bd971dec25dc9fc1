package unnamed;

import android.view.View;

/**
 * Calls the caller's listener, when there is one, and closes the dialog.
 */
public class NegativeClickListener implements View.OnClickListener {

    public final ColorPickerDialog dialog;
    public final View.OnClickListener listener;

    public NegativeClickListener(ColorPickerDialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The listener may be null. The dialog closes either way, after the caller's listener has
        // run.
        if (listener != null) {
            listener.onClick(v);
        }
        dialog.dialog.dismiss();
    }
}
