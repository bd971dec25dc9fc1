package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Starts image requests for one context.
 */
public class RequestManager {
    public final Context context;

    public RequestManager(Context context) {
        this.context = context;
    }

    public BitmapRequest loadResource(Integer resourceId) {
        return new BitmapRequest(context, resourceId);
    }

    public BitmapRequest loadFile(File file) {
        return new BitmapRequest(context, file);
    }
}
