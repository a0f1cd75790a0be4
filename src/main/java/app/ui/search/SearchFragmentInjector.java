package app.ui.search;

/** Hilt's injector of SearchFragment: the fragment component (app/bridge/ActivityCImpl) implements it; the fragment has no injected fields. */
public interface SearchFragmentInjector {
}
