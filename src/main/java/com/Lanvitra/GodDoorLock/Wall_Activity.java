/*
 * Pages through the bundled wallpapers in WallpaperUtils.wallpapers with a ViewPager whose adapter
 * builds one cropped ImageView per page on demand. The previous and next buttons' listeners get
 * the activity, and the static helpers give them the pager and a wrapped page number. The set
 * button stores the current page as the wallpaper index in LockSettings, returns RESULT_OK and
 * finishes.
 */
package com.Lanvitra.GodDoorLock;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import unnamed.LockSettings;
import unnamed.NextPageClickListener;
import unnamed.PreviousPageClickListener;
import unnamed.WallpaperUtils;

/**
 * The built-in wallpapers, one a page; the set button stores the page shown as the lock's
 * wallpaper.
 */
public class Wall_Activity extends Activity {
    public ViewPager pager;
    public Button previousButton;
    public Button nextButton;

    public static ViewPager getPager(Wall_Activity activity) {
        return activity.pager;
    }

    /** The page step away from the one shown, or 0 past the last. */
    public static int getPageIndex(Wall_Activity activity, int step) {
        // With three wallpapers, page 2 and step 1 give 3, which is not below 3, so the result
        // wraps to 0; step 1 from page 0 gives 1.
        int page = activity.pager.getCurrentItem() + step;
        return page < WallpaperUtils.wallpapers.length ? page : 0;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_wall);
        this.pager = findViewById(R.id.pager);
        this.pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return WallpaperUtils.wallpapers.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView page = new ImageView(Wall_Activity.this);
                page.setScaleType(ImageView.ScaleType.CENTER_CROP);
                page.setImageResource(WallpaperUtils.wallpapers[position]);
                // The view is added to the container and also returned as the page's key, which
                // isViewFromObject then matches by identity and destroyItem removes again.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object page) {
                container.removeView((View) page);
            }

            @Override
            public boolean isViewFromObject(View view, Object page) {
                return view == page;
            }
        });
        this.previousButton = findViewById(R.id.btn_previous);
        this.nextButton = findViewById(R.id.btn_next);
        this.previousButton.setOnClickListener(new PreviousPageClickListener(this));
        this.nextButton.setOnClickListener(new NextPageClickListener(this));
        findViewById(R.id.btn_set_wallpaper).setOnClickListener(v -> {
            // Stores the adapter position in view at the moment of the tap, which
            // getWallpaperIndex later returns unless no-wallpaper is on.
            LockSettings.getInstance(this).setWallpaperIndex(this.pager.getCurrentItem());
            setResult(RESULT_OK);
            finish();
        });
    }
}
