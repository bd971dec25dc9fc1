package com.Lanvitra.GodDoorLock.mi;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started with the settings screen and stopped with it; it keeps the app's process in use
 * meanwhile.
 */
public class BackgroundDetectService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // The service cannot be bound. It runs only as a started service.
        return null;
    }
}
