/*
 * Hilt application base that builds the application component lazily and installs SplitCompat when
 * the base context is attached. In onCreate, before the superclass onCreate runs, it stores a
 * WorkManager worker factory on the application, keyed by worker class name.
 */
package app.bridge;

import android.app.Application;
import android.content.Context;

import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;

import com.alrevik.ekitapyurdu.BaseApplication;

import com.google.android.play.core.splitcompat.SplitCompat;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.Collections;
import java.util.Map;

public abstract class HiltBaseApplication extends Application implements GeneratedComponentManager<Object> {
    public boolean injected = false;
    /**
     * The supplier runs only when generatedComponent is first called, and it gives the component
     * this application as its context.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(() -> new ApplicationComponent(new ApplicationContextModule(this)));

    public final void attachContext(Context context) {
        // The base context must be attached before SplitCompat.install, which reads it to load
        // code and resources from installed splits.
        super.attachBaseContext(context);
        SplitCompat.install(this);
    }

    @Override
    public final void attachBaseContext(Context context) {
        attachContext(context);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The injected flag stops a second onCreate call from rebuilding the factory.
        if (!injected) {
            injected = true;
            ApplicationInjector applicationInjector = (ApplicationInjector) generatedComponent();
            BaseApplication baseApplication = (BaseApplication) this;
            ApplicationComponent applicationComponent = (ApplicationComponent) applicationInjector;
            applicationComponent.getClass();
            // Keys are fully qualified worker class names, so the factory picks the provider whose
            // key matches the worker class being created.
            Map map = new java.util.LinkedHashMap(5);
            map.put("com.alrevik.ekitapyurdu.worker.BookPositionWorker", applicationComponent.retrofitFactoryProvider);
            map.put("com.alrevik.ekitapyurdu.worker.DownloadWorker", applicationComponent.viewModelFactoryProvider);
            map.put("com.alrevik.ekitapyurdu.worker.ReminderWorker", applicationComponent.viewModelFactoryProvider2);
            map.put("com.alrevik.ekitapyurdu.worker.SyncWorker", applicationComponent.viewModelFactoryProvider3);
            map.put("com.alrevik.ekitapyurdu.worker.TimeWorker", applicationComponent.viewModelFactoryProvider4);
            // With five entries the map is never empty here, so it is always wrapped read-only.
            Map unmodifiableMap = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
            baseApplication.appComponent = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(unmodifiableMap);
        }
        // Runs after injection, so the worker factory is already set when the superclass onCreate
        // executes.
        super.onCreate();
    }
}
