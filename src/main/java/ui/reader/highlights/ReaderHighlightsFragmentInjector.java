package ui.reader.highlights;

/** Hilt's injector of DrawerHighlightsFragment: the fragment component (app/bridge/ActivityCImpl) implements it. */
public interface ReaderHighlightsFragmentInjector {
}
