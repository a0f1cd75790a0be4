package app.customlists;

/** Hilt's injector of CustomListsFragment: the fragment component (app/bridge/ActivityCImpl) implements it; the fragment has no injected fields. */
public interface CustomListsFragmentInjector {
}
