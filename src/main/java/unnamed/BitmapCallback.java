package unnamed;

/**
 * Receives a loaded image.
 */
public abstract class BitmapCallback<T> {
    public abstract void onResourceReady(T resource, LoadInfo info);
}
