// Stand-in for the image-crop library's API, which no registry here serves: it hands the crop on
// to the system's crop action and reads the crop result's extras.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class ImageCropper {
    public static final int REQUEST_CROP = 69;
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    private final Intent cropIntent = new Intent("com.android.camera.action.CROP");

    public static ImageCropper of(Uri source, Uri destination) {
        ImageCropper cropper = new ImageCropper();
        cropper.cropIntent.setDataAndType(source, "image/*");
        cropper.cropIntent.putExtra("output", destination);
        cropper.cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return cropper;
    }

    public ImageCropper withMaxResultSize(int width, int height) {
        cropIntent.putExtra("outputX", width);
        cropIntent.putExtra("outputY", height);
        return this;
    }

    /**
     * Opens the system crop action, where the library opens its own crop screen.
     */
    public void start(Activity activity) {
        activity.startActivityForResult(cropIntent, REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }
}
