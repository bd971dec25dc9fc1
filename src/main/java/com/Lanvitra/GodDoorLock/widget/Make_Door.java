/*
 * Builds and runs a lock screen view with two door panels, a clock, battery and network readouts
 * and a notification badge. inflateLockView inflates the layout into the static instance, and
 * inflation ends in onFinishInflate calling initViews, which finds the child views, sets the door
 * images and attaches the notification panel. registerReceivers must come next, since it reads the
 * settings and views set there; it applies colours and visibility, listens for time, battery and
 * network broadcasts and starts the wallpaper load. Two quick volume presses hide the lock through
 * LockScreenManager, playUnlockFeedback starts the door animations and resetAfterUnlock puts the
 * doors back.
 */
package com.Lanvitra.GodDoorLock.widget;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.Lanvitra.GodDoorLock.R;
import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.WallpaperLoadCallback;
import unnamed.DoorTouchListener;
import unnamed.DarkenTransformation;
import unnamed.WallpaperUtils;
import unnamed.DeviceInfo;
import unnamed.LockSettings;
import unnamed.LockScreenManager;
import unnamed.NotificationPanel;
import unnamed.TimeChangeReceiver;
import unnamed.PanelTouchListener;
import unnamed.PanelExpandListener;
import unnamed.MakeDoorPanelListener;
import unnamed.DoorAnimationListener;
import unnamed.DoorHandler;
import unnamed.DoorBitmapCallback;

@SuppressLint("WrongConstant")
public class Make_Door extends FrameLayout {
    /**
     * Overwritten on every inflateLockView call, so it refers to the most recently inflated view
     * and keeps it reachable after it leaves the screen.
     */
    public static Make_Door instance = null;
    /**
     * Static and replaced by each initViews run, so only the last inflated view's animation is
     * kept here.
     */
    public static Animation doorAnimation = null;
    public static final Canvas scratchCanvas = new Canvas();
    public LockSettings lockSettings;
    public FrameLayout passcodeContainer;
    public View zipperView;
    public View notificationBackground;
    public TelephonyManager telephonyManager;
    public ImageButton notificationButton;
    public Animation shakeAnimation;
    public View door1View;
    public View door2View;
    /**
     * Zero puts the first volume press more than a second after the last one, so that press always
     * starts a new count at 1.
     */
    public long lastKeyTime=0;
    /**
     * Counts volume presses that each came less than a second after the one before; registerPress
     * hides the lock once it passes 1.
     */
    public int tapCount = 0;
    public Bitmap notificationBitmap;
    public Handler handler = null;

    public String dateFormat = "EEE, MMM dd ";
    public int notificationCount;
    public ImageView batteryIcon = null;
    public ImageView networkIcon = null;
    public boolean use24HourFormat = false;
    public boolean doorEnabled;
    public boolean dontPlayFeedback = false;
    /**
     * registerReceivers sets this to null when no broadcast action is enabled, and
     * unregisterReceivers then skips unregistering it.
     */
    public BroadcastReceiver timeChangeReceiver = new TimeChangeReceiver(this);
    public boolean unlockedFlag = false;
    /**
     * While true, setNotificationCount leaves the button image alone; resetAfterUnlock collapses
     * the sliding panel if it is set and then clears it.
     */
    public boolean collapseOnUnlock = false;

    public TextView batteryPercent = null;
    public TextView batteryInfo = null;
    public TextView networkInfo = null;
    public TextView dateView;
    public TextView timeView1;
    public TextView timeView2;
    public TextView timeAmPmView;
    public SharedPreferences settingsPrefs;
    public SlidingUpPanelLayout slidingPanel;
    public ImageView slideUpArrow;
    public MediaPlayer doorSoundPlayer;
    public MediaPlayer ganeshSoundPlayer;
    public MediaPlayer vibrationPlayer;

    static {
        // PaintFlagsDrawFilter clears its first flag and sets its second, so anything drawn
        // through this shared canvas loses dithering and gains bitmap filtering.
        scratchCanvas.setDrawFilter(new PaintFlagsDrawFilter(Paint.DITHER_FLAG, Paint.FILTER_BITMAP_FLAG));
    }

    @SuppressLint("InflateParams")
    public static Make_Door inflateLockView(Context context) {
        // The layout's root must be a Make_Door for the cast, and inflation already runs
        // onFinishInflate, hence initViews, before this returns.
        instance = (Make_Door) LayoutInflater.from(context).inflate(
                R.layout.layout_door, null, false);
        return instance;
    }

    @SuppressLint("NewApi")
    public Make_Door(Context context, AttributeSet attrs, int defStyleAttr,
                     int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @SuppressLint("NewApi")
    public Make_Door(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Make_Door(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Make_Door(Context context) {
        super(context);
    }

    /**
     * Without a passcode the lock is hidden as soon as the zipper goes; with one, only the zipper
     * is hidden and the lock stays up.
     */
    public void hideZipper() {
        this.zipperView.setVisibility(View.GONE);
        if (!this.lockSettings.isPasscodeEnabled()
                && LockScreenManager.getInstance() != null)
            LockScreenManager.getInstance().hide(true);
    }

    public void updateNetworkInfo() {
        // Both fields are set in initViews, so before it runs nothing happens; networkIcon is
        // taken to be present whenever networkInfo is.
        if (this.networkInfo != null && this.telephonyManager != null)
            if (this.telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
                String provider = telephonyManager.getNetworkOperatorName();
                // An empty name for the current network falls back to the SIM operator's name;
                // only when both are empty does the text read Unknown.
                if (TextUtils.isEmpty(provider)) {
                    provider = telephonyManager.getSimOperatorName();
                }
                if (!TextUtils.isEmpty(provider)) {
                    this.networkInfo.setText(provider);
                    this.networkIcon.setImageResource(R.drawable.sqe_network);
                } else {
                    this.networkInfo.setText("Unknown");
                    this.networkIcon.setImageResource(R.drawable.sqe_no_network);
                }
            } else if (this.telephonyManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
                this.networkIcon.setImageResource(R.drawable.sqe_no_network);
                this.networkInfo.setText(R.string.no_service);
            } else {
                this.networkIcon.setImageResource(R.drawable.sqe_no_network);
                this.networkInfo.setText(R.string.no_service);
            }
    }

    public void updateDateTime() {
        if (this.timeView1 != null) {
            // The result needs at least three parts.
            String[] time = DeviceInfo.Clock.getTimeParts(this.use24HourFormat);
            // The parts fill the first time view, the second time view and the am/pm view in that
            // order.
            this.timeView1.setText(time[0]);
            this.timeView2.setText(time[1]);
            this.timeAmPmView.setText(time[2]);
        }
        // The date is set even when the time views are missing, and Locale.US keeps the weekday
        // and month as English three-letter abbreviations whatever the device language.
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                this.dateFormat, Locale.US);
        Date date = new Date();
        String dateStr = dateFormat.format(date);
        if (this.dateView != null) {
            this.dateView.setText(dateStr);
        }
    }

    /**
     * A press under 1000 ms after the previous one raises tapCount, and any count above 1 hides
     * the lock; a slower press restarts at 1. Presses at 0 and 600 ms give counts 1 and 2, the
     * second hiding the lock, while presses at 0 and 1200 ms give 1 and 1. Each press moves
     * lastKeyTime, so a third quick press counts 3 and hides again. Returns true so the key is
     * consumed.
     */
    public final boolean registerPress() {
        if(System.currentTimeMillis()-this.lastKeyTime<1000){
        	this.tapCount+=1;
        	this.lastKeyTime=System.currentTimeMillis();
        	if(this.tapCount>1&&LockScreenManager.getInstance()!=null)
        		LockScreenManager.getInstance().hide(true);
        } else {
        	this.tapCount=1;
        	this.lastKeyTime=System.currentTimeMillis();
        }
        return true;
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();
        int keyCode = event.getKeyCode();
        // With no manager or with volume-key unlock off, every key takes normal handling, so the
        // volume buttons adjust volume as usual.
        if (LockScreenManager.getInstance() == null
                || !LockScreenManager.getInstance().getSettings().isVolumeKeyUnlock())
            return super.dispatchKeyEvent(event);
        switch (keyCode) {
            // Only key-down counts, but key-up is consumed too, so the volume never changes while
            // this feature is on.
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (action != KeyEvent.ACTION_DOWN)
                    return true;
                return registerPress();
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (action != KeyEvent.ACTION_DOWN)
                    return true;
                return registerPress();
            // The home key falls through to the default handling.
            case KeyEvent.KEYCODE_HOME:
            default:
                break;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Looks up the views of the layout and sets up the doors and the
     * notification panel.
     */
    @SuppressLint("NewApi")
    public final void initViews() {
        slidingPanel = findViewById(R.id.sp_unlock);
        slideUpArrow = findViewById(R.id.img_layout_unlock_slideup);
        notificationButton = findViewById(R.id.img_pending_notification);
        notificationBackground = findViewById(R.id.bg_pending_notification);
        dateView = findViewById(R.id.tv_date);
        timeView1 = findViewById(R.id.tv_time_1);
        timeView2 = findViewById(R.id.tv_time_2);
        timeAmPmView = findViewById(R.id.tv_time_a);
        networkInfo = findViewById(R.id.tv_network);
        networkIcon = findViewById(R.id.im_network);
        batteryIcon = findViewById(R.id.im_battery);

        //Door View
        lockSettings = LockScreenManager.getInstance().getSettings();
        // Reading the settings just above needs LockScreenManager to exist before this layout is
        // inflated.
        door1View = findViewById(R.id.door1);
        door2View = findViewById(R.id.door2);
        // The door index picks one entry of WallpaperUtils.doorImages and must be within its
        // bounds; door1 shows that image directly and door2 gets the drawable loadFlippedDrawable
        // builds from it.
        int door_image = WallpaperUtils.doorImages[lockSettings.getDoorIndex()];
        door1View.setBackgroundResource(door_image);
        Drawable door1 = WallpaperUtils.loadFlippedDrawable(getContext(),door_image);
        // View.setBackground exists only from API 16, so older systems use setBackgroundDrawable
        // for the same effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            door2View.setBackground(door1);
        } else {
            door2View.setBackgroundDrawable(door1);
        }


        this.batteryInfo = findViewById(R.id.tv_battery_stat);
        this.batteryPercent = findViewById(R.id.tv_battery_per);
        this.passcodeContainer = findViewById(R.id.passcodeview);
        this.zipperView = findViewById(R.id.relZiper);
        this.telephonyManager = (TelephonyManager) getContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        this.use24HourFormat = this.lockSettings.is24HourFormat();
        doorAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.animation);
        // A repeat count of 1 makes the animation run twice in all.
        doorAnimation.setRepeatCount(1);
        // The result decides whether the panel listeners and shake animation are set up here and
        // whether setNotificationCount and resetAfterUnlock touch the panel views later.
        this.doorEnabled = NotificationPanel.getInstance().attach(getContext(), this, LockScreenManager.getInstance());

        if (this.doorEnabled) {
            this.shakeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.icon_shake);
            findViewById(R.id.view_click).setOnTouchListener(new PanelTouchListener(this));
            this.notificationButton.setOnClickListener(new PanelExpandListener(this));
            this.slidingPanel.addPanelSlideListener(new MakeDoorPanelListener(this));
        }
    }

    @SuppressLint("HandlerLeak")
    public void registerReceivers() {
        // Needs initViews to have run first, since lockSettings and every view used below are set
        // there.
        this.handler = new DoorHandler(this);
        //Show info
        IntentFilter iFilter = new IntentFilter();
        // Only actions for enabled readouts are added, so with time, battery and network all off
        // no receiver is registered.
        if (this.lockSettings.isShowTime()) {
            iFilter.addAction("android.intent.action.TIME_TICK");
            iFilter.addAction("android.intent.action.TIMEZONE_CHANGED");
            iFilter.addAction("android.intent.action.TIME_SET");
        }
        if (this.lockSettings.isShowBattery())
            iFilter.addAction("android.intent.action.BATTERY_CHANGED");
        if (this.lockSettings.isShowNetwork())
            iFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        if (iFilter.countActions() > 0)
            getContext().registerReceiver(this.timeChangeReceiver, iFilter);
        else
            this.timeChangeReceiver = null;
        //TextView Settings
        this.dateFormat = "EEE, MMM dd";
        // MULTIPLY tinting keeps transparent icon pixels clear and turns white ones into the
        // chosen colour.
        this.timeView1.setTextColor(this.lockSettings.getTimeColor());
        this.timeView2.setTextColor(this.lockSettings.getTimeColor());
        this.timeAmPmView.setTextColor(this.lockSettings.getTimeColor());
        this.dateView.setTextColor(this.lockSettings.getDateColor());
        this.networkInfo.setTextColor(this.lockSettings.getNetworkColor());
        this.batteryInfo.setTextColor(this.lockSettings.getBatteryColor());
        this.batteryPercent.setTextColor(this.lockSettings.getBatteryColor());
        this.networkIcon.setColorFilter(this.lockSettings.getNetworkColor(), PorterDuff.Mode.MULTIPLY);
        this.batteryIcon.setColorFilter(this.lockSettings.getBatteryColor(), PorterDuff.Mode.MULTIPLY);
        //Battery preference
        if (!this.lockSettings.isShowBattery()) {
            // INVISIBLE rather than GONE keeps the hidden block's space, so the other readouts
            // stay where the layout puts them.
            findViewById(R.id.lin_batteryInfo).setVisibility(INVISIBLE);
        }
        //Network Preference
        if (!this.lockSettings.isShowNetwork())
            findViewById(R.id.lin_networkInfo).setVisibility(INVISIBLE);
        else
            updateNetworkInfo();
        //Time Data Preference
        if (!this.lockSettings.isShowTime())
            findViewById(R.id.lin_timeinfo).setVisibility(INVISIBLE);
        else
            updateDateTime();
        // Wallpaper for the lock screen, if any
        BitmapRequestBuilder<?, Bitmap> bitmapRequest = WallpaperUtils.loadWallpaper(
                getContext(), this.lockSettings);
        // A null request means no wallpaper is set. With a passcode the wallpaper is darkened and
        // handed to DoorBitmapCallback, or the background goes black if there is none; without a
        // passcode the wallpaper goes to WallpaperLoadCallback, and with neither the passcode
        // container is removed.
        if (this.lockSettings.isPasscodeEnabled()) { //If set passcode for lock
            this.passcodeContainer.setVisibility(VISIBLE);
            this.passcodeContainer.setBackgroundColor(0xff1e1e1e);
            if (bitmapRequest != null) {// if you have wall paper for lock
                bitmapRequest.transform(new BitmapTransformation[]{new DarkenTransformation(
                        getContext())});
                bitmapRequest.into(new DoorBitmapCallback(this));
            } else {// if you dont have wall paper for passcode
                this.passcodeContainer.setBackgroundColor(0xff000000);
            }
        } else if (bitmapRequest != null) {// no passcode set but you have any
            // wallpaper for lock screen
            bitmapRequest
                    .into(new WallpaperLoadCallback(this));
        } else {// no passcode and no wallpaper for lock screen
            this.passcodeContainer.setVisibility(GONE);
        }
        findViewById(R.id.lock).setOnTouchListener(new DoorTouchListener(this));
    }

    /**
     * Clearing the door animations returns both doors to their untransformed position, and the
     * sliding panel is shown again only when the notification panel is attached.
     */
    public void resetAfterUnlock() {
        this.zipperView.setVisibility(View.VISIBLE);
        door1View.clearAnimation();
        door2View.clearAnimation();
        this.unlockedFlag = false;

        if (doorEnabled) {
            slidingPanel.setVisibility(View.VISIBLE);
            if (collapseOnUnlock)
                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            collapseOnUnlock = false;
        }
        if (LockScreenManager.getInstance() != null)
            LockScreenManager.getInstance().setPendingIntent(null);
        findViewById(R.id.lock).setVisibility(View.VISIBLE);
    }

    /**
     * Both door animations start together, but only the left one carries the
     * DoorAnimationListener, so only its progress reaches that listener.
     */
    public void playUnlockFeedback() {
        if (vibrationPlayer != null) {
            vibrationPlayer.reset();
            vibrationPlayer.release();
        }
        settingsPrefs = getContext().getSharedPreferences("SettingPreference",Context.MODE_PRIVATE);
        if (this.lockSettings.isSoundEnabled()) {
            // The stored choice defaults to 1 when never saved: 1 creates the door sound player, 2
            // the ganesh player, and any other value creates none.
            if(settingsPrefs.getInt("soundselect", 1)==1){
                doorSoundPlayer = MediaPlayer.create(getContext(), R.raw.doorsound);
            }else if(settingsPrefs.getInt("soundselect", 1)==2){
                ganeshSoundPlayer = MediaPlayer.create(getContext(), R.raw.ganesh);
            }
        }
        if (this.lockSettings.isVibrationEnabled()) {
            Vibrator vib = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrates for 500 milliseconds, which needs the VIBRATE permission.
            vib.vibrate(500);
        }
        Animation left = AnimationUtils.loadAnimation(this.getContext(), R.anim.imgclick);
        left.setAnimationListener(new DoorAnimationListener(this));
        Animation right = AnimationUtils.loadAnimation(this.getContext(), R.anim.animation2);
        door1View.startAnimation(left);
        door2View.startAnimation(right);
    }

    public void unregisterReceivers() {
        NotificationPanel.getInstance().detach(getContext());
        if(getContext() != null) {
            if (this.timeChangeReceiver != null)
                getContext().unregisterReceiver(this.timeChangeReceiver);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Layout editor previews skip initViews, which needs LockScreenManager and the
        // notification panel at run time.
        if (!this.isInEditMode())
            initViews();
    }

    /**
     * With a count of 0 or less the plain icon comes back unchanged; otherwise the icon is copied
     * onto a new bitmap of the same size and a red rounded badge goes at its top-right, 1 px in
     * from the edges, with the count in white 12dp text.
     */
    public static Bitmap createBadgeBitmap(Context context,
                                           int badgeCount) {
        Bitmap orgBitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.sqe_ic_notifications_white);//pending_notification_icon
        if (badgeCount <= 0) {
            return orgBitmap;
        }
        //Config.ARGB_8888:透明度，红，绿，蓝各占8bit
        int NotificatioIconSize = orgBitmap.getWidth();
        int NotificatioIconSizeH = orgBitmap.getHeight();

        Bitmap resizeBitmap = Bitmap.createBitmap(NotificatioIconSize,
                NotificatioIconSizeH, Bitmap.Config.ARGB_8888);
        Canvas notiCanvas = new Canvas(resizeBitmap);
        final float fontSize = DeviceInfo.Screen.dpToPx(
                context, 12.0F);
        Paint badgeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG
                | Paint.DEV_KERN_TEXT_FLAG);
        badgeTextPaint.setColor(Color.WHITE);
        badgeTextPaint.setTextSize(fontSize);
        String badgeCountText = String.valueOf(badgeCount);
        // Counts of 100 and above all show as 99+.
        if (badgeCount >= 100)
            badgeCountText = "99+";
        final float badgeHeight = DeviceInfo.Screen.dpToPx(
                context, 18.0F);
        final float badgeHorizontalPadding = DeviceInfo.Screen.dpToPx(
                context, 6.0F);
        final float badgeHeightPadding = DeviceInfo.Screen.dpToPx(
                context, 9.0F);
        // Holds the measured text width plus 1, cut to whole pixels.
        final float badgeTextHeight = (int) (badgeTextPaint
                .measureText(badgeCountText) + 1.0f);
        // Text width plus 6dp on each side, never under 18dp, so with the 18dp height and 9dp
        // corner radius a short count gives a circle. If the dp values come to the same pixel
        // counts and the text width is 7, max(12 + 7, 18) = 19, so the badge spans width minus 20
        // to width minus 1.
        float badgeWidth = Math.max(badgeHorizontalPadding * 2.0F
                + badgeTextHeight, DeviceInfo.Screen.dpToPx(context, 18.0F));
        RectF badgeRect = new RectF(resizeBitmap.getWidth() - badgeWidth - 1,
                1, resizeBitmap.getWidth() - 1, 1 + badgeHeight);
        Paint pTest = new Paint();
        pTest.setAntiAlias(true);
        pTest.setColor(0xffff0000);
        notiCanvas.drawBitmap(orgBitmap, 0, 0, null);// draw origion bitmap
        notiCanvas.drawRoundRect(badgeRect, badgeHeightPadding, badgeHeightPadding,
                pTest);
        // The x start is the badge centre minus half the text width, width - 1 - (badgeWidth +
        // textWidth) / 2, which centres the text; with 19 and 7 it starts at width minus 14. The
        // baseline sits fontSize pixels from the top.
        notiCanvas.drawText(
                badgeCountText,
                resizeBitmap.getWidth()
                        - (badgeTextHeight + badgeWidth) / 2.0F - 1.0F,
                fontSize, badgeTextPaint);
        return resizeBitmap;
    }

    /**
     * Only a changed count rebuilds the badge, stops the shake and hides the background at 0;
     * after that, unless collapseOnUnlock is set, the image is applied on every call and the shake
     * restarts on any call with a positive count, unchanged or not.
     */
    public void setNotificationCount(int pendingNotificationsCount) {
        if (this.doorEnabled) {
            if (this.notificationCount != pendingNotificationsCount) {
                this.notificationCount = pendingNotificationsCount;
                this.notificationBackground
                        .setVisibility(this.notificationCount == 0 ? INVISIBLE
                                : VISIBLE);
                this.notificationButton.clearAnimation();
                this.notificationBitmap = createBadgeBitmap(getContext(),
                        pendingNotificationsCount);
            }
            if (!this.collapseOnUnlock && this.notificationBitmap != null) {
                this.notificationButton
                        .setImageBitmap(this.notificationBitmap);
                if (this.shakeAnimation != null && pendingNotificationsCount > 0)
                    this.notificationButton.startAnimation(this.shakeAnimation);
            }
        }
    }

    /**
     * Charging shows the charging icon and text at any level. Otherwise 12 and below gives the 10
     * icon, 13 to 24 the 25 icon, 25 to 49 the 50 icon, 50 to 74 the 75 icon and 75 up the 100
     * icon; level 30 shows sqe_battery_50, and only 100 or more reads Battery Full.
     */
    public void updateBattery(int batteryStatus, int batteryLevel) {
        if (this.batteryPercent != null) {
            this.batteryPercent.setText(String.valueOf(batteryLevel) + "%");
            if(batteryStatus == BatteryManager.BATTERY_STATUS_CHARGING) {
                this.batteryInfo.setText("Charging");
                this.batteryIcon.setImageResource(R.drawable.sqe_charging);
            }else{
                this.batteryInfo.setText(batteryLevel<100?"Battery":"Battery Full");
                int imageId;
                if(batteryLevel <= 12){
                    imageId = R.drawable.sqe_battery_10;
                } else if(batteryLevel < 25 ){
                    imageId = R.drawable.sqe_battery_25;
                } else if(batteryLevel < 50){
                    imageId = R.drawable.sqe_battery_50;
                } else if(batteryLevel < 75){
                    imageId = R.drawable.sqe_battery_75;
                }else{
                    imageId = R.drawable.sqe_battery_100;
                }
                this.batteryIcon.setImageResource(imageId);
            }

        }
    }

}
