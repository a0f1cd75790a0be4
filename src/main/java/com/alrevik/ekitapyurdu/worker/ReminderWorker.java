package com.alrevik.ekitapyurdu.worker;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.t_2;

import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.ui.splash.SplashActivity;

import d0.b0_2;
import d0.h_2;
import d0.y0_2;

import yc.i_2;

public final class ReminderWorker extends Worker {
    public ReminderWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        i_2.p("appContext", context);
        i_2.p("workParams", workerParameters);
    }

    @Override
    public final t_2 doWork() {
        Intent intent = new Intent(this.getApplicationContext(), SplashActivity.class);
        // Immutable on API 31+, update-current before.
        int pendingFlags = (Build.VERSION.SDK_INT >= 31) ? 67108864 : 134217728;
        PendingIntent pendingIntent = PendingIntent.getActivity(this.getApplicationContext(), 0, intent, pendingFlags);
        // Posted on channel "2"; on API 26+ nothing shows unless that channel exists.
        b0_2 builder = new b0_2(this.getApplicationContext(), "2");
        builder.d(this.getApplicationContext().getString(R.string.daily_notification_title));
        builder.c(this.getApplicationContext().getString(R.string.daily_notification_content));
        builder.y.icon = R.drawable.ic_reminder_logo;
        builder.j = 0;
        builder.g(BitmapFactory.decodeResource(this.getApplicationContext().getResources(), R.drawable.ic_reminder_logo));
        // Flag 16 makes the notification dismiss itself when tapped.
        builder.f(16, true);
        builder.g = pendingIntent;
        Notification notification = builder.a();
        i_2.o("Builder(applicationConte\u2026                 .build()", notification);
        Context context = this.getApplicationContext();
        y0_2 notificationManager = new y0_2(context);
        // Without the runtime notification permission the post is skipped, yet the work still
        // reports success so it is not retried.
        boolean hasNotificationPermission = h_2.a(this.getApplicationContext(), "android.permission.POST_NOTIFICATIONS") == 0;
        if (hasNotificationPermission) {
            // A fixed id of 0 replaces any earlier reminder rather than stacking a new one.
            notificationManager.b(0, notification);
        }

        return t_2.c();
    }
}
