package app.notes.ui;

/** Hilt's injector of MainNotesFragment: the fragment component (app/bridge/ActivityCImpl) implements it; the fragment has no injected fields. */
public interface MainNotesFragmentInjector {
}
