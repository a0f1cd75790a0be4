package bookshelf;

/** Hilt's injector of ListsFragment: the fragment component (app/bridge/ActivityCImpl) implements it; the fragment has no injected fields. */
public interface ShelfSortFragmentInjector {
}
