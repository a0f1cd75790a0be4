package app.subscription;

/** Hilt's injector of SubscriptionFragment: the fragment component (app/bridge/ActivityCImpl) implements it; the fragment has no injected fields. */
public interface SubscriptionFragmentInjector {
}
