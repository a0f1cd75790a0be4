/*
 * Worker that builds a reminder notification opening SplashActivity when tapped, and posts it only
 * if the notifications permission is granted.
 */
package com.alrevik.ekitapyurdu.worker;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.ListenableWorker.Result;

import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.ui.splash.SplashActivity;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import yc.i_2;

public final class ReminderWorker extends Worker {
    public ReminderWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        i_2.p("appContext", context);
        i_2.p("workParams", workerParameters);
    }

    @Override
    public final Result doWork() {
        Intent intent = new Intent(this.getApplicationContext(), SplashActivity.class);
        // Immutable on API 31+, update-current before.
        int pendingFlags = (Build.VERSION.SDK_INT >= 31) ? 67108864 : 134217728;
        // The same intent and request code 0 are used on every run, so each run gets the same
        // PendingIntent instead of adding a new one.
        PendingIntent pendingIntent = PendingIntent.getActivity(this.getApplicationContext(), 0, intent, pendingFlags);
        // The notification goes to the channel with id "2"; on API 26 and later that channel must
        // already exist for the notification to show.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.getApplicationContext(), "2");
        builder.setContentTitle(this.getApplicationContext().getString(R.string.daily_notification_title));
        builder.setContentText(this.getApplicationContext().getString(R.string.daily_notification_content));
        builder.setSmallIcon(R.drawable.ic_reminder_logo);
        // 0 is the default priority.
        builder.setPriority(0);
        builder.setLargeIcon(BitmapFactory.decodeResource(this.getApplicationContext().getResources(), R.drawable.ic_reminder_logo));
        // Auto-cancel (flag 16) makes the notification dismiss itself when tapped.
        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);
        Notification notification = builder.build();
        i_2.o("Builder(applicationConte\u2026                 .build()", notification);
        Context context = this.getApplicationContext();
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        boolean hasNotificationPermission = ContextCompat.checkSelfPermission(this.getApplicationContext(), "android.permission.POST_NOTIFICATIONS") == 0;
        if (hasNotificationPermission) {
            // With the fixed id 0, a new reminder replaces one that is still showing instead of
            // stacking beside it.
            notificationManager.notify(0, notification);
        }

        // Success is returned even when the permission is missing and nothing was posted, so
        // WorkManager does not retry the work.
        return Result.success();
    }
}
