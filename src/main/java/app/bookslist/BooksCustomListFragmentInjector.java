package app.bookslist;

/** Hilt's injector of BooksCustomListFragment: the fragment component (app/bridge/ActivityCImpl) implements it; the fragment has no injected fields. */
public interface BooksCustomListFragmentInjector {
}
