package app.publishers.ui;

/** Hilt's injector of BooksPublisherFragment: the fragment component (app/bridge/ActivityCImpl) implements it; the fragment has no injected fields. */
public interface BooksPublisherFragmentInjector {
}
