/*
 * Implements the Hilt component that survives activity recreation. It hands out builders for
 * activity components and exposes one retained lifecycle object. The constructor wraps the
 * lifecycle provider in DoubleCheck, so the first getActivityRetainedLifecycle call creates a
 * RetainedLifecycleImpl and every later call returns that same instance.
 */
package app.bridge;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ActivityRetainedCImpl implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    public final ActivityRetainedCImpl self;
    /**
     * Yields the retained lifecycle; DoubleCheck makes creation happen once, even across threads,
     * and caches the result.
     */
    public Provider viewModelCProvider;
    public final ApplicationComponent singletonCImpl;

    public ActivityRetainedCImpl(ApplicationComponent singletonCImpl) {
        this.self = this;
        this.singletonCImpl = singletonCImpl;

        ActivityRetainedComponentProvider activityRetainedComponentProvider = new ActivityRetainedComponentProvider();
        this.viewModelCProvider = DoubleCheck.provider(activityRetainedComponentProvider);
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Each call gives a new builder that carries this retained component along with the
        // application component.
        return new ActivityCBuilder(singletonCImpl, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The cast holds because the wrapped provider only ever returns a RetainedLifecycleImpl.
        return (ActivityRetainedLifecycle) viewModelCProvider.get();
    }
}
