/*
 * Glide target for the lock view's background: a decoded bitmap goes into back_image. A null
 * bitmap hides the door's passcodeContainer instead, and onLoadFailed routes every failed load
 * into that case.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.Lanvitra.GodDoorLock.R;
import com.Lanvitra.GodDoorLock.widget.Make_Door;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class WallpaperLoadCallback extends SimpleTarget<Bitmap> {

    public final Make_Door door;

    public WallpaperLoadCallback(Make_Door door) {
        this.door = door;
    }

    @Override
    public void onResourceReady(Bitmap bmp, GlideAnimation<? super Bitmap> glideAnimation) {
        // The bitmap replaces whatever back_image showed, and passcodeContainer is left as it was.
        if (bmp != null) {
            ((ImageView) this.door.findViewById(R.id.back_image)).setImageBitmap(bmp);
        } else {
            this.door.passcodeContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        // A wallpaper that cannot be decoded is treated as no bitmap.
        onResourceReady(null, null);
    }
}
