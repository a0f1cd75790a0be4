package app.readernotes;

/** Hilt's injector of the reader's NotesFragment: the fragment component (app/bridge/ActivityCImpl) implements it. */
public interface ReaderNotesFragmentInjector {
}
