/*
 * Static helpers for the lock wallpaper: index arrays list the bundled doors, thumbnails and
 * wallpapers. loadWallpaper turns stored settings into a Glide bitmap request, and
 * preloadWallpaper warms Glide's cache for one bundled wallpaper. getWallpaperFile and
 * saveWallpaperAsync handle the single custom wallpaper file, and loadFlippedDrawable returns a
 * mirrored copy of a drawable resource.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import com.Lanvitra.GodDoorLock.R;
import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Utility methods for wallpaper management.
 */
public class WallpaperUtils {

    /**
     * One fixed name, used in both the external and the internal files directory.
     */
    private static final String WALLPAPER_FILENAME = "lock_wallpaper.jpg";

    // Default wallpaper
    public static int defaultWallpaper = R.drawable.sqe_lock_wallpaper_1;

    // Available doors
    public static int[] doorImages = {
            R.drawable.sqe_door1, R.drawable.sqe_door2, R.drawable.sqe_door3,
            R.drawable.sqe_door4, R.drawable.sqe_door5, R.drawable.sqe_door6
    };

    // Available wallpapers
    public static int[] wallpapers = {
            R.drawable.sqe_lock_wallpaper_1, R.drawable.sqe_lock_wallpaper_2,
            R.drawable.sqe_lock_wallpaper_3, R.drawable.sqe_lock_wallpaper_4,
            R.drawable.sqe_lock_wallpaper_5, R.drawable.sqe_lock_wallpaper_6,
            R.drawable.sqe_lock_wallpaper_7, R.drawable.sqe_lock_wallpaper_8,
            R.drawable.sqe_lock_wallpaper_9, R.drawable.sqe_lock_wallpaper_10,
            R.drawable.sqe_lock_wallpaper_11, R.drawable.sqe_lock_wallpaper_12
    };

    // Door thumbnails
    public static int[] doorThumbs = {
            R.drawable.sqe_door_thumb1, R.drawable.sqe_door_thumb2, R.drawable.sqe_door_thumb3,
            R.drawable.sqe_door_thumb4, R.drawable.sqe_door_thumb5, R.drawable.sqe_door_thumb6
    };


    public static Drawable loadFlippedDrawable(Context context, int drawableRes) {
        // The resource is read as raw bytes and decoded, so it must be a bitmap image; a failure
        // while closing the stream is ignored.
        InputStream stream = context.getResources().openRawResource(drawableRes);
        Bitmap bitmap = BitmapFactory.decodeStream(stream);
        try {
            stream.close();
        } catch (IOException ignored) {
        }
        Matrix matrix = new Matrix();
        // A scale of -1 on x mirrors left to right: in a 200-pixel-wide image, column 0 ends up at
        // column 199, and the final true enables filtering.
        matrix.preScale(-1, 1);
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (bitmap != null && bitmap.isRecycled() && bitmap != bitmap2) {
            bitmap.recycle();
        }
        return new BitmapDrawable(context.getResources(), bitmap2);
    }

    /**
     * Preloads a wallpaper.
     *
     * @param context Application context
     * @param wallpaperIndex Index of wallpaper to preload
     */
    public static void preloadWallpaper(Context context, int wallpaperIndex) {
        // wallpaperIndex must lie in 0 to 11 for the twelve bundled wallpapers; preload decodes
        // into Glide's cache without displaying anything.
        Glide.with(context.getApplicationContext())
                .load(Integer.valueOf(wallpapers[wallpaperIndex]))
                .preload();
    }

    /**
     * Gets the wallpaper file path.
     *
     * @param context Application context
     * @return File object for wallpaper
     */
    public static File getWallpaperFile(Context context) {
        File wallpaperFile = new File(context.getExternalFilesDir(null), WALLPAPER_FILENAME);
        // If external storage is not mounted, the path falls back to the internal files directory,
        // so the result depends on storage state.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            wallpaperFile = new File(context.getFilesDir(), WALLPAPER_FILENAME);
        }
        return wallpaperFile;
    }

    /**
     * Hands an existing wallpaper file to a background task.
     *
     * @param context Application context
     * @param newWallpaperPath Path to new wallpaper
     */
    public static void saveWallpaperAsync(final Context context, final String newWallpaperPath) {
        // A null path or a missing file returns silently; otherwise each call starts its own
        // thread, with no ordering between calls.
        if (newWallpaperPath == null) return;

        File newWallpaperFile = new File(newWallpaperPath);
        if (!newWallpaperFile.exists()) return;

        new Thread(new WallpaperSaveTask(context, newWallpaperFile)).start();
    }

    /**
     * Loads the appropriate wallpaper based on settings.
     *
     * @param context Application context
     * @param settings LockSettings instance
     * @return BitmapRequestBuilder for the wallpaper, or null if none is set
     */
    public static BitmapRequestBuilder<?, Bitmap> loadWallpaper(Context context, LockSettings settings) {
        int wallpaperIndex = settings.getWallpaperIndex();
        String customWallpaperPath = settings.getWallpaperPath();

        // An existing custom file wins over the bundled index, and index -1 with no such file
        // returns null. Index 3 with no path loads wallpapers[3], and index 5 plus an existing
        // path loads the file.
        if (wallpaperIndex != -1 || (customWallpaperPath != null &&
                new File(customWallpaperPath).exists())) {

            RequestManager loader = Glide.with(context.getApplicationContext());
            if (customWallpaperPath != null && new File(customWallpaperPath).exists()) {
                return loader.load(new File(customWallpaperPath)).asBitmap();
            } else {
                // Reached only with an index other than -1, which must also be at most 11.
                return loader.load(Integer.valueOf(wallpapers[wallpaperIndex])).asBitmap();
            }
        }

        return null;
    }
}
