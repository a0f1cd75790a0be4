package ui.booksad;

/** Hilt's injector of BooksAdFragment: the fragment component (app/bridge/ActivityCImpl) implements it; the fragment has no injected fields. */
public interface BooksAdFragmentInjector {
}
