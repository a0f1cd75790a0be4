package app.mainlist;

/** Hilt's injector of MainAddNoteFragment: the fragment component (app/bridge/ActivityCImpl) implements it; the fragment has no injected fields. */
public interface MainListFragmentInjector {
}
