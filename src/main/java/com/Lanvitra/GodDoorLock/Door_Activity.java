/*
 * Shows one square thumbnail per entry of WallpaperUtils.doorThumbs in a list. A tap stores that
 * entry's position as the door index in LockSettings, reports RESULT_OK and closes the screen.
 */
package com.Lanvitra.GodDoorLock;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import unnamed.LockSettings;
import unnamed.WallpaperUtils;

/**
 * The door thumbnails; a tap stores that door for the lock.
 */
public class Door_Activity extends Activity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_door);
        LinearLayout doorList = findViewById(R.id.door_list);
        // Converts 96 dp to pixels for each thumbnail's width and height; at a density of 2.0 that
        // is 192 px.
        int size = (int) (96 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < WallpaperUtils.doorThumbs.length; i++) {
            // A final copy of the loop counter, since the click lambda can only capture an
            // effectively final value.
            final int index = i;
            ImageView thumb = new ImageView(this);
            thumb.setScaleType(ImageView.ScaleType.FIT_XY);
            thumb.setImageResource(WallpaperUtils.doorThumbs[i]);
            thumb.setPadding(8, 8, 8, 8);
            thumb.setOnClickListener(v -> {
                LockSettings.getInstance(this).setDoorIndex(index);
                setResult(RESULT_OK);
                finish();
            });
            doorList.addView(thumb, new LinearLayout.LayoutParams(size, size));
        }
    }
}
