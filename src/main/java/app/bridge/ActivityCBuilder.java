/*
 * Builds an activity component from the two parent components it was given. The activity passed to
 * activity() is not stored and nothing is checked, so every build() returns a new ViewModelCImpl
 * made from the same parents.
 */
package app.bridge;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/** Builds the activity component (ViewModelCImpl) of one activity. */
public final class ActivityCBuilder implements ActivityComponentBuilder {
    public final ApplicationComponent singletonCImpl;
    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ActivityCBuilder(ApplicationComponent singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        return this;
    }

    @Override
    public ActivityComponent build() {
        return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl);
    }
}
