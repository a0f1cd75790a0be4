package app.goal.ui;

import android.os.Build;

import java.util.List;

import com.alrevik.ekitapyurdu.network.model.PaymentResponse;

import yc.p_2;

public abstract class AppConfig {
    /**
     * Set once at class load. True when the API level is 23 or higher.
     */
    public static final boolean isAndroid6OrLater;
    /** Set at login: the access token, and the user's payments sorted by end date (subscribed when any). */
    public static String accessToken = "";
    public static List<PaymentResponse> payments = p_2.s;
    public static boolean isSubscribed = false;
    /** Read by the settings switch and by logout before they act; nothing sets them. */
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
}
