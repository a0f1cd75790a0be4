package bookshelf;

/** Hilt's injector of DownloadedFragment: the fragment component (app/bridge/ActivityCImpl) implements it; the fragment has no injected fields. */
public interface ShelfBooksFragmentInjector {
}
