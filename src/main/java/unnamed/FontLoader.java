/*
 * Caches typefaces by asset name, so each asset file is read once per process.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces from assets, each loaded once.
 */
public class FontLoader {
    private static final Map<String, Typeface> typefaces = new HashMap<>();

    /**
     * Synchronized so two threads asking for the same new asset do not both create it; entries are
     * never removed.
     */
    public static synchronized Typeface getTypeface(Context context, String assetName) {
        Typeface typeface = typefaces.get(assetName);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), assetName);
            typefaces.put(assetName, typeface);
        }
        return typeface;
    }
}
