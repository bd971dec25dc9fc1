/*
 * Drives Main_Activity through Robolectric's full lifecycle with native graphics. It walks the
 * five settings lists, prints one line per row, then renders the decor view into a PNG file.
 */
package com.Lanvitra.GodDoorLock;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: runs Main_Activity as Android does, prints each settings row and saves a screenshot
 * as target/main_activity.png. Not a test; run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // setup() runs the activity through create, start and resume; visible() attaches the
        // window so the decor view gets a size for the screenshot.
        Main_Activity activity = Robolectric.buildActivity(Main_Activity.class).setup().visible().get();
        for (LinearLayout list : new LinearLayout[]{activity.generalList, activity.clockList,
                activity.statusList, activity.themeList, activity.otherList}) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                TextView subtitle = row.findViewById(R.id.subtitle);
                // A row's switch is looked up by the row id plus 100; when no SwitchButton is
                // found, no on/off state is printed.
                View toggle = row.findViewById(row.getId() + 100);
                // Every row must contain title and subtitle views; the subtitle text is added only
                // when it is visible.
                System.out.println("row " + row.getId() + ": " + ((TextView) row.findViewById(R.id.title)).getText()
                        + (toggle instanceof SwitchButton ? (((SwitchButton) toggle).isChecked() ? " [on]" : " [off]") : "")
                        + (subtitle.getVisibility() == View.VISIBLE ? " - " + subtitle.getText() : ""));
            }
        }
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; createBitmap rejects a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, so a target directory must
        // exist there.
        try (FileOutputStream out = new FileOutputStream("target/main_activity.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/main_activity.png");
    }
}
