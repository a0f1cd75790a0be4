package app.bridge;

import com.alrevik.ekitapyurdu.BaseApplication;
import com.onesignal.OneSignal;

/**
 * Coroutine body that sets up OneSignal once it is launched.
 */
public final class OneSignalInitializer extends dd.f_2 implements id.p_2 {

    public final BaseApplication application;

    public OneSignalInitializer(BaseApplication baseApplication, bd.e_2 continuation) {
        super(2, continuation);
        this.application = baseApplication;
    }

    @Override
    public final bd.e_2 b(Object obj, bd.e_2 continuation) {
        return new OneSignalInitializer(this.application, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        OneSignalInitializer oneSignalInitializer = (OneSignalInitializer) b((rd.y_2) obj, (bd.e_2) continuation);
        xc.k_2 unit = xc.k_2.a;
        oneSignalInitializer.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object obj) {
        // Throws if the previous step produced a failure, before any setup happens.
        com.bumptech.glide.d_2.d0(obj);
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        BaseApplication baseApplication = this.application;
        OneSignal.initWithContext(baseApplication);
        // The handler is set before the app id, so it is ready by the time OneSignal starts
        // delivering notifications.
        OneSignal.setNotificationOpenedHandler(new NotificationHandler(baseApplication));
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
        return xc.k_2.a;
    }

}
