/*
 * Hilt base activity shared by several activity types; the variant number picks which injector and
 * concrete class injectOnce casts to. The constructor registers a context-available listener that
 * calls injectOnce. injectOnce asks generatedComponent for the Hilt component, which lazily builds
 * a single ActivityComponentManager through double-checked locking on lock. Every variant uses the
 * same manager field and the same view model factory wrapping, so the variants differ only in the
 * injection casts.
 */
package app.bridge;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import com.alrevik.ekitapyurdu.ReaderActivity;
import com.alrevik.ekitapyurdu.ui.main.MainActivity;
import com.alrevik.ekitapyurdu.ui.splash.SplashActivity;

import app.main.MainActivityInjector;
import app.splash.SplashActivityInjector;

/**
 * Shared Hilt base: variant 0 is ReaderActivity, variant 1 is MainActivity, variant 3 is
 * EntryActivity, any other variant is SplashActivity.
 */
public abstract class HiltActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so a manager published under the lock by one thread is fully visible to threads
     * that read it without locking.
     */
    public volatile ActivityComponentManager componentManager;
    public final int variant;
    /**
     * Monitor that guards the one-time creation of componentManager.
     */
    public final Object lock = new Object();
    /**
     * Set before the injector is used, so repeated context callbacks inject at most once.
     */
    public boolean injected = false;

    public HiltActivityBase(int variant) {
        super();
        this.variant = variant;
        // Registered in the constructor so injectOnce runs once AndroidX reports the context as
        // available, which happens as onCreate starts.
        registerOnContextAvailableListener();
    }

    private final ActivityComponentManager mainComponentManager() {
        // The first null check skips locking on the common path. The second check, inside the
        // lock, stops two threads that both saw null from each building a manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private final ActivityComponentManager splashComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public final void registerOnContextAvailableListener() {
        // All branches register the same callback; variant 3 falls into the default branch.
        switch (variant) {
            case 0:
                addOnContextAvailableListener(context -> injectOnce());
                return;
            case 1:
                addOnContextAvailableListener(context -> injectOnce());
                return;
            default:
                addOnContextAvailableListener(context -> injectOnce());
                return;
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Every branch reaches the same double-checked creation on one shared field; variant 3
        // takes the splash helper.
        switch (variant) {
            case 0:
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = createComponentManager();
                        }
                    }
                }
                return componentManager;
            case 1:
                return mainComponentManager();
            default:
                return splashComponentManager();
        }
    }

    /**
     * Every variant builds the manager around this activity; in this class it is only called
     * inside the locked blocks.
     */
    public final ActivityComponentManager createComponentManager() {
        switch (variant) {
            case 0:
                return new ActivityComponentManager((Activity) this);
            case 1:
                return new ActivityComponentManager((Activity) this);
            default:
                return new ActivityComponentManager((Activity) this);
        }
    }

    public final void injectOnce() {
        // A variant that does not match the runtime subclass fails with ClassCastException at the
        // casts, for example variant 1 on a SplashActivity.
        switch (variant) {
            case 0:
                if (!injected) {
                    injected = true;
                    ReaderActivityInjector readerActivityInjector = (ReaderActivityInjector) generatedComponent();
                    ReaderActivity readerActivity = (ReaderActivity) this;
                    readerActivityInjector.getClass();
                }
                return;
            case 1:
                if (!injected) {
                    injected = true;
                    MainActivityInjector mainActivityInjector = (MainActivityInjector) generatedComponent();
                    MainActivity mainActivity = (MainActivity) this;
                    mainActivityInjector.getClass();
                }
                return;
            case 3:
                if (!injected) {
                    injected = true;
                    app.click.EntryActivityInjector entryActivityInjector = (app.click.EntryActivityInjector) generatedComponent();
                    com.alrevik.ekitapyurdu.ui.entry.EntryActivity entryActivity = (com.alrevik.ekitapyurdu.ui.entry.EntryActivity) this;
                    entryActivityInjector.getClass();
                }
                return;
            default:
                if (!injected) {
                    injected = true;
                    SplashActivityInjector splashActivityInjector = (SplashActivityInjector) generatedComponent();
                    SplashActivity splashActivity = (SplashActivity) this;
                    splashActivityInjector.getClass();
                }
                return;
        }
    }

    @Override
    public final Object generatedComponent() {
        switch (variant) {
            case 0:
                return getComponentManager().generatedComponent();
            case 1:
                return getComponentManager().generatedComponent();
            default:
                return getComponentManager().generatedComponent();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (variant) {
            case 0:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }
}
