package unnamed;

import android.graphics.Bitmap;

/**
 * A step applied to a loaded bitmap.
 */
public interface PasscodeListener {
    Bitmap apply(Bitmap bitmap);
}
