package app.goal.ui;

import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

public abstract class AppConfig {
    /**
     * Set once at class load. True when the API level is 23 or higher.
     */
    public static final boolean isAndroid6OrLater;

    /** Whether the user has payments: set at login and by the start's profile fetch. */
    public static boolean isSubscribed = false;
    /** Read by the settings switch and by logout before they act; setup() sets them. */
    public static boolean reminderEnabled = false;
    public static boolean isEnabled = false;

    static {
        boolean atLeastApi23;
        if(Build.VERSION.SDK_INT >= 23) {
            atLeastApi23 = true;
        } else {
            atLeastApi23 = false;
        }

        isAndroid6OrLater = atLeastApi23;
    }

    /** Called by the settings screen: notes whether the app may post notifications (the daily reminder). */
    public static void setup(Context context) {
        isEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        reminderEnabled = isEnabled;
    }
}
