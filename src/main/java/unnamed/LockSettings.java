/*
 * A singleton made on the first getInstance call from the application context, so it outlives any
 * one screen. Each setting is a public field that load() fills from its key in the "lock_settings"
 * file. Every setter writes its field and then calls apply(), which updates the in-memory
 * preferences at once and writes to disk in the background. Code that needs the stored values
 * rather than the cached ones calls load() first, as RebootReceiver_Service and LockServiceHelper
 * do.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, one instance per process, kept in SharedPreferences. Getters read the values
 * of the last load(); setters store at once.
 */
public class LockSettings {
    private static LockSettings instance;
    public final SharedPreferences prefs;
    public boolean lockEnabled, quickUnlock, homeKey, vibrate, sound, notificationEnabled,
            hiddenOption, twentyFourHours, showTime, showNetwork, showBattery, noWallpaper, passcodeOn;
    public int timeColor, dateColor, networkColor, batteryColor, doorIndex, wallpaperIndex;
    public String wallpaperPath;

    private LockSettings(Context context) {
        this.prefs = context.getSharedPreferences("lock_settings", Context.MODE_PRIVATE);
        // Loading in the constructor makes the getters valid right after the first getInstance
        // call.
        load();
    }

    public static synchronized LockSettings getInstance(Context context) {
        if (instance == null) {
            // The application context keeps an Activity from being held for the life of the
            // process.
            instance = new LockSettings(context.getApplicationContext());
        }
        return instance;
    }

    public void load() {
        // Defaults apply when a key has never been stored: lock, quick unlock, home key,
        // notifications, 24-hour, no-wallpaper and passcode start off; vibrate, sound, time,
        // network and battery start on.
        this.lockEnabled = prefs.getBoolean("lock_enabled", false);
        this.quickUnlock = prefs.getBoolean("quick_unlock", false);
        this.homeKey = prefs.getBoolean("home_key", false);
        this.vibrate = prefs.getBoolean("vibrate", true);
        this.sound = prefs.getBoolean("sound", true);
        this.notificationEnabled = prefs.getBoolean("notification", false);
        this.hiddenOption = prefs.getBoolean("hidden_option", false);
        this.twentyFourHours = prefs.getBoolean("24_hour", false);
        this.showTime = prefs.getBoolean("show_time", true);
        this.showNetwork = prefs.getBoolean("show_network", true);
        this.showBattery = prefs.getBoolean("show_battery", true);
        this.noWallpaper = prefs.getBoolean("no_wallpaper", false);
        this.passcodeOn = prefs.getBoolean("passcode", false);
        // A default colour of -1 is 0xFFFFFFFF, opaque white.
        this.timeColor = prefs.getInt("time_color", -1);
        this.dateColor = prefs.getInt("date_color", -1);
        this.networkColor = prefs.getInt("network_color", -1);
        this.batteryColor = prefs.getInt("battery_color", -1);
        this.doorIndex = prefs.getInt("door_index", 0);
        this.wallpaperIndex = prefs.getInt("wallpaper_index", 0);
        // null until a wallpaper path has been stored.
        this.wallpaperPath = prefs.getString("wallpaper_path", null);
    }

    private void put(String key, boolean value) {
        // apply() returns without waiting for the disk write.
        prefs.edit().putBoolean(key, value).apply();
    }

    private void put(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public boolean isLockEnabled() { return lockEnabled; }

    public void setLockEnabled(boolean value) { lockEnabled = value; put("lock_enabled", value); }

    public boolean isQuickUnlock() { return quickUnlock; }

    /**
     * Reads the same field as isQuickUnlock, so setQuickUnlock controls both.
     */
    public boolean isVolumeKeyUnlock() { return quickUnlock; }

    public void setQuickUnlock(boolean value) { quickUnlock = value; put("quick_unlock", value); }

    /**
     * Reads the homeKey field set by setHomeKey.
     */
    public boolean useSystemErrorType() { return homeKey; }

    public void setHomeKey(boolean value) { homeKey = value; put("home_key", value); }

    public boolean isVibrate() { return vibrate; }

    /**
     * Same field as isVibrate.
     */
    public boolean isVibrationEnabled() { return vibrate; }

    public void setVibrate(boolean value) { vibrate = value; put("vibrate", value); }

    public boolean isSound() { return sound; }

    /**
     * Same field as isSound.
     */
    public boolean isSoundEnabled() { return sound; }

    public void setSound(boolean value) { sound = value; put("sound", value); }

    public boolean isNotificationEnabled() { return notificationEnabled; }

    public void setNotificationEnabled(boolean value) { notificationEnabled = value; put("notification", value); }

    public void setHiddenOption(boolean value) { hiddenOption = value; put("hidden_option", value); }

    public boolean is24HourFormat() { return twentyFourHours; }

    public void set24HourFormat(boolean value) { twentyFourHours = value; put("24_hour", value); }

    public boolean isShowTime() { return showTime; }

    public void setShowTime(boolean value) { showTime = value; put("show_time", value); }

    public boolean isShowNetwork() { return showNetwork; }

    public void setShowNetwork(boolean value) { showNetwork = value; put("show_network", value); }

    public boolean isShowBattery() { return showBattery; }

    public void setShowBattery(boolean value) { showBattery = value; put("show_battery", value); }

    public boolean isNoWallpaper() { return noWallpaper; }

    public void setNoWallpaper(boolean value) { noWallpaper = value; put("no_wallpaper", value); }

    public boolean isPasscodeOn() { return passcodeOn; }

    /**
     * Same field as isPasscodeOn, changed only through togglePasscode.
     */
    public boolean isPasscodeEnabled() { return passcodeOn; }

    /**
     * Flips the cached value and stores the result; on a fresh install it goes from false to true.
     */
    public void togglePasscode() { passcodeOn = !passcodeOn; put("passcode", passcodeOn); }

    public int getTimeColor() { return timeColor; }

    public void setTimeColor(int value) { timeColor = value; put("time_color", value); }

    public int getDateColor() { return dateColor; }

    public void setDateColor(int value) { dateColor = value; put("date_color", value); }

    public int getNetworkColor() { return networkColor; }

    public void setNetworkColor(int value) { networkColor = value; put("network_color", value); }

    public int getBatteryColor() { return batteryColor; }

    public void setBatteryColor(int value) { batteryColor = value; put("battery_color", value); }

    public int getDoorIndex() { return doorIndex; }

    public void setDoorIndex(int value) { doorIndex = value; put("door_index", value); }

    /** -1 when "no wallpaper" is on. */
    public int getWallpaperIndex() { return noWallpaper ? -1 : wallpaperIndex; }

    /**
     * The stored index is kept while no-wallpaper is on, so turning no-wallpaper off brings back
     * the same wallpaper.
     */
    public void setWallpaperIndex(int value) { wallpaperIndex = value; put("wallpaper_index", value); }

    /** null when "no wallpaper" is on. */
    public String getWallpaperPath() { return noWallpaper ? null : wallpaperPath; }

    public void setWallpaperPath(String value) {
        wallpaperPath = value;
        // Passing null to putString removes the key, so load() then reads the null default again.
        prefs.edit().putString("wallpaper_path", value).apply();
    }
}
