package app.explore.state;

/** Hilt's injector of ExploreFragment: the fragment component (app/bridge/ActivityCImpl) implements it; the fragment has no injected fields. */
public interface ExploreFragmentInjector {
}
