package com.Lanvitra.GodDoorLock.services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;

import unnamed.DismissListener;
import unnamed.LockScreenManager;

/**
 * Shows the door lock full screen and finishes once it is unlocked.
 */
public class LockScreen_Activity extends Activity implements DismissListener {
    /** Set by LockScreenManager while a lock view is shown. */
    public static boolean isShowing = false;
    public LockScreenManager lockScreenManager;
    public boolean preview;

    /** A preview is only looked at: Back closes it, while a real lock ignores Back. */
    public static void launch(Context context, boolean preview) {
        context.startActivity(new Intent(context, LockScreen_Activity.class)
                .putExtra("preview", preview)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Hides the status bar while the lock is up.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // A missing extra counts as a real lock, not a preview.
        this.preview = getIntent().getBooleanExtra("preview", false);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        // This activity is the dismiss listener, so unlocking finishes it.
        this.lockScreenManager = new LockScreenManager(this, this);
        this.lockScreenManager.showInContainer(container);
    }

    @Override
    public void onDismissed() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // For a real lock, Back is swallowed. super is never called, so the activity stays.
        if (this.preview) {
            // Takes the lock view down at once, without the smooth hide, before the preview
            // closes.
            this.lockScreenManager.hide(false);
            super.onBackPressed();
        }
    }
}
