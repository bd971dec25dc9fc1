package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One image to decode, from a resource id or a file, with the steps applied to the bitmap.
 */
public class BitmapRequest {
    public final Context context;
    public final Object source;
    public final List<PasscodeListener> listeners = new ArrayList<>();

    public BitmapRequest(Context context, Object source) {
        this.context = context;
        this.source = source;
    }

    public BitmapRequest asBitmap() {
        return this;
    }

    public BitmapRequest addListeners(PasscodeListener[] steps) {
        listeners.addAll(Arrays.asList(steps));
        return this;
    }

    /** Decodes once into the loader's memory cache. */
    public void preload() {
        synchronized (ImageLoader.memoryCache) {
            if (!ImageLoader.memoryCache.containsKey(source)) {
                ImageLoader.memoryCache.put(source, decode());
            }
        }
    }

    public void load(BitmapCallback<Bitmap> callback) {
        Bitmap bitmap;
        synchronized (ImageLoader.memoryCache) {
            bitmap = ImageLoader.memoryCache.get(source);
        }
        if (bitmap == null) {
            bitmap = decode();
        }
        for (PasscodeListener step : listeners) {
            if (bitmap != null) {
                bitmap = step.apply(bitmap);
            }
        }
        callback.onResourceReady(bitmap, new LoadInfo());
    }

    private Bitmap decode() {
        if (source instanceof File) {
            return BitmapFactory.decodeFile(((File) source).getAbsolutePath());
        }
        return BitmapFactory.decodeResource(context.getResources(), (Integer) source);
    }
}
