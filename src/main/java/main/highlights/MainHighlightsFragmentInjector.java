package main.highlights;

/** Hilt's injector of MainHighlightsFragment: the fragment component (app/bridge/ActivityCImpl) implements it; the fragment has no injected fields. */
public interface MainHighlightsFragmentInjector {
}
