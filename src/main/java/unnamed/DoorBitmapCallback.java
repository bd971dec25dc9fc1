package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.Lanvitra.GodDoorLock.widget.Make_Door;

public class DoorBitmapCallback extends BitmapCallback<Bitmap> {

    public final Make_Door door;

    public DoorBitmapCallback(Make_Door door) {
        this.door = door;
    }

    @Override
    public void onResourceReady(Bitmap model, LoadInfo info) {
        // Without a bitmap the background image view is left unchanged, and the passcode container
        // turns black instead.
        if (model != null) {
            ImageView backgroundImageView = (ImageView) door.findViewById(com.Lanvitra.GodDoorLock.R.id.back_image);
            backgroundImageView.setImageBitmap(model);
        } else {
            door.passcodeContainer.setBackgroundColor(Color.BLACK);
        }
    }
}
