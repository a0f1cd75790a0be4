package books;

/** Hilt's injector of BooksCategoryFragment: the fragment component (app/bridge/ActivityCImpl) implements it; the fragment has no injected fields. */
public interface BooksCategoryFragmentInjector {
}
