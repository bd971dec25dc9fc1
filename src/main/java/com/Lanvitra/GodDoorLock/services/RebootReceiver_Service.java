/*
 * Schedules one persisted periodic job. Each time the job runs, it re-reads the stored settings
 * and, when the lock is on, starts Reciever_Service, as a foreground service from Android 8 on.
 */
package com.Lanvitra.GodDoorLock.services;

import android.annotation.SuppressLint;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import unnamed.LockSettings;

/**
 * A periodic job, kept across reboots, that brings the lock service back while the lock is on.
 */
@SuppressLint("NewApi")
public class RebootReceiver_Service extends JobService {
    private static final int JOB_ID = 1;

    public static void schedule(Context context) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Scheduling again with the same JOB_ID replaces the existing job instead of adding a
        // second one. The period is 15 × 60 × 1000 = 900000 ms, fifteen minutes.
        scheduler.schedule(new JobInfo.Builder(JOB_ID, new ComponentName(context, RebootReceiver_Service.class))
                .setPersisted(true)
                .setPeriodic(15 * 60 * 1000L)
                .build());
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        LockSettings settings = LockSettings.getInstance(this);
        // load() refreshes the cached fields from storage, so the check below sees the last stored
        // value.
        settings.load();
        if (settings.isLockEnabled()) {
            Intent intent = new Intent(this, Reciever_Service.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
        }
        // False tells the scheduler the work finished synchronously here, so the job is not held
        // open.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
