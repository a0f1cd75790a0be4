package app.bridge;

import android.app.Activity;

import androidx.lifecycle.x1_2;

import com.alrevik.ekitapyurdu.ReaderActivity;
import com.alrevik.ekitapyurdu.ui.main.MainActivity;
import com.alrevik.ekitapyurdu.ui.splash.SplashActivity;

import app.main.flow.MainFlowEntryPoint;
import app.splash.SplashEntryPoint;

/**
 * Shared Hilt base: variant 0 is ReaderActivity, variant 1 is MainActivity,
 * any other variant is SplashActivity.
 */
public abstract class HiltActivityBase extends androidx.appcompat.app.a_2 implements uc.b_2 {
    /**
     * Volatile so the double-checked creation below publishes a fully built manager to other
     * threads.
     */
    public volatile dagger.hilt.android.internal.managers.b_2 componentManager;
    public final int variant;
    public final Object lock = new Object();
    public boolean injected = false;

    /**
     * The listener is registered in the constructor, so variant must be assigned first;
     * registerOnContextAvailableListener reads it.
     */
    public HiltActivityBase(int variant) {
        super();
        this.variant = variant;
        registerOnContextAvailableListener();
    }

    /**
     * Lazy double-checked creation under lock; at most one manager per activity.
     */
    private final dagger.hilt.android.internal.managers.b_2 mainComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private final dagger.hilt.android.internal.managers.b_2 splashComponentManager() {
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
        switch (variant) {
            case 0:
                o(new g.m_2(this, 1));
                return;
            case 1:
                o(new g.m_2(this, 3));
                return;
            default:
                o(new g.m_2(this, 4));
                return;
        }
    }

    /**
     * Every variant ends in the same lazy creation; variant 0 inlines it.
     */
    public final dagger.hilt.android.internal.managers.b_2 getComponentManager() {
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
     * All variants build the same manager from this activity.
     */
    public final dagger.hilt.android.internal.managers.b_2 createComponentManager() {
        switch (variant) {
            case 0:
                return new dagger.hilt.android.internal.managers.b_2((Activity) this);
            case 1:
                return new dagger.hilt.android.internal.managers.b_2((Activity) this);
            default:
                return new dagger.hilt.android.internal.managers.b_2((Activity) this);
        }
    }

    /**
     * Each variant casts itself to its own activity type, so a wrong variant for the subclass
     * throws ClassCastException; injected keeps the body to one run.
     */
    public final void injectOnce() {
        switch (variant) {
            case 0:
                if (!injected) {
                    injected = true;
                    ReaderActivityEntryPoint readerActivityInjector = (ReaderActivityEntryPoint) d();
                    ReaderActivity readerActivity = (ReaderActivity) this;
                    readerActivityInjector.getClass();
                }
                return;
            case 1:
                if (!injected) {
                    injected = true;
                    MainFlowEntryPoint mainActivityInjector = (MainFlowEntryPoint) d();
                    MainActivity mainActivity = (MainActivity) this;
                    mainActivityInjector.getClass();
                }
                return;
            default:
                if (!injected) {
                    injected = true;
                    SplashEntryPoint splashActivityInjector = (SplashEntryPoint) d();
                    SplashActivity splashActivity = (SplashActivity) this;
                    splashActivityInjector.getClass();
                }
                return;
        }
    }

    @Override
    public final Object d() {
        switch (variant) {
            case 0:
                return getComponentManager().d();
            case 1:
                return getComponentManager().d();
            default:
                return getComponentManager().d();
        }
    }

    /**
     * Each variant wraps the inherited value through the same call.
     */
    @Override
    public final x1_2 h() {
        switch (variant) {
            case 0:
                return n5.f_2.v(this, super.h());
            case 1:
                return n5.f_2.v(this, super.h());
            default:
                return n5.f_2.v(this, super.h());
        }
    }
}
