package app.reader.search;

/** Hilt's injector of ReaderSearchFragment and ReaderSearchBottomFragment: the fragment component (app/bridge/ActivityCImpl) implements it. */
public interface ReaderSearchFragmentInjector {
}
