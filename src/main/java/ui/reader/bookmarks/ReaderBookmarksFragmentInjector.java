package ui.reader.bookmarks;

/** Hilt's injector of the reader's BookmarksFragment: the fragment component (app/bridge/ActivityCImpl) implements it. */
public interface ReaderBookmarksFragmentInjector {
}
