package app.bridge;

/**
 * Activity-retained component that keeps the application component and a provider for its child
 * component.
 */
public final class ActivityRetainedCImpl implements pc.a_2, dagger.hilt.android.internal.managers.a_2,
        dagger.hilt.android.internal.managers.f_2, uc.a_2 {
    public final ActivityRetainedCImpl self;
    public wc.a_2 viewModelCProvider;
    public final ApplicationComponent singletonCImpl;

    public ActivityRetainedCImpl(ApplicationComponent singletonCImpl) {
        this.self = this;
        this.singletonCImpl = singletonCImpl;

        ActivityRetainedComponentProvider activityRetainedComponentProvider = new ActivityRetainedComponentProvider();
        // The provider is created once in the constructor and wrapped by vc.a_2.a.
        this.viewModelCProvider = vc.a_2.a(activityRetainedComponentProvider);
    }
}
