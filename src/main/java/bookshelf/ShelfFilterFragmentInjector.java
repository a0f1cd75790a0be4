package bookshelf;

/** Hilt's injector of FinishedFragment: the fragment component (app/bridge/ActivityCImpl) implements it; the fragment has no injected fields. */
public interface ShelfFilterFragmentInjector {
}
