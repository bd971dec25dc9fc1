package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * Decodes images for the lock screen and keeps preloaded ones in memory.
 */
public class ImageLoader {
    /** Decoded bitmaps by source: a resource id or a file. */
    static final Map<Object, Bitmap> memoryCache = new HashMap<>();

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
