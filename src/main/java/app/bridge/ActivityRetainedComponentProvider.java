/*
 * Creates a new RetainedLifecycleImpl on every get; ActivityRetainedCImpl wraps it in DoubleCheck
 * so only one is kept.
 */
package app.bridge;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import javax.inject.Provider;

public final class ActivityRetainedComponentProvider implements Provider {
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
