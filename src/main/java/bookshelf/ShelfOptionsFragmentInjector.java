package bookshelf;

/** Hilt's injector of StartedFragment: the fragment component (app/bridge/ActivityCImpl) implements it; the fragment has no injected fields. */
public interface ShelfOptionsFragmentInjector {
}
