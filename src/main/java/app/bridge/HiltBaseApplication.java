package app.bridge;

import android.app.Application;
import android.content.Context;

import com.alrevik.ekitapyurdu.BaseApplication;

import java.util.Collections;
import java.util.Map;

/**
 * Application base that injects once in onCreate, before super.onCreate runs.
 */
public abstract class HiltBaseApplication extends Application implements uc.b_2 {
    public boolean injected = false;
    public final dagger.hilt.android.internal.managers.g_2 componentManager = new dagger.hilt.android.internal.managers.g_2(new a6.j_2(14,this));

    public final void attachContext(Context context) {
        super.attachBaseContext(context);
        // Runs right after the base context is attached, before any onCreate code.
        f7.a_2.d(this, false);
    }

    @Override
    public final void attachBaseContext(Context context) {
        attachContext(context);
    }

    @Override
    public final Object d() {
        return componentManager.d();
    }

    @Override
    public void onCreate() {
        // The injected flag keeps the worker map from being built twice if onCreate is re-entered.
        if (!injected) {
            injected = true;
            ApplicationInjector applicationInjector = (ApplicationInjector) d();
            BaseApplication baseApplication = (BaseApplication) this;
            ApplicationComponent applicationComponent = (ApplicationComponent) applicationInjector;
            applicationComponent.getClass();
            // Maps each worker class name to its provider; the keys must match the worker classes'
            // fully qualified names exactly, or those workers find no factory.
            com.bumptech.glide.h_2 builder = new com.bumptech.glide.h_2(5);
            Map map = builder.a;
            map.put("com.alrevik.ekitapyurdu.worker.BookPositionWorker", applicationComponent.retrofitFactoryProvider);
            map.put("com.alrevik.ekitapyurdu.worker.DownloadWorker", applicationComponent.viewModelFactoryProvider);
            map.put("com.alrevik.ekitapyurdu.worker.ReminderWorker", applicationComponent.viewModelFactoryProvider2);
            map.put("com.alrevik.ekitapyurdu.worker.SyncWorker", applicationComponent.viewModelFactoryProvider3);
            map.put("com.alrevik.ekitapyurdu.worker.TimeWorker", applicationComponent.viewModelFactoryProvider4);
            // The map is published read-only; an empty map becomes the shared empty map.
            Map unmodifiableMap = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
            baseApplication.appComponent = new f1.a_2(unmodifiableMap);
        }
        super.onCreate();
    }
}
