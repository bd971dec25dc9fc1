package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Darkens the wallpaper behind the passcode keypad so that the keys stay readable.
 */
public class PasscodeKeyboard implements PasscodeListener {
    public final Context context;

    public PasscodeKeyboard(Context context) {
        this.context = context;
    }

    @Override
    public Bitmap apply(Bitmap bitmap) {
        Bitmap darkened = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(darkened).drawColor(0x99000000);
        return darkened;
    }
}
