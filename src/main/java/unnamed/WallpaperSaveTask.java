package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a picture to the wallpaper file and stores that file as the lock's wallpaper.
 */
public class WallpaperSaveTask implements Runnable {
    public final Context context;
    public final File source;

    public WallpaperSaveTask(Context context, File source) {
        this.context = context;
        this.source = source;
    }

    @Override
    public void run() {
        File target = WallpaperUtils.getWallpaperFile(context);
        // The crop result may already be the wallpaper file; copying it onto itself would empty it.
        if (!source.getAbsoluteFile().equals(target.getAbsoluteFile())) {
            // Try-with-resources closes both streams even when the copy throws.
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                // With a non-empty buffer, read returns at least one byte or -1, so the loop ends
                // only at end of stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                Log.e("WallpaperSaveTask", "copy failed", e);
                // A failed copy returns before the path is stored, so the stored wallpaper path is
                // left unchanged.
                return;
            }
        }
        // Also reached when source already is the target, so that file is still recorded.
        LockSettings.getInstance(context).setWallpaperPath(target.getAbsolutePath());
    }
}
