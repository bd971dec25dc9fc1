/*
 * Foreground service that holds a LockScreenManager and a screen-off receiver for as long as it
 * lives. onCreate posts the ongoing notification, makes the manager, then registers the receiver.
 * Each screen-off broadcast then asks the manager to show its overlay through the window manager,
 * if overlays are allowed, and onDestroy unregisters the receiver.
 */
package com.Lanvitra.GodDoorLock.services;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.WindowManager;

import com.Lanvitra.GodDoorLock.R;

import unnamed.LockScreenManager;

/**
 * Runs while the lock is on and shows the door lock over every app when the screen turns off.
 */
public class Reciever_Service extends Service {
    private static final String CHANNEL_ID = "lock_service";
    public LockScreenManager lockScreenManager;
    public final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @SuppressLint("NewApi")
        @Override
        public void onReceive(Context context, Intent intent) {
            // Below Android 6 there is no overlay permission to check, so the overlay is always
            // tried. From 6 on, it is shown only when drawing over other apps has been granted.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)) {
                lockScreenManager.showOverlay((WindowManager) getSystemService(WINDOW_SERVICE));
            }
        }
    };

    @Override
    @SuppressLint("NewApi")
    public void onCreate() {
        super.onCreate();
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        // A service started with startForegroundService, as RebootReceiver_Service does, must call
        // startForeground promptly, which is why this comes first in onCreate.
        startForeground(1, builder.setSmallIcon(R.drawable.sqe_lock_btn)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("Lock Enabled")
                .setOngoing(true)
                .build());
        // Created before the receiver is registered, so onReceive never finds this field null; no
        // DismissListener is passed here.
        this.lockScreenManager = new LockScreenManager(this, null);
        // Screen-off broadcasts reach only receivers registered at run time, not ones declared in
        // the manifest.
        registerReceiver(this.screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it has been killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(this.screenOffReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
