/*
 * A coroutine body that sets up OneSignal for the application: verbose logcat logging with no
 * on-screen log level, SDK initialisation with the application context, NotificationHandler for
 * opened notifications, and then the app id. It never suspends, so one invokeSuspend call does all
 * the work.
 */
package app.bridge;

import com.alrevik.ekitapyurdu.BaseApplication;
import com.onesignal.OneSignal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class OneSignalInitializer extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BaseApplication application;

    public OneSignalInitializer(BaseApplication baseApplication, Continuation continuation) {
        super(2, continuation);
        this.application = baseApplication;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance bound to the new continuation; the scope argument is not
        // kept.
        return new OneSignalInitializer(this.application, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        OneSignalInitializer oneSignalInitializer = (OneSignalInitializer) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // Runs the body at once and returns Unit; the scope is only cast, never used.
        oneSignalInitializer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result carries a failure, as every suspend body must before
        // doing its work.
        kotlin.ResultKt.throwOnFailure(obj);
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        BaseApplication baseApplication = this.application;
        OneSignal.initWithContext(baseApplication);
        OneSignal.setNotificationOpenedHandler(new NotificationHandler(baseApplication));
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
        return Unit.INSTANCE;
    }

}
