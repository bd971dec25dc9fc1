/*
 * Glide transformation that returns a copy of the loaded bitmap with a translucent black layer
 * drawn over it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Darkens the wallpaper behind the passcode keypad so that the keys stay readable.
 */
public class DarkenTransformation extends BitmapTransformation {

    public DarkenTransformation(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        // Copies into a mutable ARGB_8888 bitmap, because a Canvas can only draw on a mutable one.
        Bitmap darkened = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(darkened).drawColor(0x99000000);
        return darkened;
    }

    @Override
    public String getId() {
        // Glide uses this id in its cache key, so it must stay distinct from other
        // transformations' ids.
        return "DarkenTransformation";
    }
}
