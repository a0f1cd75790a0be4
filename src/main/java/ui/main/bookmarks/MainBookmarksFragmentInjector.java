package ui.main.bookmarks;

/** Hilt's injector of MainBookmarksFragment: the fragment component (app/bridge/ActivityCImpl) implements it; the fragment has no injected fields. */
public interface MainBookmarksFragmentInjector {
}
