package app.bridge;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;

import com.alrevik.ekitapyurdu.BaseApplication;
import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.ui.main.MainActivity;
import com.alrevik.ekitapyurdu.ui.splash.SplashActivity;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

import d0.c1_2;
import d0.d1_2;

import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.fragment.FragmentLifecycleIntegration;
import io.sentry.v1_2;
import io.sentry.w2_2;

import java.util.ArrayList;
import java.util.List;

import k1.d0_2;
import k1.f0_2;
import k1.n0_2;
import org.json.JSONObject;
import p.j_2;

/**
 * Serves both as a Sentry options hook and as the OneSignal handler for opened notifications.
 */
public final class NotificationHandler implements v1_2, OneSignal.OSNotificationOpenedHandler {

    public final BaseApplication application;

    public NotificationHandler(BaseApplication baseApplication) {
        this.application = baseApplication;
    }

    @Override
    public final void b(w2_2 sentryOptions) {
        SentryAndroidOptions options = (SentryAndroidOptions) sentryOptions;
        BaseApplication baseApplication = this.application;
        // The two true flags are passed straight to the integration constructor.
        options.addIntegration(new FragmentLifecycleIntegration(baseApplication, true, true));
    }

    @Override
    public final void notificationOpened(OSNotificationOpenedResult result) {
        try {
            JSONObject additionalData = result.getNotification().getAdditionalData();
            // Stays "0" if reading the type throws, so an unreadable payload opens the splash
            // screen instead.
            String type = "0";
            try {
                // A missing additionalData gives the string "null", which is not "1" and so also
                // leads to the splash screen.
                type = String.valueOf(additionalData != null ? additionalData.get("type") : null);
            } catch (Throwable e) {
            }
            boolean isBookNotification = yc.i_2.e(type, "1");
            Context context = this.application;
            if (isBookNotification) {
                // Only runs when the type is "1", which means additionalData was not null; a
                // missing bookId2 key throws here and is rethrown below.
                String bookId = additionalData.get("bookId2").toString();
                // Once startup has finished, the book detail screen is opened directly through a
                // deep link; otherwise the splash screen receives the id.
                if (BaseApplication.startupDone) {
                    Context applicationContext = context.getApplicationContext();
                    j_2 deepLinkBuilder = new j_2(applicationContext);
                    deepLinkBuilder.c = new n0_2((Context) deepLinkBuilder.a, new f0_2()).b(R.navigation.bottom_nav_graph);
                    deepLinkBuilder.i();
                    deepLinkBuilder.h(R.id.bookDetailFragment, com.bumptech.glide.e_2.c(new xc.e_2("bookId2", bookId)));
                    Context builderContext = (Context) deepLinkBuilder.a;
                    ComponentName component = new ComponentName(builderContext, MainActivity.class);
                    ((Intent) deepLinkBuilder.b).setComponent(component);
                    // The request code is a hash of the global and per-destination arguments.
                    BaseBundle globalArgs = (Bundle) deepLinkBuilder.e;
                    // Same notification contents give the same request code, so the flags below
                    // update the existing PendingIntent rather than stacking duplicates. Each step
                    // is value times 31 plus the hash; for example, destination 5 with no
                    // arguments gives 0*31+5 = 5.
                    int requestCode;
                    if (globalArgs != null) {
                        requestCode = 0;
                        for (String key : globalArgs.keySet()) {
                            Object value = globalArgs.get(key);
                            requestCode = requestCode * 31 + (value != null ? value.hashCode() : 0);
                        }
                    } else {
                        requestCode = 0;
                    }
                    for (d0_2 destination : (List<d0_2>) deepLinkBuilder.d) {
                        requestCode = requestCode * 31 + destination.a;
                        BaseBundle destinationArgs = destination.b;
                        if (destinationArgs != null) {
                            for (String key : destinationArgs.keySet()) {
                                Object value = destinationArgs.get(key);
                                requestCode = requestCode * 31 + (value != null ? value.hashCode() : 0);
                            }
                        }
                    }
                    d1_2 taskStackBuilder = deepLinkBuilder.e();
                    ArrayList intentList = taskStackBuilder.s;
                    // A PendingIntent needs at least one intent, so an empty stack fails early
                    // with a clear message.
                    if (intentList.isEmpty()) {
                        throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
                    }
                    Intent[] intents = (Intent[]) intentList.toArray(new Intent[0]);
                    Intent firstIntent = intents[0];
                    // Only the root intent gets the task flags; the intent is copied first so the
                    // builder's list is left unchanged.
                    intents[0] = new Intent(firstIntent).addFlags(268484608);
                    PendingIntent pendingIntent = c1_2.a(taskStackBuilder.t, requestCode, intents, 201326592, null);
                    yc.i_2.k(pendingIntent);
                    pendingIntent.send();
                } else {
                    Context applicationContext = context.getApplicationContext();
                    Intent intent = new Intent(applicationContext, SplashActivity.class);
                    // Started from the application context, so the intent needs new-task flags.
                    intent.setFlags(268566528);
                    if (bookId != null) {
                        intent.putExtra("bookId2", bookId);
                    }
                    context.startActivity(intent);
                }
            } else {
                Context applicationContext = context.getApplicationContext();
                Intent intent = new Intent(applicationContext, SplashActivity.class);
                intent.setFlags(268566528);
                context.startActivity(intent);
            }
        } catch (Throwable throwable) {
            // Every failure, including checked exceptions, reaches the OneSignal caller unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
