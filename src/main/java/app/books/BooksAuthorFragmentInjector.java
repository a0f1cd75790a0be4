package app.books;

/** Hilt's injector of BooksAuthorFragment: the fragment component (app/bridge/ActivityCImpl) implements it; the fragment has no injected fields. */
public interface BooksAuthorFragmentInjector {
}
