/*
 * Owns the lock view and attaches it either as a window through the WindowManager (showOverlay) or
 * as a child of a given FrameLayout (showInContainer); hide detaches it again. A null container
 * marks the window path, and only on that path does updateParams push layout changes.
 * createLayoutParams stores the base window flags in savedFlags without FLAG_KEEP_SCREEN_ON.
 * reapplyFlags turns keep-screen-on back on and schedules KeepOnTopRunnable on handler, which
 * strips it again after the delay. LockScreen_Activity.isShowing is shared state: both show paths
 * set it and hide clears it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.Lanvitra.GodDoorLock.services.LockScreen_Activity;
import com.Lanvitra.GodDoorLock.widget.Make_Door;

public class LockScreenManager implements ConfigHolder {

    /**
     * Set by showOverlay and showInContainer; hide leaves it set.
     */
    public static ConfigHolder instance;
    public Context context;
    public DismissListener listener;
    public WindowManager.LayoutParams params;
    public FrameLayout container; // Lock view parent container
    public Make_Door lockView; // Lock view
    public WindowManager windowManager;
    /**
     * Window flags from createLayoutParams before FLAG_KEEP_SCREEN_ON is added. While it is 0,
     * reapplyFlags and KeepOnTopRunnable do nothing.
     */
    public int savedFlags = 0;
    /**
     * Becomes true once KeepOnTopRunnable has trimmed the flags, so each schedule trims at most
     * once until reapplyFlags or hide resets it.
     */
    public boolean flagsApplied = false;
    public LockSettings settings;
    public Runnable reapplyRunnable = new KeepOnTopRunnable(this);
    /**
     * Built without a Looper argument, so it posts to the looper of the thread that constructs
     * this manager.
     */
    public Handler handler = new Handler();
    public boolean overlayMode = false;
    public PendingIntent pendingIntent;

    public LockScreenManager(Context context, DismissListener listener) {
        this.context = context;
        this.listener = listener;
        // Settings are loaded here so that createLayoutParams can read useSystemErrorType.
        this.settings = LockSettings.getInstance(context.getApplicationContext());
        this.settings.load();
    }

    public static ConfigHolder getInstance() {
        return instance;
    }

    @Override
    public LockSettings getSettings() {
        return this.settings;
    }

    public boolean isOverlayMode() {return this.overlayMode;}

    public void refreshView() {
        if (this.lockView != null) {
            this.lockView.resetAfterUnlock();
        }
    }

    public void reapplyFlags() {
        if (this.lockView == null) return;
        if (this.params != null) {
            if (this.windowManager != null) {
                if (this.savedFlags != 0) {
                    // Restores keep-screen-on over the base flags, then restarts a 10-second
                    // countdown. Removing the pending run first keeps only one run scheduled, and
                    // clearing flagsApplied lets that run strip the flag again. Calls at 0 s and 4
                    // s strip the flag at 14 s.
                    this.params.flags = this.savedFlags | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    updateParams(this.params);
                    this.handler.removeCallbacks(this.reapplyRunnable);
                    this.flagsApplied = false;
                    this.handler.postDelayed(this.reapplyRunnable, 10000);
                }
            }
        }
    }

    /**
     * Always stores the params, but pushes them to the window only on the window path with a view
     * attached; a view inside a container is laid out by its FrameLayout instead.
     */
    public void updateParams(WindowManager.LayoutParams params) {
        this.params = params;
        if (this.lockView != null) {
            if (this.windowManager != null && this.container == null) {
                this.windowManager.updateViewLayout(this.lockView, this.params);
            }
        }
    }

    @SuppressLint("NewApi")
    public final WindowManager.LayoutParams createLayoutParams(boolean allowBrightness) {
        WindowManager.LayoutParams p = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager
                .LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);

        // Overlay mode holds whenever the settings do not ask for the system-error type. It
        // switches the type to TYPE_PHONE and adds layout-fullscreen and layout-stable UI flags
        // below.
        this.overlayMode = !settings.useSystemErrorType();

        // Use the correct window type
        if (this.overlayMode) {
            p.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        // Requires API 19+
        if (DeviceInfo.sdkVersion >= Build.VERSION_CODES.KITKAT) {
            if (this.overlayMode) {
                p.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            } else {
                p.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            }

            Point outSize = new Point();
            // Reads windowManager, so it must already be set; showOverlay assigns it before
            // calling this method.
            windowManager.getDefaultDisplay().getRealSize(outSize);
            p.width = WindowManager.LayoutParams.MATCH_PARENT;
            p.height = WindowManager.LayoutParams.MATCH_PARENT;
            p.flags |= WindowManager.LayoutParams.FLAG_LOCAL_FOCUS_MODE;
            p.flags |= WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
            p.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        // API 14 to 18 get low-profile system UI; API 16 in overlay mode, for example, ends with
        // LOW_PROFILE | LAYOUT_FULLSCREEN | LAYOUT_STABLE. API 11 to 13 and 19 and up only receive
        // hardware acceleration here.
        if (DeviceInfo.sdkVersion >= Build.VERSION_CODES.ICE_CREAM_SANDWICH &&
                DeviceInfo.sdkVersion <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            p.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE;
            p.flags |= WindowManager.LayoutParams.FLAG_LOCAL_FOCUS_MODE;
            p.flags |= WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;

            if (DeviceInfo.sdkVersion >= Build.VERSION_CODES.JELLY_BEAN && this.overlayMode) {
                p.systemUiVisibility |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            }
        } else if (DeviceInfo.sdkVersion >= Build.VERSION_CODES.HONEYCOMB) {
            p.flags |= WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
        }

        p.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        p.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
        p.flags |= WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        // Snapshot taken before FLAG_KEEP_SCREEN_ON is added, so savedFlags is the base set that
        // KeepOnTopRunnable masks back to.
        this.savedFlags = p.flags;
        p.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        p.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR;
        p.windowAnimations = android.R.style.Animation_Toast;

        // From Android O on, TYPE_APPLICATION_OVERLAY replaces the type chosen above whatever
        // overlayMode is; overlayMode still shapes systemUiVisibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            p.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }

        // The current level is copied into the window only when system brightness is manual and
        // the caller allows it.
        if (!DeviceInfo.Brightness.isAutomatic(this.context) && allowBrightness) {
            p.screenBrightness = DeviceInfo.Brightness.getLevel(this.context);
        }

        this.params = p;
        return this.params;
    }

    @SuppressLint("WrongConstant")
    public void setVisible(boolean visible) {
        // Keeps LockScreen_Activity.isShowing in step with the view, which KeepOnTopRunnable
        // checks, and resets the door via refreshView on show. Does nothing before a view is
        // attached.
        if (this.lockView != null) {
            LockScreen_Activity.isShowing = visible;
            this.lockView.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (visible) this.refreshView();
        }
    }

    public void showOverlay(WindowManager windowManager) {
        // Both show paths set windowManager, so once either has attached a view, this call only
        // makes that view visible again.
        if (this.lockView != null && this.windowManager != null) {
            this.setVisible(true);
        } else {
            LockScreen_Activity.isShowing = true;
            instance = this;
            this.windowManager = windowManager;
            this.container = null;
            this.lockView = Make_Door.inflateLockView(this.context);
            this.windowManager.addView(this.lockView, this.createLayoutParams(true));
            this.lockView.registerReceivers();
            this.handler.removeCallbacks(this.reapplyRunnable);
            // The first keep-screen-on trim is scheduled 30 seconds after attaching, and any
            // earlier pending run is cancelled first.
            this.handler.postDelayed(this.reapplyRunnable, 30000);
        }
    }

    public void showInContainer(FrameLayout container) {
        if (this.lockView != null && this.container != null) {
            this.setVisible(true);
        } else {
            this.container = container;
            LockScreen_Activity.isShowing = true;
            instance = this;

            // An Activity context supplies its own window manager; otherwise the application
            // context's system service is used.
            if (this.context instanceof Activity) {
                this.windowManager = ((Activity) this.context).getWindowManager();
            } else {
                this.windowManager = (WindowManager) this.context.getApplicationContext().getSystemService(Context
                        .WINDOW_SERVICE);
            }

            this.lockView = Make_Door.inflateLockView(this.context);
            this.container.addView(this.lockView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            this.lockView.registerReceivers();
            this.handler.removeCallbacks(this.reapplyRunnable);
            this.handler.postDelayed(this.reapplyRunnable, 30000);
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void hide(boolean smooth) {
        try {
            if (this.lockView != null) {
                // From API 18 on, a stored PendingIntent is fired before removal, and a failed
                // send is ignored so removal still goes ahead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && this.pendingIntent != null) {
                    try {
                        this.pendingIntent.send();
                    } catch (Exception ignored) {}
                }

                if (this.container != null) {
                    // Removes every child of the container, not only the lock view.
                    this.container.removeAllViews();
                    this.lockView.unregisterReceivers();
                } else {
                    if (this.windowManager != null) {
                        if (DeviceInfo.sdkVersion >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                            // The system UI flags are reset to visible and pushed to the window
                            // before the view is removed.
                            this.params.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE;
                            this.windowManager.updateViewLayout(this.lockView, this.params);
                        }
                        this.lockView.unregisterReceivers();
                        this.windowManager.removeView(this.lockView);
                    }
                }

                this.lockView = null;
            }
            this.windowManager = null;
        } catch (Exception ignored) {}

        // These resets run even if the block above threw, because the try catches every Exception;
        // lockView and windowManager are cleared only when it completed.
        this.handler.removeCallbacks(this.reapplyRunnable);
        this.flagsApplied = false;
        LockScreen_Activity.isShowing = false;

        // Only a smooth hide notifies the dismiss listener.
        if (this.listener != null && smooth) {
            this.listener.onDismissed();
        }
    }

    @Override
    public void setPendingIntent(PendingIntent pi) {
        this.pendingIntent = pi;
    }

    public void onShown() {
    }
}
