/*
 * Serves two library callbacks for the application: it adds Sentry's fragment lifecycle
 * integration to the SDK options, and it routes a tapped OneSignal notification. A notification
 * whose type matches "1" opens the book named by bookId2, through a navigation deep link once
 * BaseApplication.startupDone is set, or through SplashActivity with the id as an extra before
 * that. Every other notification just starts SplashActivity. Any failure during routing, checked
 * or not, is rethrown unchanged.
 */
package app.bridge;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alrevik.ekitapyurdu.BaseApplication;
import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.ui.main.MainActivity;
import com.alrevik.ekitapyurdu.ui.splash.SplashActivity;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

import androidx.navigation.NavDeepLinkBuilder;

import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.fragment.FragmentLifecycleIntegration;
import io.sentry.Sentry;

import org.json.JSONObject;

public final class NotificationHandler implements Sentry.OptionsConfiguration<SentryAndroidOptions>, OneSignal.OSNotificationOpenedHandler {

    public final BaseApplication application;

    public NotificationHandler(BaseApplication baseApplication) {
        this.application = baseApplication;
    }

    @Override
    public final void configure(SentryAndroidOptions options) {
        BaseApplication baseApplication = this.application;
        options.addIntegration(new FragmentLifecycleIntegration(baseApplication, true, true));
    }

    @Override
    public final void notificationOpened(OSNotificationOpenedResult result) {
        try {
            JSONObject additionalData = result.getNotification().getAdditionalData();
            // Defaults to "0" so an unreadable type misses the book branch; JSONObject.get throws
            // when the key is absent and the inner catch keeps the default. With no additional
            // data at all, String.valueOf yields "null", which also misses it.
            String type = "0";
            try {
                type = String.valueOf(additionalData != null ? additionalData.get("type") : null);
            } catch (Throwable e) {
            }
            boolean isBookNotification = yc.i_2.e(type, "1");
            Context context = this.application;
            if (isBookNotification) {
                // Only reached when type matched, so additionalData is non-null here; a missing
                // bookId2 makes get throw JSONException, which the outer catch rethrows.
                String bookId = additionalData.get("bookId2").toString();
                // After startup the book detail page opens straight in MainActivity's navigation
                // graph; before it, SplashActivity starts instead and carries the id along as an
                // extra.
                if (BaseApplication.startupDone) {
                    Context applicationContext = context.getApplicationContext();
                    Bundle arguments = new Bundle();
                    arguments.putString("bookId2", bookId);
                    // The deep link's task stack starts MainActivity at the book's detail page.
                    PendingIntent pendingIntent = new NavDeepLinkBuilder(applicationContext)
                            .setGraph(R.xml.bottom_nav_graph)
                            .setDestination(R.id.bookDetailFragment)
                            .setArguments(arguments)
                            .setComponentName(MainActivity.class)
                            .createPendingIntent();
                    yc.i_2.k(pendingIntent);
                    // send() throws the checked PendingIntent.CanceledException if the intent was
                    // cancelled, and the outer catch passes it on.
                    pendingIntent.send();
                } else {
                    Context applicationContext = context.getApplicationContext();
                    Intent intent = new Intent(applicationContext, SplashActivity.class);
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
            // sneakyThrow never returns; writing throw in front only lets the compiler see that
            // the method ends here.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException and the cast is erased, so the
        // original Throwable leaves unchanged.
        throw (T) thrown;
    }

}
