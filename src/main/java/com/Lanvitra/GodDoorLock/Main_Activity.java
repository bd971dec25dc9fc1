/*
 * Builds and runs the main settings screen of a lock-screen app. onCreate loads the ads, fills
 * five row lists through initSettings and turns the lock service on. Each row gets a numeric view
 * id and its switch gets that id plus 100, so onClick dispatches on row ids while both
 * onCheckedChanged handlers dispatch on switch ids and write into the shared LockSettings
 * instance. refreshSettings copies the stored values back onto switches and subtitles.
 * onActivityResult handles returns from the permission, crop, passcode and notification-access
 * screens by request code, and the ad views follow the activity lifecycle.
 */
package com.Lanvitra.GodDoorLock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.Lanvitra.GodDoorLock.mi.BackgroundDetectService;
import com.Lanvitra.GodDoorLock.services.LockScreen_Activity;
import com.Lanvitra.GodDoorLock.services.RebootReceiver_Service;
import com.Lanvitra.GodDoorLock.services.Reciever_Service;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import lal.adhish.gifprogressbar.GifView;

import unnamed.AdRequest;
import unnamed.BaseActivity;
import unnamed.ColorPickerDialog;
import unnamed.ColorSelectListener;
import unnamed.DeviceInfo;
import unnamed.DismissRunnable;
import unnamed.ImageCropper;
import unnamed.InterstitialAdManager;
import unnamed.LockServiceHelper;
import unnamed.LockSettings;
import unnamed.NativeAd;
import unnamed.NativeAdListener;
import unnamed.NativeAdLoadListener;
import unnamed.NativeAdLoader;
import unnamed.NotificationAccessCheckListener;
import unnamed.NotificationPanel;
import unnamed.NotificationSettingsListener;
import unnamed.OverlayPermissionListener;
import unnamed.PermissionChecker;
import unnamed.PermissionRequester;
import unnamed.SelfPermission;
import unnamed.SettingsAdListener;
import unnamed.SlideAnimationListener;
import unnamed.SlideDownAnimationListener;
import unnamed.WallpaperUtils;

@SuppressLint("WrongConstant")
public class Main_Activity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, SwitchButton.OnCheckedChangeListener {
    /**
     * Font loaded from the app assets in onCreate and applied to the three header text views.
     */
    private static final String FONT_ASSET = "Comfortaa-Medium.ttf";
    public LinearLayout clockList;
    public LinearLayout generalList;
    public LinearLayout otherList;
    public LinearLayout statusList;
    public LinearLayout themeList;
    /**
     * Assigned in initSettings; refreshSettings, the click and check handlers, and enableLock all
     * read it, so they need onCreate to have reached initSettings first.
     */
    public LockSettings settings;
    /**
     * Assigned only when a result with request code 10 arrives; it holds the first_time flag in
     * the private "MyPrefs" file.
     */
    public SharedPreferences prefs;
    public TextView text1;
    public TextView text2;
    public TextView text3;
    /**
     * Filled through setNativeAd once a native ad loads, and destroyed in onDestroy when present.
     */
    public NativeAd nativeAd;
    public LinearLayout nativeAdContainer;
    /**
     * Created in onCreate by loadInterstitialAd; onSlider calls isLoaded on it, so it must exist
     * before the slider is used.
     */
    public InterstitialAdManager interstitialAd;
    public AlertDialog adDialog;
    public AdView adView;
    public LinearLayout bannerContainer;
    public ImageView settingImage;
    public ImageView lockIcon;
    /**
     * Request code that onActivityResult compares against to resync the notification switch after
     * a return from notification-access settings.
     */
    public int notificationRequestCode = 267;
    /**
     * Permissions reported as ASK or DENY; checkPermissions clears and refills the list on every
     * call.
     */
    public final List<String> deniedPermissions = new ArrayList<>();
    /**
     * Permissions reported as DISABLE; checkPermissions rebuilds it on every call together with
     * deniedPermissions.
     */
    public final List<String> disabledPermissions = new ArrayList<>();
    /**
     * Starts as true and changes only inside checkPermissions on API 23 or later, so on older
     * devices it stays true.
     */
    public boolean canDrawOverlays = true;
    public boolean slideOpen = false;

    public static ImageView getSettingImage(Main_Activity activity) {
        return activity.settingImage;
    }

    public static NativeAd getNativeAd(Main_Activity activity) {
        return activity.nativeAd;
    }

    /**
     * Stores the ad on the activity and hands back the same reference, so a caller can assign and
     * use it in one expression; onDestroy later destroys whatever is stored here.
     */
    public static NativeAd setNativeAd(Main_Activity activity, NativeAd ad) {
        activity.nativeAd = ad;
        return ad;
    }

    /**
     * Static entry point that forwards to populateNativeAdView, giving code outside the activity
     * one call to bind an ad to its view.
     */
    public static void bindNativeAd(Main_Activity activity, NativeAd ad, UnifiedNativeAdView view) {
        activity.populateNativeAdView(ad, view);
    }

    /**
     * Puts the screen back in line with LockSettings. It restarts the lock service when the lock
     * is on, swaps the lock icon, and then pushes each stored flag onto its row. The second
     * argument of each call is a row id assigned in initSettings, so both places must use the same
     * ids.
     */
    public final void refreshSettings() {
        Intent intent = new Intent(this, Reciever_Service.class);
        boolean lockEnabled = this.settings.isLockEnabled();
        if (lockEnabled) {
            // From API 26 a service started from the app must be started as a foreground service;
            // older releases use a plain startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
        }
        // The lock icon is read here, so lockIcon must be assigned before initSettings runs, as
        // onCreate arranges.
        lockIcon.setImageResource(!lockEnabled ? R.drawable.sqe_unlock_btn : R.drawable.sqe_lock_btn);
        setSwitchChecked(this.generalList, 2, this.settings.useSystemErrorType());
        setSwitchChecked(this.generalList, 3, this.settings.isQuickUnlock());
        setSwitchChecked(this.generalList, 6, this.settings.isVibrate());
        setSwitchChecked(this.generalList, 7, this.settings.isSound());
        // Row 8 is created only on API 18 or later, so the same guard applies here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // The switch shows on only when the stored flag is set and notification access is
            // still granted, because access can be revoked outside the app.
            setSwitchChecked(this.generalList, 8, this.settings.isNotificationEnabled() && NotificationPanel.isNotificationAccessEnabled(getApplicationContext()));
        }
        setSwitchChecked(this.clockList, 11, this.settings.is24HourFormat());
        setSwitchChecked(this.clockList, 15, this.settings.isShowTime());
        setSwitchChecked(this.statusList, 16, this.settings.isShowNetwork());
        setSwitchChecked(this.statusList, 18, this.settings.isShowBattery());
        setSwitchChecked(this.themeList, 37, this.settings.isNoWallpaper());
        setOnOffSubtitle(this.generalList, 5, this.settings.isPasscodeOn());
        // The second argument is false on this path; LockServiceHelper decides what a refresh does
        // with it.
        LockServiceHelper.refresh(this, false);
    }

    /**
     * Looks up the five lists, inflates their rows and then calls refreshSettings. That order
     * matters because refreshSettings finds rows by id inside the lists, and a row that has not
     * been added yet is silently skipped.
     */
    public final void initSettings() {
        this.settings = LockSettings.getInstance(this);
        settingImage = findViewById(R.id.setting_image);
        this.generalList = findViewById(R.id.general_list);
        this.clockList = findViewById(R.id.clock_list);
        this.statusList = findViewById(R.id.status_list);
        this.themeList = findViewById(R.id.theme_list);
        this.otherList = findViewById(R.id.other_list);
        // Row ids stay below 100 so that a switch id, the row id plus 100, cannot clash with
        // another row id; for example, row 37 gets switch 137.
        this.generalList.addView(createItem(1, R.string.preview));
        // Rows show in the order they are added, not by id, so quick unlock (3) appears above home
        // key (2).
        this.generalList.addView(createSwitchItem(3, R.string.quick_unlock));
        this.generalList.addView(createSwitchItem(2, R.string.home_key));
        // setSubtitle searches the list for the row, so it works only after the matching addView.
        setSubtitle(this.generalList, 2, getString(R.string.home_key_summary));
        this.generalList.addView(createItem(4, R.string.disable_lock_sreen));
        setSubtitle(this.generalList, 4, "Disable other lock to avoid multiple LockScreen");
        this.generalList.addView(createSwitchItem(6, R.string.vibrater));
        this.generalList.addView(createSwitchItem(7, R.string.sound));
        // The notification row exists only on API 18 or later, and refreshSettings checks the same
        // version before touching row 8.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            this.generalList.addView(createSwitchItem(8, R.string.notification));
        }
        this.clockList.addView(createSwitchItem(11, R.string.hr_format));
        this.clockList.addView(createSwitchItem(15, R.string.show_time));
        this.clockList.addView(createItem(13, R.string.time_color));
        this.clockList.addView(createItem(14, R.string.date_color));
        this.statusList.addView(createSwitchItem(16, R.string.show_network));
        this.statusList.addView(createItem(17, R.string.network_color));
        this.statusList.addView(createSwitchItem(18, R.string.show_battery));
        this.statusList.addView(createItem(19, R.string.battery_color));
        this.themeList.addView(createItem(31, R.string.wallpaper));
        this.themeList.addView(createItem(33, R.string.custom_wallpaper));
        this.themeList.addView(createSwitchItem(37, R.string.no_wallpaper));
        this.themeList.addView(createItem(35, R.string.pendant));
        this.otherList.addView(createItem(51, R.string.rate_app));
        this.otherList.addView(createItem(52, R.string.share_app));
        refreshSettings();
        // onDestroy stops this background service again.
        startService(new Intent(this, BackgroundDetectService.class));
    }

    public boolean isNetworkAvailable() {
        // A null active network means offline.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // isConnectedOrConnecting also counts a connection that is still being set up as
        // available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Each call builds a new manager and replaces the previous one, then starts loading it at
     * once; onSlider later asks whether it has finished loading.
     */
    public final void loadInterstitialAd() {
        this.interstitialAd = new InterstitialAdManager(this);
        this.interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * One listener receives the loaded native ad and the other receives the ad events; the request
     * goes out as soon as build returns.
     */
    public final void loadNativeAd() {
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(this, getString(R.string.native_ad_id));
        builder.forNativeAd(new NativeAdLoadListener(this));
        builder.withAdListener(new NativeAdListener(this));
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Turns the lock on without checking its current state; onCreate calls it last, so each
     * creation of this activity enables the lock. commit writes the policy flag synchronously,
     * unlike apply.
     */
    public void enableLock() {
        Intent intent = new Intent(this, Reciever_Service.class);
        this.settings.setLockEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
        // Unlike onLockToggle, this path sends no com.lock.ENABLE broadcast.
        this.lockIcon.setImageResource(R.drawable.sqe_lock_btn);
        showToast("Lock Enabled");
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("policy_accepted_new", true).commit();
    }

    public final void rateApp() {
        // Opens the store listing through a market: URI built from this package name.
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
    }

    /**
     * The dialog cannot be cancelled by the user, so it closes only when code dismisses it;
     * onSlider schedules a DismissRunnable 3000 ms after showing it.
     */
    public void showAdDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_ad, null);
        builder.setView(dialogView);
        builder.setCancelable(false);
        ((GifView) dialogView.findViewById(R.id.gifView)).setImageResource(R.mipmap.ad);
        this.adDialog = builder.create();
        // A transparent window background leaves only the inflated layout and its GIF visible.
        this.adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.adDialog.setCancelable(false);
        this.adDialog.show();
    }

    /**
     * Maps a color row id to its title and stored color. Ids other than 13, 14, 17 and 19 get the
     * time-color title and white.
     */
    public void showColorPicker(int id) {
        // The listener receives the row id, which ties the chosen color to the row that opened the
        // picker.
        ColorSelectListener listener = new ColorSelectListener(this, id);
        int titleRes = R.string.time_color;
        int color;
        // Example: id 17 keeps the branch chain going to the network case, giving title
        // color_network and the stored network color.
        if (id == 13) {
            color = this.settings.getTimeColor();
        } else if (id == 14) {
            titleRes = R.string.date_color;
            color = this.settings.getDateColor();
        } else if (id == 17) {
            titleRes = R.string.color_network;
            color = this.settings.getNetworkColor();
        } else if (id == 19) {
            titleRes = R.string.color_battery;
            color = this.settings.getBatteryColor();
        } else {
            color = Color.WHITE;
        }
        showColorPickerDialog(color, titleRes, listener);
    }

    /**
     * The request code is the index plus 205, so the call made from onClick with index 0 uses 205.
     */
    public final void openDoorActivity(int index) {
        startActivityForResult(new Intent(this, Door_Activity.class), index + 205);
    }

    @Override
    @SuppressLint("NewApi")
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 10 checks runtime permissions first and only then runs the one-time setup below,
        // whatever the result code.
        if (10 == requestCode) {
            requestRuntimePermissions();
            // The first-run flag lives in its own "MyPrefs" file, not in the default preferences
            // used elsewhere in this class.
            this.prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
            SharedPreferences.Editor editor = this.prefs.edit();
            try {
                // Only on the first run: ask to disable the system lock and open vendor settings
                if (!this.prefs.getString("first_time", "unset").equals("set")) {
                    // The flag is committed before any screen is launched, so a launch failure
                    // further down still counts as the first run being done.
                    editor.putString("first_time", "set");
                    editor.commit();
                    // Opens system security settings so the user can set the system screen lock to
                    // None.
                    startActivity(new Intent("android.settings.SECURITY_SETTINGS"));
                    Toast.makeText(this, "Set Screen Lock \"None\" to avoid multiple lock", Toast.LENGTH_SHORT).show();
                    // The manufacturer string is compared without case; on a match, the
                    // floating-window screens are tried instead of the autostart screens.
                    if (Build.MANUFACTURER.equalsIgnoreCase("OPPO")) {
                        openOppoFloatWindowSettings();
                    } else {
                        try {
                            Intent autoStartIntent = new Intent();
                            String brand = Build.MANUFACTURER;
                            // Selects one of three vendor autostart screens by manufacturer; for
                            // any other maker the intent has no component.
                            if ("Xiaomi".equalsIgnoreCase(brand)) {
                                autoStartIntent.setComponent(new ComponentName("com.miui.securitycenter",
                                        "com.miui.permcenter.autostart.AutoStartManagementActivity"));
                            } else if ("oppo".equalsIgnoreCase(brand)) {
                                autoStartIntent.setComponent(new ComponentName("com.coloros.safecenter",
                                        "com.coloros.safecenter.permission.startup.StartupAppListActivity"));
                            } else if ("vivo".equalsIgnoreCase(brand)) {
                                autoStartIntent.setComponent(new ComponentName("com.vivo.permissionmanager",
                                        "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"));
                            }
                            // The vendor screen is launched only if an activity resolves, so
                            // devices without it skip it silently.
                            if (getPackageManager().queryIntentActivities(autoStartIntent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
                                startActivity(autoStartIntent);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception in the first-run block returns at once, so the crop checks at the
                // end of the method do not run for this result.
                return;
            }
        } else if (requestCode == 101) {
            // Request 101 flips the passcode setting whatever the result code, then refreshes row
            // 5's On/Off label.
            this.settings.togglePasscode();
            setOnOffSubtitle(this.generalList, 5, this.settings.isPasscodeOn());
        } else if (requestCode == 100 && resultCode == RESULT_OK && intent != null && intent.getData() != null) {
            // size[0] and size[1] become the largest output size the cropper may produce for the
            // picked image.
            int[] size = DeviceInfo.Screen.getSize(this);
            // The image picked under request 100 is cropped into the app's wallpaper file; its
            // result comes back through onActivityResult.
            ImageCropper cropper = ImageCropper.of(intent.getData(), Uri.fromFile(WallpaperUtils.getWallpaperFile(this)));
            cropper.withMaxResultSize(size[0], size[1]);
            cropper.start(this);
        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            // Request 102 takes the crop output URI from the result extras, stores its path as the
            // wallpaper path, and then saves the wallpaper file in the background.
            this.settings.setWallpaperPath(Uri.parse(intent.getExtras().get("com.yalantis.ucrop.OutputUri").toString()).getPath());
            WallpaperUtils.saveWallpaperAsync(this, WallpaperUtils.getWallpaperFile(this).getAbsolutePath());
        } else if (requestCode == 103 && resultCode == RESULT_OK) {
            // Request 103 with RESULT_OK only swaps the icon to the unlocked image; LockSettings
            // is not changed here.
            this.lockIcon.setImageResource(R.drawable.sqe_unlock_btn);
        } else if (requestCode == notificationRequestCode) {
            // Access is read again on return because the user may have granted or refused it in
            // system settings; the stored flag and row 8 then both follow it.
            boolean accessEnabled = NotificationPanel.isNotificationAccessEnabled(getApplicationContext());
            this.settings.setNotificationEnabled(accessEnabled);
            setSwitchChecked(this.generalList, 8, accessEnabled);
        }
        // This check is separate from the chain above, so it runs after any branch there has
        // already handled the same result.
        if (resultCode == RESULT_OK && requestCode == ImageCropper.REQUEST_CROP) {
            // The crop output is stored as a string through String.valueOf, so a null output is
            // stored as the text "null".
            this.settings.setWallpaperPath(String.valueOf(ImageCropper.getOutput(intent)));
        } else if (resultCode == 96) {
            // For result code 96 the error is read from the intent through ImageCropper.getError,
            // and nothing more happens here.
            ImageCropper.getError(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // While the settings panel is open, Back slides it down instead of leaving the activity.
        if (findViewById(R.id.layout_slide).getVisibility() == View.VISIBLE) {
            // The panel is animated down; SlideDownAnimationListener receives the animation
            // callbacks.
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_slide_down);
            animation.setAnimationListener(new SlideDownAnimationListener(this));
            findViewById(R.id.layout_slide).startAnimation(animation);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        int id = button.getId();
        switch (id) {
            case 102:
                // Home key updates no subtitle, so row 2 keeps the summary set in initSettings.
                this.settings.setHomeKey(checked);
                return;
            case 103:
                this.settings.setQuickUnlock(checked);
                setSubtitle(this.generalList, 3, checked ? "Enabled" : "Disabled");
                return;
            case 106:
                this.settings.setVibrate(checked);
                setSubtitle(this.generalList, 6, checked ? "Enabled" : "Disabled");
                return;
            case 107:
                this.settings.setSound(checked);
                setSubtitle(this.generalList, 7, checked ? "Enabled" : "Disabled");
                return;
            case 108: {
                boolean accessEnabled = NotificationPanel.isNotificationAccessEnabled(getApplicationContext());
                // Turning the switch on without notification access shows the access dialog and
                // returns without writing the setting.
                if (!accessEnabled && checked) {
                    showNotificationAccessDialog();
                    return;
                }
                // Turning it off, or on with access granted, stores the switch state combined with
                // the access check.
                boolean enabled = checked && accessEnabled;
                this.settings.setNotificationEnabled(enabled);
                setSubtitle(this.generalList, 8, enabled ? "Enabled" : "Disabled");
                return;
            }
            case 109:
                this.settings.setHiddenOption(checked);
                return;
            case 111:
                this.settings.set24HourFormat(checked);
                return;
            case 115:
                this.settings.setShowTime(checked);
                return;
            case 116:
                this.settings.setShowNetwork(checked);
                return;
            case 118:
                this.settings.setShowBattery(checked);
                return;
            case 137:
                this.settings.setNoWallpaper(checked);
                return;
            default:
                return;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 1:
                LockScreen_Activity.launch(this, true);
                return;
            case 2:
                toggleSwitch(this.generalList, 2);
                return;
            case 3:
                toggleSwitch(this.generalList, 3);
                return;
            case 4:
                // An exception from launching security settings is swallowed, and the toast is
                // skipped with it.
                try {
                    startActivity(new Intent("android.settings.SECURITY_SETTINGS"));
                    Toast.makeText(this, R.string.disable_lock_screen_summary, Toast.LENGTH_LONG).show();
                } catch (Exception unused) {
                }
                return;
            case 6:
                toggleSwitch(this.generalList, 6);
                return;
            case 7:
                toggleSwitch(this.generalList, 7);
                return;
            case 8:
                toggleSwitch(this.generalList, 8);
                return;
            case 9:
                toggleSwitch(this.generalList, 9);
                return;
            case 11:
                toggleSwitch(this.clockList, 11);
                return;
            case 13:
                showColorPicker(13);
                return;
            case 14:
                showColorPicker(14);
                return;
            case 15:
                toggleSwitch(this.clockList, 15);
                return;
            case 16:
                toggleSwitch(this.statusList, 16);
                return;
            case 17:
                showColorPicker(17);
                return;
            case 18:
                toggleSwitch(this.statusList, 18);
                return;
            case 19:
                showColorPicker(19);
                return;
            case 31:
                // The wallpaper screen is started for a result under request code 333.
                startActivityForResult(new Intent(this, Wall_Activity.class), 333);
                return;
            case 32:
                toggleSwitch(this.themeList, 32);
                return;
            case 33:
                startActivity(new Intent(getApplicationContext(), Soundselection.class));
                return;
            case 35:
                // Index 0 gives request code 205 through openDoorActivity.
                openDoorActivity(0);
                return;
            case 37:
                toggleSwitch(this.themeList, 37);
                return;
            case 51:
                rateApp();
                return;
            case 52:
                onShareApp(view);
                return;
            default:
                return;
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both window flags are added only on API 21 or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        setContentView(R.layout.activity_main);
        loadInterstitialAd();
        this.nativeAdContainer = findViewById(R.id.linerdata);
        // The native ad is requested only when a network is available; when offline its container
        // is hidden.
        if (isNetworkAvailable()) {
            loadNativeAd();
            this.nativeAdContainer.setVisibility(View.VISIBLE);
        } else {
            this.nativeAdContainer.setVisibility(View.GONE);
        }
        this.bannerContainer = findViewById(R.id.linerdata1);
        this.adView = findViewById(R.id.adView);
        // The banner loads only when online; when offline, both the banner and the native
        // container are hidden.
        if (isNetworkAvailable()) {
            this.nativeAdContainer.setVisibility(View.VISIBLE);
            this.adView.loadAd(new AdRequest.Builder().build());
        } else {
            this.nativeAdContainer.setVisibility(View.GONE);
            this.adView.setVisibility(View.GONE);
        }
        this.lockIcon = findViewById(R.id.image_icon);
        this.text1 = findViewById(R.id.text_1);
        this.text2 = findViewById(R.id.text_2);
        this.text3 = findViewById(R.id.text_3);
        Typeface typeface = Typeface.createFromAsset(getAssets(), FONT_ASSET);
        this.text1.setTypeface(typeface);
        this.text2.setTypeface(typeface);
        this.text3.setTypeface(typeface);
        initSettings();
        RebootReceiver_Service.schedule(getApplicationContext());
        // Settings.canDrawOverlays exists from API 23, which is why the check needs SDK above 22;
        // the dialog only appears while the permission is missing.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 && !Settings.canDrawOverlays(this)) {
            showOverlayPermissionDialog();
        }
        enableLock();
    }

    /**
     * Close-button handler that follows Back: it slides the panel down when open and leaves the
     * activity otherwise.
     */
    public void onCross(View view) {
        onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Stops the background service started in initSettings before the ad views are released.
        stopService(new Intent(this, BackgroundDetectService.class));
        if (this.adView != null) {
            this.adView.destroy();
        }
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Has three outcomes: off turns the lock on and starts the service; on with the passcode off
     * turns it off and stops the service; on with the passcode on does nothing and shows no
     * message.
     */
    public void onLockToggle(View view) {
        boolean lockEnabled = this.settings.isLockEnabled();
        Intent intent = new Intent(this, Reciever_Service.class);
        if (!lockEnabled) {
            this.settings.setLockEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
            showToast("Lock Enabled");
            this.lockIcon.setImageResource(R.drawable.sqe_lock_btn);
            // setPackage limits the broadcast to receivers in this app.
            sendBroadcast(new Intent("com.lock.ENABLE").setPackage(getPackageName()));
        } else if (!this.settings.isPasscodeOn()) {
            this.settings.setLockEnabled(false);
            stopService(intent);
            showToast("Lock Disabled");
            this.lockIcon.setImageResource(R.drawable.sqe_unlock_btn);
        }
    }

    @Override
    public void onPause() {
        // The banner is paused together with the activity and resumed in onResume.
        if (this.adView != null) {
            this.adView.pause();
        }
        super.onPause();
    }

    public void onRateApp(View view) {
        rateApp();
    }

    @Override
    @SuppressLint("NewApi")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 33331 rebuilds the permission lists; requests that requestRuntimePermissions
        // makes with code 1 lead to nothing more here.
        if (33331 == requestCode) {
            checkPermissions();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.resume();
        }
    }

    public void onShareApp(View view) {
        shareApp(this);
    }

    public void onSlider(View view) {
        // With an interstitial ready, the ad dialog is shown and closed after 3000 ms, and the
        // panel does not open on this call.
        if (this.interstitialAd.isLoaded()) {
            showAdDialog();
            new Handler().postDelayed(new DismissRunnable(this), 3000);
        } else {
            // Records that settings were opened, committed synchronously to the default
            // preferences.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("settings_clicked", true).commit();
            settingImage.setImageResource(R.drawable.sqe_setting_icon);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_slide_up);
            animation.setAnimationListener(new SlideAnimationListener(this));
            // The panel is made visible before its animation starts so the animation is drawn;
            // onBackPressed also relies on this visibility to decide whether to slide the panel
            // down.
            findViewById(R.id.layout_slide).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_slide).startAnimation(animation);
        }
        // Runs on both branches, replacing the interstitial's listener on each tap.
        this.interstitialAd.setAdListener(new SettingsAdListener(this));
    }

    @SuppressLint("NewApi")
    public void checkPermissions() {
        // Both lists are cleared first so results from earlier calls do not pile up; below API 23
        // they stay empty.
        deniedPermissions.clear();
        disabledPermissions.clear();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            canDrawOverlays = Settings.canDrawOverlays(getApplicationContext());
            for (String permission : new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.GET_ACCOUNTS"}) {
                PermissionChecker.Status status = PermissionChecker.getStatus(this, permission);
                // ASK and DENY both count as denied, DISABLE is kept apart, and any other status
                // adds nothing.
                if (status == PermissionChecker.Status.ASK || status == PermissionChecker.Status.DENY) {
                    deniedPermissions.add(permission);
                } else if (status == PermissionChecker.Status.DISABLE) {
                    disabledPermissions.add(permission);
                }
            }
        }
    }

    public final void requestRuntimePermissions() {
        String[] permissions = new String[]{"android.permission.READ_PHONE_STATE", "android.permission.READ_EXTERNAL_STORAGE"};
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Any result other than PERMISSION_GRANTED counts as missing. Only missing permissions
            // are requested.
            if (SelfPermission.check(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            // Example: with phone state granted and storage not, only the storage permission is
            // requested, under code 1.
            PermissionRequester.request(this, missing.toArray(new String[missing.size()]), 1);
        }
    }

    public void showOverlayPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Enabled Permission First");
        builder.setMessage("You also need to permit drawing over other apps to show Lock Screen,Please proceed by allow");
        // The dialog cannot be cancelled, so OK, handled by OverlayPermissionListener, is the only
        // way out.
        builder.setPositiveButton("OK", new OverlayPermissionListener(this));
        builder.setCancelable(false);
        builder.show();
    }

    public final void showNotificationAccessDialog() {
        // Access is checked again so the dialog never appears once access is already granted.
        if (!NotificationPanel.isNotificationAccessEnabled(getApplicationContext())) {
            new AlertDialog.Builder(this).setTitle(R.string.dialog_notification_title).setCancelable(false).setMessage(getResources().getString(R.string.dialog_notification_message)).setPositiveButton("Allow", new NotificationSettingsListener(this)).setNegativeButton("Later", new NotificationAccessCheckListener(this)).create().show();
        }
    }

    // Tries the known floating-window permission screens of OPPO / ColorOS in turn
    public final void openOppoFloatWindowSettings() {
        // Each fallback screen is tried only when the previous startActivity throws; if all three
        // fail, only stack traces are printed.
        try {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.setComponent(new ComponentName("com.oppo.safe",
                    "com.oppo.safe.permission.floatwindow.FloatWindowListActivity"));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Intent intent = new Intent("action.coloros.safecenter.FloatWindowListActivity");
                intent.setComponent(new ComponentName("com.coloros.safecenter",
                        "com.coloros.safecenter.permission.floatwindow.FloatWindowListActivity"));
                startActivity(intent);
            } catch (Exception e1) {
                e1.printStackTrace();
                try {
                    Intent intent = new Intent("com.coloros.safecenter");
                    intent.setComponent(new ComponentName("com.coloros.safecenter",
                            "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity"));
                    startActivity(intent);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    public final void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes On or Off into a row's subtitle and makes it visible; a missing row or subtitle makes
     * the call do nothing.
     */
    public final void setOnOffSubtitle(LinearLayout list, int id, boolean on) {
        View row = list.findViewById(id);
        if (row != null) {
            TextView textView = row.findViewById(R.id.subtitle);
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(on ? "On" : "Off");
            }
        }
    }

    /**
     * Finds the switch inside the row, or by id plus 100 across the activity if the row has none,
     * then sets its state.
     */
    public void setSwitchChecked(LinearLayout list, int id, boolean checked) {
        View row = list.findViewById(id);
        if (row != null) {
            SwitchButton switchButton = row.findViewById(R.id.cb_item);
            if (switchButton == null) {
                // Switches carry the row id plus 100
                switchButton = findViewById(id + 100);
            }
            if (switchButton != null) {
                switchButton.setVisibility(View.VISIBLE);
                switchButton.setChecked(checked);
                // Only rows 3 to 8 get an Enabled/Disabled subtitle here. Row 2 is left out so its
                // summary stays, and rows above 8, such as 11, get none.
                if (id != 2 && id <= 8) {
                    setSubtitle(list, id, checked ? "Enabled" : "Disabled");
                }
            }
        }
    }

    public final View createSwitchItem(int id, int titleRes) {
        return inflateSwitchItem(id, getString(titleRes));
    }

    @SuppressLint("InflateParams")
    public final View inflateSwitchItem(int id, String title) {
        View row = getLayoutInflater().inflate(R.layout.item_setting_switch, null);
        TextView textView = row.findViewById(R.id.title);
        SwitchButton switchButton = row.findViewById(R.id.cb_item);
        if (switchButton != null) {
            switchButton.setId(id + 100);
            switchButton.setOnCheckedChangeListener(this);
        }
        textView.setText(title);
        row.setId(id);
        row.setOnClickListener(this);
        return row;
    }

    /**
     * Flips a row's switch, with the same id-plus-100 fallback as setSwitchChecked; settings are
     * written only by the onCheckedChanged handlers, not here.
     */
    public final void toggleSwitch(LinearLayout list, int id) {
        View row = list.findViewById(id);
        if (row != null) {
            SwitchButton switchButton = row.findViewById(R.id.cb_item);
            if (switchButton == null) {
                switchButton = findViewById(id + 100);
            }
            if (switchButton != null) {
                switchButton.setVisibility(View.VISIBLE);
                switchButton.toggle();
            }
        }
    }

    public final View createItem(int id, int titleRes) {
        return inflateItem(id, getString(titleRes));
    }

    /**
     * A missing row is logged under the tag NULL:<id> with the text, and nothing else happens.
     */
    public final void setSubtitle(LinearLayout list, int id, String text) {
        View row = list.findViewById(id);
        if (row == null) {
            Log.e("NULL:" + id, text);
            return;
        }
        TextView textView = row.findViewById(R.id.subtitle);
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    @SuppressLint("InflateParams")
    public final View inflateItem(int id, String title) {
        View row = getLayoutInflater().inflate(R.layout.item_setting, null);
        ((TextView) row.findViewById(R.id.title)).setText(title);
        row.setId(id);
        row.setOnClickListener(this);
        return row;
    }

    /**
     * The cancel button has no listener, so cancelling closes the dialog without calling the
     * selection listener.
     */
    public final void showColorPickerDialog(int color, int titleRes, ColorPicker.OnColorSelectedListener listener) {
        ColorPickerDialog dialog = ColorPickerDialog.from(this);
        dialog.createView(color);
        dialog.setTitle(getString(titleRes));
        dialog.setPositiveButton(getString(R.string.btn_set), listener);
        dialog.setNegativeButton(getString(R.string.keypad_cancel), null);
        dialog.show();
    }

    /**
     * Static, so any activity can open the share chooser, which is started under request code 200;
     * a failure to launch is ignored.
     */
    public static void shareApp(Activity activity) {
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", "Have a look a new Lock Screen ");
            intent.putExtra("android.intent.extra.TEXT",
                    "Hey Check out this new Lock Screen App - " + activity.getString(R.string.app_name)
                    + " \nAvailable on Google play store,You can also download it from \"https://play.google.com/store/apps/details?id="
                    + activity.getPackageName() + "\"");
            activity.startActivityForResult(Intent.createChooser(intent, "Share via"), 200);
        } catch (Exception e) {
        }
    }

    @Override
    public void onCheckedChanged(SwitchButton switchButton, boolean checked) {
        int id = switchButton.getId();
        switch (id) {
            case 102:
                this.settings.setHomeKey(checked);
                return;
            case 103:
                this.settings.setQuickUnlock(checked);
                setSubtitle(this.generalList, 3, checked ? "Enabled" : "Disabled");
                return;
            case 106:
                this.settings.setVibrate(checked);
                setSubtitle(this.generalList, 6, checked ? "Enabled" : "Disabled");
                return;
            case 107:
                this.settings.setSound(checked);
                setSubtitle(this.generalList, 7, checked ? "Enabled" : "Disabled");
                return;
            case 108: {
                boolean accessEnabled = NotificationPanel.isNotificationAccessEnabled(getApplicationContext());
                if (!accessEnabled && checked) {
                    showNotificationAccessDialog();
                    return;
                }
                boolean enabled = checked && accessEnabled;
                this.settings.setNotificationEnabled(enabled);
                setSubtitle(this.generalList, 8, enabled ? "Enabled" : "Disabled");
                return;
            }
            case 109:
                this.settings.setHiddenOption(checked);
                return;
            case 111:
                this.settings.set24HourFormat(checked);
                return;
            case 115:
                this.settings.setShowTime(checked);
                return;
            case 116:
                this.settings.setShowNetwork(checked);
                return;
            case 118:
                this.settings.setShowBattery(checked);
                return;
            case 137:
                this.settings.setNoWallpaper(checked);
                return;
            default:
                return;
        }
    }

    public final void populateNativeAdView(NativeAd ad, UnifiedNativeAdView view) {
        // Each asset view is registered before it is filled, because the getters below return
        // these registered views.
        view.setMediaView(view.findViewById(R.id.ad_media));
        view.setHeadlineView(view.findViewById(R.id.ad_headline));
        view.setBodyView(view.findViewById(R.id.ad_body));
        view.setCallToActionView(view.findViewById(R.id.ad_call_to_action));
        view.setIconView(view.findViewById(R.id.ad_app_icon));
        view.setPriceView(view.findViewById(R.id.ad_price));
        view.setStarRatingView(view.findViewById(R.id.ad_stars));
        view.setStoreView(view.findViewById(R.id.ad_store));
        view.setAdvertiserView(view.findViewById(R.id.ad_advertiser));
        ((TextView) view.getHeadlineView()).setText(ad.getHeadline());
        // A missing asset is INVISIBLE and keeps its space in the layout. Only the icon uses GONE
        // and gives up its space.
        if (ad.getBody() == null) {
            view.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            view.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) view.getBodyView()).setText(ad.getBody());
        }
        if (ad.getCallToAction() == null) {
            view.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            view.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) view.getCallToActionView()).setText(ad.getCallToAction());
        }
        if (ad.getIcon() == null) {
            view.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) view.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
            view.getIconView().setVisibility(View.VISIBLE);
        }
        if (ad.getPrice() == null) {
            view.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            view.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) view.getPriceView()).setText(ad.getPrice());
        }
        if (ad.getStore() == null) {
            view.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            view.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) view.getStoreView()).setText(ad.getStore());
        }
        if (ad.getStarRating() == null) {
            view.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) view.getStarRatingView()).setRating(ad.getStarRating().floatValue());
            view.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (ad.getAdvertiser() == null) {
            view.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) view.getAdvertiserView()).setText(ad.getAdvertiser());
            view.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Registering the ad comes last, after every asset view has been filled or hidden.
        view.setNativeAd(ad);
    }
}
