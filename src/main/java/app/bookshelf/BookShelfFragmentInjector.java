package app.bookshelf;

/** Hilt's injector of BookShelfFragment: the fragment component (app/bridge/ActivityCImpl) implements it; the fragment has no injected fields. */
public interface BookShelfFragmentInjector {
}
