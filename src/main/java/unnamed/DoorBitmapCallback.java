/*
 * A Glide target that shows the loaded bitmap in the door's back_image view. When no bitmap
 * arrives, or the load fails, it paints passcodeContainer black instead.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.Color;
import android.widget.ImageView;

import com.Lanvitra.GodDoorLock.R;
import com.Lanvitra.GodDoorLock.widget.Make_Door;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class DoorBitmapCallback extends SimpleTarget<Bitmap> {

    public final Make_Door door;

    public DoorBitmapCallback(Make_Door door) {
        this.door = door;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
        // A null bitmap comes from onLoadFailed below, which passes null on purpose.
        if (bitmap != null) {
            ImageView backgroundImageView = door.findViewById(R.id.back_image);
            backgroundImageView.setImageBitmap(bitmap);
        } else {
            // Only the container's colour changes; back_image keeps whatever it showed before.
            door.passcodeContainer.setBackgroundColor(Color.BLACK);
        }
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        // A wallpaper that cannot be decoded is treated as no bitmap.
        onResourceReady(null, null);
    }
}
