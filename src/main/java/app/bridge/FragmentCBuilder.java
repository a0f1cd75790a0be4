/*
 * Collects a fragment and then builds the fragment component from the application and activity
 * components. fragment() rejects null at once, and build() fails if fragment() was never called,
 * but the fragment itself is not passed to ActivityCImpl.
 */
package app.bridge;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Hilt's FragmentCBuilder: builds a fragment's component (ActivityCImpl, the fragment component)
 * under its activity's component (ViewModelCImpl).
 */
public final class FragmentCBuilder implements FragmentComponentBuilder {
    public final ApplicationComponent singletonCImpl;
    public final ViewModelCImpl activityCImpl;
    public Fragment fragment;

    public FragmentCBuilder(ApplicationComponent singletonCImpl, ViewModelCImpl activityCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public FragmentComponent build() {
        // Each call creates a separate component, so calling build twice gives two components with
        // the same parents.
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new ActivityCImpl(singletonCImpl, activityCImpl);
    }
}
