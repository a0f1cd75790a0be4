package ui.favorites.args;

/** Hilt's injector of FavoriteBooksFragment: the fragment component (app/bridge/ActivityCImpl) implements it; the fragment has no injected fields. */
public interface FavoriteBooksFragmentInjector {
}
