package app.profile;

/** Hilt's injector of ManageSubscriptionFragment: the fragment component (app/bridge/ActivityCImpl) implements it; the fragment has no injected fields. */
public interface ProfileFragmentInjector {
}
