package app.goal.ui;

import android.os.Build;

public abstract class AppConfig {
    /**
     * Set once at class load. True when the API level is 23 or higher.
     */
    public static final boolean isAndroid6OrLater;

    static {
        boolean atLeastApi23;
        if(Build.VERSION.SDK_INT >= 23) {
            atLeastApi23 = true;
        } else {
            atLeastApi23 = false;
        }

        isAndroid6OrLater = atLeastApi23;
    }
}
