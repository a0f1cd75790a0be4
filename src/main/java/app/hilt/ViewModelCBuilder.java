/*
 * Hilt calls the setters and then build; each build makes a new ViewModelComponent from the
 * application and activity-retained components given at construction. The saved state handle and
 * lifecycle setters return this without keeping their arguments, so neither reaches the component.
 */
package app.hilt;

import androidx.lifecycle.SavedStateHandle;

import app.bridge.ActivityRetainedCImpl;
import app.bridge.ApplicationComponent;
import app.bridge.ViewModelComponent;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/** Builds the view model component that Hilt's view model factory asks for. */
public final class ViewModelCBuilder implements ViewModelComponentBuilder {
    public final ApplicationComponent singletonCImpl;
    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ViewModelCBuilder(ApplicationComponent singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        return this;
    }

    @Override
    public dagger.hilt.android.components.ViewModelComponent build() {
        // Every call gives a fresh component that shares the same two parents.
        return new ViewModelComponent(singletonCImpl, activityRetainedCImpl);
    }
}
