package app.readercontents;

/** Hilt's injector of the reader's ContentsFragment: the fragment component (app/bridge/ActivityCImpl) implements it. */
public interface ReaderContentsFragmentInjector {
}
