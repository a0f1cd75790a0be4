package app.readerpage;

/** Hilt's injector of the reader's WholeFragment (all saved items): the fragment component (app/bridge/ActivityCImpl) implements it. */
public interface ReaderPageFragmentInjector {
}
