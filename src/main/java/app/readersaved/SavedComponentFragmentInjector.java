package app.readersaved;

/** Hilt's injector of SavedComponentFragment: the fragment component (app/bridge/ActivityCImpl) implements it. */
public interface SavedComponentFragmentInjector {
}
