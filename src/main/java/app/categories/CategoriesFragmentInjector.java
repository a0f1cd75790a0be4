package app.categories;

/** Hilt's injector of CategoriesFragment: the fragment component (app/bridge/ActivityCImpl) implements it; the fragment has no injected fields. */
public interface CategoriesFragmentInjector {
}
